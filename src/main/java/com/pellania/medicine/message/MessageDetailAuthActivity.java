/*
 * Shows the outcome of an identity authentication from a system message. It fetches the message
 * detail by the messageId extra, picks a success or failure image, and fills in the applicant's
 * name, identity, hospital, department and academic title from the attached auth record. On
 * failure, a retry button opens a re-authentication page chosen by authStatus and then closes this
 * page.
 */
package com.pellania.medicine.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pellania.medicine.R;
import com.pellania.medicine.api.MessageApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMessageAuthBinding;
import com.pellania.medicine.entity.DoctorAuth;
import com.pellania.medicine.entity.MessageDetail;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.mine.auth.AuthAuditActivity;
import com.pellania.medicine.mine.auth.AuthIdentityActivity;
import com.pellania.medicine.util.GsonUtil;

/**
 * 认证消息详情页面
 */
public class MessageDetailAuthActivity extends BaseActivity {
    ActivityMessageAuthBinding mBinding;
    private String messageId;
    /**
     * This stays null until a detail with a non-null auth record loads. While it is null, the retry
     * button opens the identity page.
     */
    private Integer authStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMessageAuthBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // messageId also serves as relationId, so relationId returns null to any caller that asks
        // before this line runs.
        messageId = getIntent().getStringExtra("messageId");
        MessageApi.sysMessageDetail(messageId, json -> {
            DataResult result = GsonUtil.parseResult(json, MessageDetail.class);
            if (result.isSuccess()) {
                MessageDetail messageDetail = (MessageDetail) result.getData();
                // messageType "0" counts as success and hides the failure reason and the retry
                // button; any other value, e.g. "1", shows the failure image with both views.
                if (messageDetail.getMessageType().equals("0")) {
                    mBinding.image.setImageResource(R.mipmap.img_chenggong);
                    mBinding.tvFailRemark.setVisibility(View.GONE);
                    mBinding.btnAgain.setVisibility(View.GONE);
                } else {
                    mBinding.image.setImageResource(R.mipmap.img_shibai);
                    mBinding.tvFailRemark.setVisibility(View.VISIBLE);
                    mBinding.btnAgain.setVisibility(View.VISIBLE);
                }
                mBinding.tvTitle.setText(messageDetail.getTitle());
                DoctorAuth auth = messageDetail.getCrmDoctorAuthApply();
                // Without an auth record, the text fields keep their layout content.
                if (auth != null) {
                    // The reason text is set even on success, but its view is hidden in that case.
                    mBinding.tvFailRemark.setText("失败原因：" + auth.getRemarks());
                    mBinding.tvRealName.setText(auth.getRealName());
                    mBinding.tvIdentity.setText(auth.getIdentityName());
                    mBinding.tvHospital.setText(auth.getRealHospitalName());
                    mBinding.tvDepartment.setText(auth.getHospitalDepartmentName());
                    mBinding.tvAcademic.setText(auth.getAcademicName());
                    authStatus = auth.getAuthStatus();
                }
            } else showShortToast(result.getMsg());
        });
    }

    @Override
    public void initEvent() {
        mBinding.btnAgain.setOnClickListener(view -> {
            //按认证状态跳转到对应的重新认证页面
            if (authStatus != null && authStatus == 0) {
                Intent intent = new Intent(context, AuthAuditActivity.class);
                toActivity(intent);
                // Finishing after navigating means back from the retry page does not return to
                // this message.
                finish();
            } else {
                Intent intent = new Intent(context, AuthIdentityActivity.class);
                toActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onReturnClick(View btnReturn) {
        // Result code 2 is set before the base return handling runs, so it is already in place
        // when that handling takes over.
        setResult(2);
        super.onReturnClick(btnReturn);
    }

    @Override
    public String pageName() {
        return "查看认证消息";
    }

    @Override
    public String relationId() {
        return messageId;
    }
}
