/*
 * Handles the results that the WeChat SDK sends back to the app after a login, share or payment
 * request. onCreate and onNewIntent pass the incoming intent to the inherited iwxapi, which calls
 * back onReq or onResp on this activity. onResp picks a branch by error code and then by command
 * type, and either shows a toast or posts an EventBus event. An authorization whose state is
 * "bind" sends its code to the bind API, and a successful bind caches the returned user and
 * publishes the WeChat nickname and avatar.
 */
package com.pellania.medicine.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 请求、响应结果获取接口,发送或者响应后最终会响应到此页面
     */
    @Override
    public void initData() {
        // The launching intent goes to the SDK, which decodes it and reports back through the
        // IWXAPIEventHandler methods below.
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest delivery
        // rather than the one that first launched the page.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void initEvent() {

    }
    @Override
    public void onReq(BaseReq baseReq) {
        // Requests that WeChat starts are not processed; the page only closes.
        finish();
    }

    /**
     * 微信返回的响应将回调到onResp方法
     *
     * @param baseResp 微信响应
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // The outer switch chooses success, cancel or failure. Any error code other than ERR_OK
        // and ERR_USER_CANCEL, such as an auth denial, lands in the failure branch. The inner
        // switches then pick a message by command type.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 成功
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        SendAuth.Resp authResp = ((SendAuth.Resp) baseResp);
                        // 用户同意
                        String state = authResp.state;
                        String code = authResp.code;
                        // Only an authorization whose state is "bind" starts a bind. A successful
                        // authorization with any other state has no effect here, and the page
                        // still finishes.
                        if (state.equals("bind")) {
                            bindWeChat(code);
                        }
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        showShortToast("分享成功");
                        break;
                    case ConstantsAPI.COMMAND_PAY_BY_WX:
                        // A successful payment produces no toast; it is only broadcast so that
                        // subscribers can react.
                        EventPost eventPost = new EventPost(EventEnum.SUPPER_VIP_WX_PAY_CALLBACK.getCode());
                        EventBus.getDefault().post(eventPost);
                        break;
                    default:
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 用户取消
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        showShortToast("登录取消！");
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        showShortToast("分享取消！");
                        break;
                    case ConstantsAPI.COMMAND_PAY_BY_WX:
                        showShortToast("您已取消了支付，可以再次尝试！");
                        break;
                    default:
                        break;
                }
                break;
            default:
                // 失败
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        showShortToast("登录失败！");
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        showShortToast("分享失败！");

                        break;
                    case ConstantsAPI.COMMAND_PAY_BY_WX:
                        showShortToast("支付遇到问题，请联系管理员！");
                        break;
                    default:
                        break;
                }
                break;

        }
        // Every path closes the activity here, including the bind path. The bind result arrives
        // later through the network callback.
        finish();
    }

    /**
     * 调用绑定微信接口
     *
     * @param code 微信回调code
     */
    private void bindWeChat(String code) {
        // The authorization code is exchanged through DoctorApi, and the lambda receives the raw
        // response s.
        DoctorApi.bindWeChat(code, s -> {
            Log.d(TAG, "bindWeChat response：" + GsonUtil.toJsonString(s));
            // The response is parsed into a DataResult of UserInfo. On success, the user is cached
            // under "userInfo", the WeChat fields are copied into AppHolder, and
            // SETTING_BING_WE_CHAT is posted for subscribers.
            DataResult<UserInfo> result = GsonUtil.parseResult(s, UserInfo.class);
            if (result.isSuccess()) {
                showShortToast("绑定成功");
                UserInfo userInfo=result.getData();
                //缓存用户信息
                CacheManager.save("userInfo", userInfo);

                AppHolder.getInstance().setWechatAvatar(userInfo.getWechatAvatar());
                AppHolder.getInstance().setWechatNickname(userInfo.getWechatNickname());

                //通知绑定微信成功
                EventPost eventPost = new EventPost(EventEnum.SETTING_BING_WE_CHAT.getCode());
                EventBus.getDefault().post(eventPost);

            } else {
                // On failure, the server's message is shown as it was returned.
                showShortToast(result.getMsg());
            }
        });
    }
}
