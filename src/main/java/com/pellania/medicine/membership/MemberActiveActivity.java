/*
 * Shows the user's masked phone number and membership expiry, lists the renewal packages handed
 * over in the launching Intent, and runs the paid contract-signing flow for the chosen package.
 * onCreate calls initView, initData and initEvent in that order; the first item is selected by
 * default. The pay button goes through handlePayment to createDoctorSignOrder, and for WeChat a
 * PayReq is sent through iwxapi. One second later the user is asked whether they paid, and a yes
 * starts polling paySignResult a limited number of times. When the server confirms payment, the
 * cached user info is refreshed and a dialog sends the user to the VIP service chat and closes the
 * screen.
 */
package com.pellania.medicine.membership;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.WebActivity;
import com.pellania.medicine.adapter.member.RenewTemplateAdapter;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.api.DoctorVipApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMemberActiveBinding;
import com.pellania.medicine.entity.PayPlatformEnum;
import com.pellania.medicine.entity.RenewTemplate;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.entity.WxPayRequest;
import com.pellania.medicine.entity.WxPayResult;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.ManufacturerCompatUtil;
import com.pellania.medicine.util.StatusBarTitleBarUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.List;
import java.util.Objects;

/**
 * <pre>
 *     desc   : 开通会员
 * </pre>
 */
public class MemberActiveActivity extends BaseActivity implements View.OnClickListener {

    ActivityMemberActiveBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created before the init calls because every one of them reads mBinding.
        mBinding = ActivityMemberActiveBinding.inflate(LayoutInflater.from(context));

        setContentView(mBinding.getRoot());

        // The order matters: initView creates renewTemplateAdapter, which initData fills and
        // initEvent attaches a listener to; if it ran later, those calls would hit a null adapter.
        initView();

        initData();

        initEvent();
    }

    @Override
    public String pageName() {
        return "开通会员";
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
        );

        mBinding.rcRenewTemplate.setLayoutManager(linearLayoutManager);

        // The adapter starts empty, and loading more is turned off because the whole list arrives
        // at once in the Intent extras.
        renewTemplateAdapter = new RenewTemplateAdapter(null);
        renewTemplateAdapter.setEnableLoadMore(false);
        mBinding.rcRenewTemplate.setAdapter(renewTemplateAdapter);
    }

    @Override
    public void initData() {
        UserInfo userInfo = getUserInfo();
        // With no user info, agentId and renewTemplateList stay null, so no package gets selected
        // and handlePayment stops at the empty-selection toast.
        if (userInfo == null) {
            return;
        }

        mBinding.tvUserName.setText(StringUtil.hidePhoneBetween(userInfo.getMobile()));
        mBinding.tvExpireTime.setText(StringUtil.isEmpty(userInfo.getExpireTime()) ?
                "暂未开通超级会员" : "会员有效期至：" + userInfo.getExpireTime()
        );

        // Objects.toString with a null default keeps agentId null when the extra is missing,
        // instead of turning it into the text "null".
        agentId = Objects.toString(getIntent().getSerializableExtra("agentId"), null);
        // This list is null when the launching screen had no agent result to pass, and setNewData
        // then gets null as well.
        renewTemplateList = (List<RenewTemplate>) getIntent().getSerializableExtra("wechatRenewList");
        renewTemplateAdapter.setNewData(renewTemplateList);

        // Checking the WeChat option matches the default value of selectedPayment.
        mBinding.rbWechatPay.setChecked(true);

        StatusBarTitleBarUtil.setUnifiedTransparent(this, false);

        ManufacturerCompatUtil.setStatusBarLightMode(this);
    }

    @Override
    public void initEvent() {
        renewTemplateAdapter.setOnItemClickListener((adapter, view, position) -> {
            setRenewTemplateSelected(position);

            // The log uses selectedRenewTemplate, which setRenewTemplateSelected has just
            // assigned.
            operateLog("click", "select_renew_template", "续费套餐：" + selectedRenewTemplate.getContractName() + "，套餐价格：" + StringUtil.getPrice(selectedRenewTemplate.getContractPrice().doubleValue(), StringUtil.PRICE_FORMAT_PREFIX));
        });

        // The default selection is posted so that it runs after the pending layout work; a null or
        // empty list leaves nothing selected.
        mBinding.rcRenewTemplate.post(() -> {
            if (CollectionUtil.isNotEmpty(renewTemplateList)) {
                setRenewTemplateSelected(0);
            }
        });

        mBinding.tvPayButton.setOnClickListener(this);
        mBinding.tvAgreement.setOnClickListener(this);
        mBinding.tvRenewRule.setOnClickListener(this);
    }

    /**
     * 设置选中的套餐
     *
     * @param position 角标
     */
    private void setRenewTemplateSelected(int position) {
        // position must be a valid index into renewTemplateList, and it matches adapter positions
        // because the same list was passed to setNewData.
        selectedRenewTemplate = renewTemplateList.get(position);

        renewTemplateAdapter.setSelectedPosition(position);

        mBinding.tvRenewPrice.setText(StringUtil.getPrice(selectedRenewTemplate.getContractPrice().doubleValue(), StringUtil.PRICE_FORMAT_PREFIX));
        mBinding.tvPackageDescription.setText(selectedRenewTemplate.getContractDescription());
    }

    @Override
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.tv_pay_button) {

            handlePayment();

            operateLog("click", "click_payment", "点击支付");

        } else if (resId == R.id.tv_agreement) {

            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", "会员协议");
            intent.putExtra("type", "appVipAgreement");
            toActivity(intent);

        } else if (resId == R.id.tv_renew_rule) {

            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("title", "自动续费规则");
            intent.putExtra("type", "appAutoRenewalRule");
            toActivity(intent);

        }
    }

    private void handlePayment() {
        // The agreement checkbox is checked before the selection, so an unchecked box shows its
        // toast even when no package is chosen.
        if (!mBinding.ckAgreementCheckbox.isChecked()) {
            showShortToast("请先同意会员协议和自动续费规则");
            return;
        }

        if (selectedRenewTemplate == null) {
            showShortToast("请先选择会员续费套餐");
            return;
        }

        // Only WECHAT and ALIPAY are handled; any other enum value does nothing.
        switch (selectedPayment) {
            case WECHAT:
                createDoctorSignOrder(PayPlatformEnum.WECHAT);
                break;
            case ALIPAY:
                createDoctorSignOrder(PayPlatformEnum.ALIPAY);
                break;
        }
    }

    /**
     * 发起签约下单请求
     *
     * @param ppe 支付方式
     */
    private void createDoctorSignOrder(PayPlatformEnum ppe) {
        showProgressDialog();

        // "APP" is sent as the channel, and the response is parsed as WxPayRequest for both
        // platforms.
        DoctorVipApi.signContract(agentId, selectedRenewTemplate.getId(), ppe.getCode(), "APP", response -> {
            DataResult<WxPayRequest> result = GsonUtil.parseResult(response, WxPayRequest.class);
            // On success the progress dialog stays open until confirmUserPayResult closes it; on
            // failure it is closed here, before the server message is shown.
            if (result.isSuccess()) {
                switch (ppe) {
                    case WECHAT:
                        invokeWxAppToPayOrder(result.getData());
                        break;
                    case ALIPAY:
                        invokeAliAppToPayOrder(result.getData());
                        break;
                }
            } else {
                dismissProgressDialog();

                showShortToast(result.getMsg());
            }
        });
    }

    /**
     * 调用微信App支付
     *
     * @param wxPayRequest 支付请求参数
     */
    private void invokeWxAppToPayOrder(WxPayRequest wxPayRequest) {
        PayReq request = new PayReq();
        request.appId = wxPayRequest.getAppId();
        request.partnerId = wxPayRequest.getPartnerId();
        request.prepayId = wxPayRequest.getPrepayId();
        request.packageValue = wxPayRequest.getPackageValue();
        request.nonceStr = wxPayRequest.getNonceStr();
        request.timeStamp = wxPayRequest.getTimeStamp();
        request.signType = wxPayRequest.getSignType();
        request.sign = wxPayRequest.getSign();

        // sendReq hands the order to WeChat, and the confirmation dialog is scheduled on a fixed
        // one-second delay rather than waiting for WeChat's reply.
        iwxapi.sendReq(request);

        mBinding.getRoot().postDelayed(() -> confirmUserPayResult(wxPayRequest.getPayId()), 1000);

        operateLog("click", "invoke_wx_app", "跳转微信支付");
    }

    /**
     * 调用支付宝App支付
     *
     * @param wxPayRequest 支付参数
     */
    private void invokeAliAppToPayOrder(WxPayRequest wxPayRequest) {
        showShortToast("正在跳转支付宝进行支付...");
    }

    /**
     * 确认用户支付结果
     *
     * @param payId 支付凭证
     */
    private void confirmUserPayResult(String payId) {
        // This closes the progress dialog that was opened in createDoctorSignOrder.
        dismissProgressDialog();

        // The dialog cannot be cancelled, so the user must pick an option; "payment problem" only
        // closes it, which leaves the pay button available to try again.
        new AlertDialog.Builder(this)
                .setTitle("支付确认提示")
                .setMessage("您是否已完成支付？")
                .setPositiveButton("支付成功", (dialog, which) -> {
                    verifyPaymentStatus(payId);

                    operateLog("click", "click_payment_success", "支付确认弹窗：点击支付成功");
                })
                .setNegativeButton("支付遇到问题", (dialog, which) -> {
                    dialog.dismiss();

                    operateLog("click", "click_payment_error", "支付确认弹窗：点击支付遇到问题");
                })
                .setCancelable(false)
                .show();
    }

    /**
     * 验证支付状态
     *
     * @param payId 支付ID
     */
    private void verifyPaymentStatus(String payId) {
        // The counter is reset so that each confirmation gets a fresh set of MAX_POLL_COUNT
        // checks.
        pollCount = 0;
        showProgressDialog("正在验证支付结果...");

        startPollingPayStatus(payId);
    }

    private int pollCount; // 当前轮询次数

    /**
     * 开始轮询支付状态
     *
     * @param payId 支付ID
     */
    private void startPollingPayStatus(String payId) {
        // With MAX_POLL_COUNT 5 and POLL_INTERVAL 1000, calls one to five each query the server
        // after a one-second wait, and the sixth call reports the timeout, about five seconds plus
        // request time after confirming.
        if (pollCount >= MAX_POLL_COUNT) {
            dismissProgressDialog();

            showShortToast("支付验证超时，请稍后手动确认或联系客服！");

            operateLog("click", "payment_confirm_timeout", "支付验证结果：验证超时");

            return;
        }

        pollCount++;

        // The next round is scheduled only from inside the response callback, so status requests
        // never overlap.
        mBinding.getRoot().postDelayed(() -> DoctorVipApi.paySignResult(payId, response -> {
            DataResult<WxPayResult> result = GsonUtil.parseResult(response, WxPayResult.class);
            // Both a successful response and a true payStatus are required; a failed request or an
            // unpaid status simply counts as another attempt.
            if (result.isSuccess() && result.getData().getPayStatus()) {

                dismissProgressDialog(); // 支付成功

                // The refresh runs asynchronously while the chat dialog is shown.
                refreshUserInfo();

                openCustomerChat();

                operateLog("click", "payment_confirm_success", "支付验证结果：支付成功");

            } else {
                startPollingPayStatus(payId);
            }
        }), POLL_INTERVAL);
    }

    /**
     * 重新获取用户信息
     */
    private void refreshUserInfo() {
        DoctorApi.userInfo(response -> {
            DataResult<UserInfo> result = GsonUtil.parseResult(response, UserInfo.class);
            if (result.isSuccess()) {
                // A successful response with null data is skipped, so the cached userInfo is not
                // overwritten with null.
                if (result.getData() != null) {
                    CacheManager.save("userInfo", result.getData());
                }
            } else {
                showShortToast(result.getMsg());
            }
        });
    }

    /**
     * 打开客服聊天界面
     */
    private void openCustomerChat() {
        // This dialog cannot be cancelled either, so the only way out is confirming, which opens
        // the VIP chat and finishes this screen.
        new AlertDialog.Builder(this)
                .setTitle("重要提示")
                .setMessage("恭喜您已开通超级会员！\n" +
                        "为保障您的合法权益可正常发放，请务必跟专属客服建立联系！")
                .setPositiveButton("确认", (dialog, which) -> {
                    operateLog("click", "open_vip_chat", "打开VIP客服对话");
                    openVipKfChat();
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * These two limits bound the payment check to five queries, one second apart.
     */
    private static final int MAX_POLL_COUNT = 5; // 最大轮询次数
    private static final int POLL_INTERVAL = 1000; // 轮询间隔(毫秒)

    ///////////////////////////////////////////////////////////////////////////
    // 续费套餐
    ///////////////////////////////////////////////////////////////////////////
    RenewTemplateAdapter renewTemplateAdapter;
    /**
     * This list comes from the Intent extras and backs the adapter, and positions in the adapter
     * index into it.
     */
    private List<RenewTemplate> renewTemplateList;
    /**
     * It stays null until setRenewTemplateSelected runs, and handlePayment refuses to pay while it
     * is null.
     */
    private RenewTemplate selectedRenewTemplate; // 选中的套餐
    /**
     * agentId is passed unchanged to signContract and may be null.
     */
    private String agentId;

    ///////////////////////////////////////////////////////////////////////////
    // 支付方式
    ///////////////////////////////////////////////////////////////////////////
    private PayPlatformEnum selectedPayment = PayPlatformEnum.WECHAT; // 默认微信支付
}
