/*
 * Finishes a phone change. It takes the new number and a captcha token from the Intent, sends an
 * SMS code to that number at once, and submits the entered code with DoctorApi.updateMobile.
 * Resending goes through the slide-puzzle dialog and is blocked by canClick while the countdown
 * runs. The code input reports completion and deletion back to this activity, which only restyles
 * the submit button. A successful change blanks the stored token, calls YSetManager.finishAll and
 * opens the login page.
 */
package com.pellania.medicine.mine.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;

import com.pellania.medicine.R;
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityUpdatePhoneCodeBinding;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.interfaces.InputCompleteListener;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.manager.YSetManager;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.weight.captcha.BlockPuzzleDialog;

public class UpdatePhoneCodeActivity extends BaseActivity implements InputCompleteListener {

    ActivityUpdatePhoneCodeBinding mBinding;
    CountDownTimer downTimer;
    String phone;
    /**
     * Captcha token handed over in the Intent, used once for the automatic send in initData.
     */
    String verification;
    boolean canClick = true;
    BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdatePhoneCodeBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        blockPuzzleDialog = new BlockPuzzleDialog(this);
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phone");
        // initData runs after initView but before initEvent. The first send therefore skips the
        // puzzle and uses the token passed in the Intent.
        verification = getIntent().getStringExtra("verification");
        //发送短信验证码
        sendSmsCode(verification);
    }

    @Override
    public void initEvent() {

        mBinding.editCode.setInputCompleteListener(this);

        //获取验证码
        mBinding.textViewGetCode.setOnClickListener(v -> {
            if (canClick) {
                blockPuzzleDialog.show();
            }
        });
        // Each puzzle success triggers a fresh send with the new token, and a successful send
        // starts another countdown.
        blockPuzzleDialog.setOnResultsListener(captchaVerification -> sendSmsCode(captchaVerification));

        // 完成
        mBinding.btnSubmit.setOnClickListener(v -> {
            // Only emptiness is checked before submitting. The button style set by inputComplete
            // does not block a click.
            if (StringUtil.isEmpty(mBinding.editCode.getEditContent())) {
                showShortToast("请输入验证码");
                return;
            }

            DoctorApi.updateMobile(phone, StringUtil.trim(mBinding.editCode.getEditContent()), data -> {
                DataResult result = GsonUtil.parseResult(data, Boolean.class);
                if (result.isSuccess()) {
                    showShortToast("手机号修改成功，请重新登录");
                    //清除 token
                    CacheManager.saveSync("token", "");
                    //关闭所有 activity
                    YSetManager.finishAll();
                    //跳转登录页面
                    toActivity(new Intent(context, LoginActivity.class));
                    finish();
                } else {
                    showShortToast(result.getMsg());
                }
            });
            // The log entry, which includes the new number, is written when the request is sent,
            // not when it succeeds.
            operateLog("click","update_phone","提交修改新手机号："+phone);
        });
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode(String captchaVerification) {
        DoctorApi.sendSmsCode(phone, "104", captchaVerification, data -> {
            DataResult result = GsonUtil.parseResult(data, Boolean.class);
            if (result.isSuccess()) {
                mBinding.textView.setText("验证码已发送至："+phone);
                countDownTime();
            } else {
                showShortToast(result.getMsg());
            }
        });
    }

    /**
     * desc 倒计时
     */
    private void countDownTime() {
        // Same 60300 ms timing as in UpdatePhoneActivity: the first label reads 60 and the last 1.
        // Here only the text and color change, not the background.
        downTimer = new CountDownTimer(60300, 1000) {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTick(long millisUntilFinished) {
                canClick = false;
                long second = millisUntilFinished / 1000;
                mBinding.textViewGetCode.setText(String.format("%s秒后重新获取", second));
                mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.gray));
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onFinish() {
                canClick = true;
                mBinding.textViewGetCode.setText(R.string.send_again);
                mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.blue));
            }
        }.start();
    }

    @Override
    public void inputComplete() {
        // Completed input turns the button blue. Any deletion reverts it through deleteContent,
        // whatever the value of isDelete.
        mBinding.btnSubmit.setBackgroundResource(R.drawable.blue_shape);
    }

    @Override
    public void deleteContent(boolean isDelete) {
        mBinding.btnSubmit.setBackgroundResource(R.drawable.blue_shape2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    @Override
    public String pageName() {
        return "修改手机号-验证码";
    }
}
