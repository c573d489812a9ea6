/*
 * Verifies the current phone number before it is changed. The user enters the number and passes a
 * slide-puzzle captcha to get an SMS code. The next button then checks the number and code with
 * DoctorApi.updateMobileCheck before opening UpdatePhoneNextActivity. canClick, driven by the
 * countdown timer, keeps the captcha from reopening during the wait. onDestroy cancels the timer
 * so its ticks stop touching the binding once the page is gone.
 */
package com.pellania.medicine.mine.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;

import com.pellania.medicine.R;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityUpdatePhoneBinding;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.weight.captcha.BlockPuzzleDialog;

public class UpdatePhoneActivity extends BaseActivity {

    ActivityUpdatePhoneBinding mBinding;
    CountDownTimer downTimer;
    BlockPuzzleDialog blockPuzzleDialog;
    /**
     * True when a new code may be requested. Timer ticks clear it and onFinish sets it again.
     */
    boolean canClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdatePhoneBinding.inflate(LayoutInflater.from(context));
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

    }

    @Override
    public void initEvent() {

        //获取验证码
        mBinding.textViewGetCode.setOnClickListener(v -> {
            if (StringUtil.isEmpty(mBinding.etPhone)) {
                ToastUtil.showError(context, mBinding.etPhone, "请输入手机号");
                return;
            }
            if (!StringUtil.isPhone(StringUtil.trim(mBinding.etPhone))) {
                showShortToast("请输入正确的手机号");
                return;
            }
            // Validation still runs during the countdown, but the captcha opens only when canClick
            // is true, so no send can start in that time.
            if (canClick) {
                blockPuzzleDialog.show();
            }

        });

        // Uses the phone field as it reads when the puzzle succeeds, with the fixed value "103".
        // The countdown starts only after the server reports success.
        blockPuzzleDialog.setOnResultsListener(captchaVerification -> DoctorApi.sendSmsCode(StringUtil.trim(mBinding.etPhone), "103", captchaVerification, (data) -> {
            DataResult result = GsonUtil.parseResult(data, Boolean.class);
            if (result.isSuccess()) {
                countDownTime();
            } else {
                showShortToast(result.getMsg());
            }
        }));

        // 下一步
        mBinding.btnNext.setOnClickListener(v -> {
            if (StringUtil.isEmpty(mBinding.etPhone)) {
                ToastUtil.showError(context, mBinding.etPhone, "请输入手机号");
                return;
            }
            if (!StringUtil.isPhone(StringUtil.trim(mBinding.etPhone))) {
                showShortToast("请输入正确的手机号");
                return;
            }
            if (StringUtil.isEmpty(mBinding.etCode)) {
                ToastUtil.showError(context, mBinding.etCode, "请输入验证码");
                return;
            }
            // Moving on depends on the server accepting the code, and the phone number is not put
            // into the Intent.
            DoctorApi.updateMobileCheck(StringUtil.trim(mBinding.etPhone),
                    StringUtil.trim(mBinding.etCode),
                    data -> {

                        DataResult result = GsonUtil.parseResult(data, Boolean.class);
                        if (result.isSuccess()) {
                            toActivity(new Intent(context, UpdatePhoneNextActivity.class));
                        } else {
                            showShortToast(result.getMsg());
                        }

                    });
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /**
     * desc 倒计时
     */
    private void countDownTime() {
        // CountDownTimer calls onTick right at start, so with 60300 ms the first label reads 60
        // (60300 / 1000), then 59, and so on down to 1. After that, onFinish restores the button.
        downTimer = new CountDownTimer(60300, 1000) {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onTick(long millisUntilFinished) {
                canClick = false;
                long second = millisUntilFinished / 1000;
                mBinding.textViewGetCode.setText(String.format("%s秒后重新获取", second));

                // Each tick reapplies the gray background and color, and onFinish switches both
                // back to blue.
                mBinding.textViewGetCode.setBackgroundResource(R.drawable.gray_shape2);
                mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.gray));
            }

            @SuppressLint("ResourceAsColor")
            @Override
            public void onFinish() {
                canClick = true;
                mBinding.textViewGetCode.setText(R.string.get_sms_code);

                mBinding.textViewGetCode.setBackgroundResource(R.drawable.blue_shape7);
                mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.blue));
            }
        }.start();
    }

    @Override
    public String pageName() {
        return "修改手机号-原手机号";
    }
}
