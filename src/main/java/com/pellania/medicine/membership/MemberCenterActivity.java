/*
 * Member center screen that shows the masked phone number and expiry, and switches its button
 * labels and benefit actions on whether the user's VIP category is super VIP. initData fills these
 * details and starts fetching agent renewal data, which is kept in agentResult. The activate
 * buttons pass that data as Intent extras to MemberActiveActivity. onResume rebuilds the details,
 * so they run twice on first display, and returning from a payment shows whatever user info
 * getUserInfo then returns.
 */
package com.pellania.medicine.membership;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pellania.medicine.R;
import com.pellania.medicine.api.DoctorVipApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMemberCenterBinding;
import com.pellania.medicine.entity.RelateAgentResult;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.entity.VipCategoryEnum;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.mine.ShareCodeActivity;
import com.pellania.medicine.mine.right.RightHistoryActivity;
import com.pellania.medicine.mine.right.RightStatisticsActivity;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.ManufacturerCompatUtil;
import com.pellania.medicine.util.StatusBarTitleBarUtil;
import com.pellania.medicine.util.StringUtil;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 会员中心
 * </pre>
 */
public class MemberCenterActivity extends BaseActivity implements View.OnClickListener {

    ActivityMemberCenterBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMemberCenterBinding.inflate(LayoutInflater.from(context));

        setContentView(mBinding.getRoot());

        initView();

        initData();

        initEvent();
    }

    @Override
    public String pageName() {
        return "会员中心";
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initVipDetail();

        initMemberRenewTemplate();

        StatusBarTitleBarUtil.setUnifiedTransparent(this, false);

        ManufacturerCompatUtil.setStatusBarLightMode(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        initVipDetail();
    }

    @Override
    public void initEvent() {
        mBinding.btnActivateVip.setOnClickListener(this);
        mBinding.btnActivateVipBottom.setOnClickListener(this);
        mBinding.btnRenewalManage.setOnClickListener(this);
    }

    private void initVipDetail() {
        UserInfo userInfo = getUserInfo();
        // Without user info the labels and buttons keep their layout defaults, and no benefit
        // listeners are attached.
        if (userInfo == null) return;

        mBinding.tvUserName.setText(StringUtil.hidePhoneBetween(userInfo.getMobile()));
        mBinding.tvExpireTime.setText(StringUtil.isEmpty(userInfo.getExpireTime()) ?
                "暂未开通超级会员" : "会员有效期至：" + userInfo.getExpireTime()
        );

        // The comparison ignores case, and a null vipCategory counts as non-VIP because the enum
        // code is the receiver of the call.
        if (VipCategoryEnum.SUPPER_VIP.getCode().equalsIgnoreCase(userInfo.getVipCategory())) {
            mBinding.btnActivateVip.setText(R.string.supper_vip_renewal);
            mBinding.btnActivateVipBottom.setText(R.string.supper_vip_renewal);
            // For super VIPs only the top button stays visible, and it is labelled as renewal.
            mBinding.btnActivateVipBottom.setVisibility(View.GONE);
            mBinding.tvSupperVipTip.setText(R.string.supper_be_vip_tip);

            // Benefit buttons get click listeners only in this branch, so for other users they
            // have no listener from this class.
            initRightEvent();
        } else {
            mBinding.btnActivateVip.setText(R.string.supper_vip_action);
            mBinding.btnActivateVipBottom.setText(R.string.supper_vip_action);
            mBinding.btnActivateVipBottom.setVisibility(View.VISIBLE);
            mBinding.tvSupperVipTip.setText(R.string.supper_not_vip_tip);
        }
    }

    private void initRightEvent() {
        mBinding.btnRightPromotion.setOnClickListener(this);
        mBinding.btnRightStatistics.setOnClickListener(this);
        mBinding.btnRightHistory.setOnClickListener(this);
        mBinding.btnRightCustomer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();

        if (resId == R.id.btn_activate_vip || resId == R.id.btn_activate_vip_bottom) {

            Intent intent = new Intent(this, MemberActiveActivity.class);
            // agentResult is null if listRenewTemplate has not answered yet or failed, and
            // MemberActiveActivity then starts with a null agentId and no package list.
            if (agentResult != null) {
                intent.putExtra("agentId", agentResult.getAgentId());
                // The cast picks the Serializable overload of putExtra, so the list's runtime
                // class must implement Serializable or this line throws ClassCastException.
                intent.putExtra("wechatRenewList", (Serializable) agentResult.getWechatRenewList());
            }

            toActivity(intent);

        } else if (resId == R.id.btn_renewal_manage) { // 续费管理

            toActivity(new Intent(this, MemberRenewActivity.class));

        } else if (resId == R.id.btn_right_promotion) { // 推广工具

            toActivity(new Intent(this, ShareCodeActivity.class));

        } else if (resId == R.id.btn_right_statistics) { // 权益收益统计

            toActivity(new Intent(this, RightStatisticsActivity.class));

        } else if (resId == R.id.btn_right_history) { // 历史发权益记录

            toActivity(new Intent(this, RightHistoryActivity.class));

        } else if (resId == R.id.btn_right_customer) {

            openVipKfChat();

        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 会员续费套餐
    ///////////////////////////////////////////////////////////////////////////
    private void initMemberRenewTemplate() {
        // The request is asynchronous, and agentResult is set only when the parsed result reports
        // success.
        DoctorVipApi.listRenewTemplate(response -> {
            DataResult<RelateAgentResult> result = GsonUtil.parseResult(response, RelateAgentResult.class);
            if (result.isSuccess()) {
                agentResult = result.getData();
            } else {
                showShortToast(result.getMsg());
            }
        });
    }

    /**
     * This is assigned in the listRenewTemplate callback and read in onClick, where it may still
     * be null.
     */
    RelateAgentResult agentResult;
}
