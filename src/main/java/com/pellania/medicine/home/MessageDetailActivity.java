package com.pellania.medicine.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.MessageDetailBean;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityMessageDetailBinding;
import com.pellania.medicine.mine.AuditActivity;
import com.pellania.medicine.mine.DoctorCertifiedActivity;

/**
 * Shows the result of a doctor authentication notice and lets the user apply again after a
 * failure.
 */
public class MessageDetailActivity extends BaseActivity {
    ActivityMessageDetailBinding mBinding;
    /**
     * Stays 0 until the detail arrives, so btnAgain leads to AuditActivity before then.
     */
    int authStatus;
    private String sysMessageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMessageDetailBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        sysMessageId = getIntent().getStringExtra("sysMessageId");
        getSysMessageDetail();
        mBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result 2 makes MessageFragment (request 1) reload from page 1 and post code 4.
                // Leaving with Back sends no result, so the list is not reloaded.
                setResult(2);
                finish();
            }
        });
        //重新认证
        mBinding.btnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 0 goes to AuditActivity and any other value goes to
                // DoctorCertifiedActivity. finish() keeps this page off the back stack.
                if (authStatus == 0) {
                    Intent intent = new Intent(mContext, AuditActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(mContext, DoctorCertifiedActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });

    }

    /***
     * 系统消息详情
     */

    public void getSysMessageDetail() {
        User.getInstance().getSysMessageDetail(sysMessageId, new YResultCallback() {
            @Override
            public void result(YResultBean iBaseResult) {
                super.result(iBaseResult);
                if (iBaseResult.code == 0) {
                    MessageDetailBean data = (MessageDetailBean) iBaseResult.data;
                    if (data != null) {
                        // Only "0" counts as success; every other type is shown as a failure.
                        if (data.getMessageType().equals("0")) {//认证成功
                            mBinding.image.setImageResource(R.mipmap.img_chenggong);
                            mBinding.name.setText("认证成功");
                            mBinding.remarks.setVisibility(View.GONE);
                            mBinding.btnAgain.setVisibility(View.GONE);
                        } else {
                            mBinding.image.setImageResource(R.mipmap.img_shibai);
                            mBinding.name.setText("认证失败");
                            mBinding.remarks.setVisibility(View.VISIBLE);
                            mBinding.btnAgain.setVisibility(View.VISIBLE);
                        }
                        // The reason text is always filled in but is only visible in the failure
                        // branch.
                        mBinding.remarks.setText("失败原因："+data.getCrmDoctorAuthApply().getRemarks());
                        mBinding.txName.setText(data.getCrmDoctorAuthApply().getRealName());
                        mBinding.txIdentity.setText(data.getCrmDoctorAuthApply().getIdentityName());
                        mBinding.txHospital.setText(data.getCrmDoctorAuthApply().getRealHospitalName());
                        mBinding.txDepartment.setText(data.getCrmDoctorAuthApply().getHospitalDepartmentName());
                        mBinding.txTitle.setText(data.getCrmDoctorAuthApply().getAcademicName());
                        authStatus = data.getCrmDoctorAuthApply().getAuthStatus();


                    }


                } else {
                    showToast(iBaseResult.msg);
                }

            }
        });


    }

}
