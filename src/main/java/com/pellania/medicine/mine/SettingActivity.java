/*
 * Settings screen that shows the linked WeChat profile read from AppHolder and opens the
 * phone-change, password, agreement and policy screens. It also starts WeChat binding, clears the
 * cache, cancels the account and logs out. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy. A sticky HomeToOtherPage event with value 7 makes it re-read the
 * profile, which is how the view refreshes after binding. A phone change that returns result 2
 * closes this screen. Logout and account cancellation both clear the stored token, finish all
 * activities through YSetManager and open a new screen.
 */
package com.pellania.medicine.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.YSetManager;
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.activity.WebActivity;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivitySettingBinding;
import com.pellania.medicine.eventBus.HomeToOtherPage;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.DataCleanManager;
import com.pellania.medicine.util.YImageUtil;
import com.pellania.medicine.weight.MyDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {
    /**
     * Root view of the layout; it also anchors the cache popup at the bottom of the screen.
     */
    private View parentView;
    ActivitySettingBinding mBinding;
    private String wechatNickname;
    private String wechatAvatar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySettingBinding.inflate(LayoutInflater.from(mContext));
        parentView = mBinding.getRoot();
        setContentView(parentView);
        // mBinding is assigned before registering, because a sticky event that was already posted
        // can reach receiveMsg during registration and touch the views.
        EventBus.getDefault().register(this);
        wechatAvatar = AppHolder.getInstance().getWechatAvatar();
        wechatNickname = AppHolder.getInstance().getWechatNickname();
        // A non-empty nickname decides between the profile views and the placeholder text; the
        // avatar is loaded, circle-cropped, only when it is also non-empty.
        if (wechatNickname!= null&&!wechatNickname.equals("")) {
            mBinding.image.setVisibility(View.VISIBLE);
            mBinding.name.setVisibility(View.VISIBLE);
            mBinding.textView.setVisibility(View.GONE);
            if (wechatAvatar != null&&!wechatAvatar.equals("")){
                RequestOptions requestOptions = new RequestOptions().circleCrop();
                Glide.with(mContext).load(wechatAvatar).apply(requestOptions).into(mBinding.image);
            }
            mBinding.name.setText(wechatNickname);
        }else{
            mBinding.image.setVisibility(View.GONE);
            mBinding.name.setVisibility(View.GONE);
            mBinding.textView.setVisibility(View.VISIBLE);
        }
        regToWx();
        mBinding.txPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, UpdatePhoneActivity.class);
                // Request code 1 is paired with onActivityResult, which closes this screen when
                // result code 2 comes back.
                startActivityForResult(intent,1);
            }
        });
        mBinding.changePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, UpdatePwdActivity.class));
            }
        });

        mBinding.txAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(mContext, WebActivity.class);
                // WebActivity receives a display title and a type key in the extras.
                intent1.putExtra("title", "用户协议");
                String type = "appUserAgreement";
                intent1.putExtra("type", type);
                startActivity(intent1);
            }
        });
        mBinding.txPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(mContext, WebActivity.class);
                intent1.putExtra("title", "隐私政策");
                String type = "appPrivacyPolicy";
                intent1.putExtra("type", type);
                startActivity(intent1);
            }
        });
        mBinding.txAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWriteOffDialog();
            }
        });
        mBinding.reBindingWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SendAuth.Req req = new SendAuth.Req();
                // The state value is returned unchanged with the WeChat auth response, so whatever
                // handles the response can tell a bind request apart.
                req.scope = "snsapi_userinfo";
                req.state = "bind";
                api.sendReq(req);
            }
        });
        mBinding.txClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size is read when the row is tapped, so the popup label shows the current
                // cache size.
                String cacheSize = DataCleanManager.getCacheSize(mContext);
                showClearCacheDialog(cacheSize);
            }
        });
        mBinding.txExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                // Logout runs only after the positive button is pressed; cancelling the dialog
                // does nothing.
                builder.setTitle("提示")
                        .setMessage("确定要退出登录吗")
                        .setCancelable(true)//点击屏幕以及返回键都可以取消 true:可以取消  false:不可以取消
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getExit();
                            }
                        })
                        .setNegativeButton("取消", null);
                builder.create().show();
                 }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UpdatePhoneActivity sets result 2 after the whole phone change has finished, so this
        // screen closes as well.
        if (requestCode == 1&&resultCode == 2) {
           finish();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMsg(HomeToOtherPage msg) {
        // Only the value 7 refreshes the profile here; any other value is ignored. The refresh
        // repeats the same visibility and avatar rules used in onCreate.
        if (msg.getPaySuccess() == 7){
            wechatAvatar = AppHolder.getInstance().getWechatAvatar();
            wechatNickname = AppHolder.getInstance().getWechatNickname();
            if (wechatNickname!= null&&!wechatNickname.equals("")) {
                mBinding.image.setVisibility(View.VISIBLE);
                mBinding.name.setVisibility(View.VISIBLE);
                mBinding.textView.setVisibility(View.GONE);
                if (wechatAvatar != null&&!wechatAvatar.equals("")){
                    RequestOptions requestOptions = new RequestOptions().circleCrop();
                    Glide.with(mContext).load(wechatAvatar).apply(requestOptions).into(mBinding.image);
                }
                mBinding.name.setText(wechatNickname);
            }else{
                mBinding.image.setVisibility(View.GONE);
                mBinding.name.setVisibility(View.GONE);
                mBinding.textView.setVisibility(View.VISIBLE);
            }
         }
    }

    public void getExit() {
        // The callback does not check result.code, so the token is cleared and the login screen is
        // opened even when the logout request fails.
        User.getInstance().getExit(new YResultCallback() {
            @Override
            public void result(YResultBean result) {
                super.result(result);
                // All activities are finished first, then the token is saved as empty, then the
                // login screen is started and this screen is finished.
                YSetManager.finishAll();
                YImageUtil.SPBean.save(SettingActivity.this.mContext, "token","");
                startActivity(new Intent(SettingActivity.this.mContext, LoginActivity.class));
                SettingActivity.this.finish();
            }
        });
    }

    public void showClearCacheDialog(String cacheSize) {
        PopupWindow pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popup_clear_cache, null);
        final LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);

        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background together with outside touch lets a tap outside the popup
        // close it.
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);

        // The content slides in while the popup is shown from the bottom of parentView.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
        ll_popup.startAnimation(anim);
        pop.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        RelativeLayout relativeLayout = view.findViewById(R.id.relative);
        final TextView item_clear_cache = view.findViewById(R.id.item_clear_cache);
        item_clear_cache.setText("清除（" + cacheSize + "）");
        item_clear_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setTitle("提示")
                        .setMessage("确定要清除所有缓存吗")
                        .setCancelable(true)//点击屏幕以及返回键都可以取消 true:可以取消  false:不可以取消
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // After cleaning, the size is read again so the label is current,
                                // and then the popup is closed.
                                DataCleanManager.cleanApplicationData(mContext);
                                Toast.makeText(SettingActivity.this, "清理完成", Toast.LENGTH_SHORT).show();
                                String cacheSize = DataCleanManager.getCacheSize(mContext);
                                item_clear_cache.setText("清除（" + cacheSize + "）");
                                pop.dismiss();
                            }
                        })
                        .setNegativeButton("取消", null);
                builder.create().show();
            }
        });
        // A tap on this area closes the popup, stops the animation and sets the window alpha back
        // to fully opaque.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                ll_popup.clearAnimation();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }
    public void showWriteOffDialog() {
        View view = getLayoutInflater().inflate(R.layout.select_write_off, null);
        MyDialog mMyDialogCan = new MyDialog(SettingActivity.this, 0, 0, view, R.style.DialogTheme);
        mMyDialogCan.setCancelable(true);
        mMyDialogCan.show();
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialogCan.dismiss();
            }
        });
        TextView submit = (TextView) view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes right after the request is sent, without waiting for its
                // result.
                getCancelAccount();
                mMyDialogCan.dismiss();
            }
        });
    }

    public void getCancelAccount() {
        User.getInstance().getCancelAccount(new YResultCallback() {
            @Override
            public void result(YResultBean result) {
                super.result(result);
                // On any code other than 0 the user stays on this screen and only sees the server
                // message.
                if (result.code==0){
                    // On success the token is cleared and every activity is finished before the
                    // write-off screen opens.
                    YSetManager.finishAll();
                    YImageUtil.SPBean.save(SettingActivity.this.mContext, "token","");
                    startActivity(new Intent(SettingActivity.this, WriteOffActivity.class));
                    finish();
                }else{
                    showToast(result.msg);
                }
            }
        });
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
