/*
 * Runs the settings center. The rows open sub-pages or web pages, send a WeChat binding request,
 * or show confirmation dialogs. The WeChat row is drawn by resetWechat, first from the cached user
 * info in initData and later from the sticky SETTING_BING_WE_CHAT event. The EventBus subscription
 * is registered in initEvent and removed in onDestroy. Logout and account cancellation share one
 * success path: blank the stored token, call YSetManager.finishAll, open the next page and finish
 * this one.
 */
package com.pellania.medicine.mine.setting;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.activity.WebActivity;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivitySettingBinding;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.manager.DataCleanManager;
import com.pellania.medicine.manager.YSetManager;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.weight.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    ActivitySettingBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySettingBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();

    }

    @Override
    public void initView() {

    }

    @Override
    public String pageName() {
        return "设置中心";
    }

    @Override
    public void initData() {
        UserInfo userInfo = getUserInfo();
        // With no cached user info the WeChat views stay as the layout declares them until a
        // matching event arrives.
        if (userInfo == null) {
            return;
        }
        resetWechat(userInfo.getWechatAvatar(), userInfo.getWechatNickname());
    }

    @Override
    public void initEvent() {

        // 订阅EventBus
        EventBus.getDefault().register(this);

        // 修改手机号
        mBinding.txPhone.setOnClickListener(v -> toActivity(new Intent(context, UpdatePhoneActivity.class)));

        // 修改密码
        mBinding.changePwd.setOnClickListener(v -> toActivity(new Intent(context, UpdatePasswordActivity.class)));

        // 用户协议
        mBinding.txAgreement.setOnClickListener(view -> {
            // WebActivity gets a display title and a type key. The two policy rows differ only in
            // these extras and in the log entry.
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("type", "appUserAgreement");
            toActivity(intent);
            operateLog("click", "user_agreement", "查看用户协议");
        });

        // 隐私政策
        mBinding.txPolicy.setOnClickListener(v -> {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("type", "appPrivacyPolicy");
            toActivity(intent);
            operateLog("click", "user_policy", "查看隐私政策");
        });

        // 注销账号
        mBinding.txAccount.setOnClickListener(v -> showCancelDialog());

        // 绑定微信
        mBinding.reBindingWeChat.setOnClickListener(v -> {
            /* 请求微信授权 */
            SendAuth.Req req = new SendAuth.Req();
            // Builds a WeChat OAuth request with the user-info scope and the state "bind". This
            // page updates its WeChat row only when receiveMsg handles SETTING_BING_WE_CHAT, not
            // from the return of sendReq.
            req.scope = "snsapi_userinfo";
            req.state = "bind";
            iwxapi.sendReq(req);
            operateLog("click", "bind_wechat", "绑定微信");
        });

        // 清除缓存
        mBinding.txClearCache.setOnClickListener((v) -> showClearCacheDialog(DataCleanManager.getCacheSize(context)));

        // 退出登录
        mBinding.txExit.setOnClickListener(v -> {
            // Logout needs confirmation. Only the positive button calls logout, and the negative
            // button has no listener, so it just closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示").setMessage("确定要退出登录吗")
                    .setCancelable(true).setPositiveButton("确定", (dialog, which) -> logout())
                    .setNegativeButton("取消", null);
            AlertDialog dialog = builder.create();
            dialog.show();
        });
    }


    /**
     * Because the subscription is sticky, a matching event posted before this page registered is
     * delivered when register runs in initEvent. That happens after initData, so the AppHolder
     * values can replace those taken from the cached user info. Other event codes are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMsg(EventPost event) {
        if (event.getCode().equals(EventEnum.SETTING_BING_WE_CHAT.getCode())) {
            resetWechat(AppHolder.getInstance().getWechatAvatar(), AppHolder.getInstance().getWechatNickname());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initEvent. Without it EventBus would keep a
        // reference to the destroyed activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    //设置微信信息
    private void resetWechat(String avatar, String nickName) {
        // Only the nickname decides the state. Non-empty shows the avatar and name and hides the
        // bind prompt; empty does the reverse. With a nickname but an empty avatar, the avatar
        // view is shown without a new image being loaded.
        if (StringUtil.isNotEmpty(nickName)) {
            mBinding.wechatAvatar.setVisibility(View.VISIBLE);
            mBinding.wechatNickName.setVisibility(View.VISIBLE);
            mBinding.wechatBind.setVisibility(View.GONE);
            if (StringUtil.isNotEmpty(avatar)) {
                RequestOptions options = new RequestOptions().circleCrop();
                Glide.with(context).load(avatar).apply(options).into(mBinding.wechatAvatar);
            }
            mBinding.wechatNickName.setText(nickName);
        } else {
            mBinding.wechatAvatar.setVisibility(View.GONE);
            mBinding.wechatNickName.setVisibility(View.GONE);
            mBinding.wechatBind.setVisibility(View.VISIBLE);
        }
    }

    public void logout() {
        operateLog("click", "logout", "退出登录");
        // The response is parsed with a String payload. Only success ends the session; otherwise
        // the server message is toasted and the user stays on this page.
        DoctorApi.logout(data -> {
            DataResult result = GsonUtil.parseResult(data, String.class);
            if (result.isSuccess()) {
                //清除 token
                CacheManager.saveSync("token", "");
                //关闭所有 activity
                YSetManager.finishAll();
                //跳转登录页面
                toActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                showShortToast(result.getMsg());
            }

        });
    }

    public void showCancelDialog() {
        // The content is inflated with a null parent, which the lint suppression covers. Its
        // cancel and submit views are wired after show.
        @SuppressLint("InflateParams") View viewContent = getLayoutInflater().inflate(R.layout.select_write_off, null);
        MyDialog myDialog = new MyDialog(this, 0, 0, viewContent, R.style.DialogTheme);
        myDialog.setCancelable(true);
        myDialog.show();
        viewContent.findViewById(R.id.cancel).setOnClickListener(v -> myDialog.dismiss());
        viewContent.findViewById(R.id.submit).setOnClickListener(v -> {
            // Submit closes the dialog before the request, so a failure is reported only by toast.
            // Success follows the logout path but opens CancelActivity instead of login.
            myDialog.dismiss();
            operateLog("click", "cancel_account", "注销账号");
            DoctorApi.cancelAccount(data -> {
                DataResult result = GsonUtil.parseResult(data, Boolean.class);
                if (result.isSuccess()) {
                    //清除 token
                    CacheManager.saveSync("token", "");
                    //关闭所有 activity
                    YSetManager.finishAll();
                    //跳转注销结果页面
                    toActivity(new Intent(context, CancelActivity.class));
                    finish();
                } else {
                    showShortToast(result.getMsg());
                }
            });
        });
    }

    /**
     * desc 清空缓存对话框
     *
     * @param cacheSize 缓存大小
     */
    public void showClearCacheDialog(String cacheSize) {
        // The popup is full width, sized to its content and anchored to the bottom of the root
        // view. The transparent background, together with focusable and outside-touchable, lets a
        // touch outside the popup close it.
        PopupWindow pop = new PopupWindow(this);
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.item_popup_clear_cache, null);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);

        RelativeLayout parent = view.findViewById(R.id.relative);
        TextView cacheSizeText = view.findViewById(R.id.item_clear_cache);
        // cacheSize is the string DataCleanManager returned when the row was clicked. A value such
        // as "2.5MB" shows as 清除（2.5MB）, and it is not refreshed while the popup is open.
        cacheSizeText.setText("清除（" + cacheSize + "）");
        cacheSizeText.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示").setMessage("确定要清除所有缓存吗")
                    .setCancelable(true).setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        // Cleaning runs only on the positive button. Cancelling closes the alert
                        // but leaves the popup open.
                        DataCleanManager.cleanApplicationData(context);
                        showShortToast("清理完成");
                        pop.dismiss();
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            // The clear-cache log is written when the confirmation opens, whether or not the user
            // then confirms.
            operateLog("click", "clear_cache", "清空缓存");
        });
        parent.setOnClickListener(v -> pop.dismiss());
        pop.showAtLocation(mBinding.getRoot(), Gravity.BOTTOM, 0, 0);
    }
}
