/*
 * First step of password reset: it sends an SMS code to the entered phone, checks that code, then
 * opens ResetPwdActivity with the phone. Two separate block-puzzle dialogs gate the two server
 * calls, one for sending the code and one for moving on. A successful send starts a 60-second
 * countdown that blocks further sends until it finishes.
 */
package com.pellania.medicine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;

import com.pellania.medicine.R;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityForgetPwdBinding;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.weight.captcha.BlockPuzzleDialog;

public class ForgetPwdActivity extends BaseActivity {

    ActivityForgetPwdBinding mBinding;
    /**
     * Kept separate from regBlockPuzzleDialog so each dialog's result listener triggers its own
     * request.
     */
    BlockPuzzleDialog smsBlockPuzzleDialog;
    BlockPuzzleDialog regBlockPuzzleDialog;

    CountDownTimer downTimer;

    /**
     * False while the countdown runs; set on every tick and reset on finish.
     */
    boolean canClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityForgetPwdBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        smsBlockPuzzleDialog = new BlockPuzzleDialog(this);
        regBlockPuzzleDialog = new BlockPuzzleDialog(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mBinding.textViewGetCode.setOnClickListener(view -> {
            // Phone checks run on every tap, but while canClick is false a valid phone gets no
            // dialog and no message.
            if (StringUtil.isEmpty(mBinding.etPhone)) {
                ToastUtil.showError(context, mBinding.etPhone, "请输入手机号");
            } else if (!StringUtil.isPhone(StringUtil.trim(mBinding.etPhone))) {
                showShortToast("请输入正确的手机号");
            } else {
                if (canClick) {
                    smsBlockPuzzleDialog.show();
                }
            }
        });

        smsBlockPuzzleDialog.setOnResultsListener(verification ->
                DoctorApi.sendSmsCode(StringUtil.trim(mBinding.etPhone), "105", verification, response -> {
                    DataResult dataResult = GsonUtil.parseResult(response, Boolean.class);
                    if (dataResult.isSuccess()) {
                        // The countdown starts only after a successful send.
                        countDownTime();
                    } else {
                        showShortToast(dataResult.getMsg());
                    }
                })
        );

        mBinding.btnNext.setOnClickListener(view -> {
            // Checked in order: empty phone, malformed phone, empty code. Only when all pass is
            // the second puzzle shown.
            if (StringUtil.isEmpty(mBinding.etPhone)) {
                ToastUtil.showError(context, mBinding.etPhone, "请输入手机号");
            } else if (!StringUtil.isPhone(StringUtil.trim(mBinding.etPhone))) {
                showShortToast("请输入正确的手机号");
            } else if (StringUtil.isEmpty(mBinding.etCode)) {
                ToastUtil.showError(context, mBinding.etCode, "请输入验证码");
            } else {
                regBlockPuzzleDialog.show();
            }
        });

        // This dialog only gates the check: checkSmsCode receives the phone and code, not the
        // puzzle result.
        regBlockPuzzleDialog.setOnResultsListener(verification ->
                DoctorApi.checkSmsCode(StringUtil.trim(mBinding.etPhone), StringUtil.trim(mBinding.etCode), response -> {
                    DataResult dataResult = GsonUtil.parseResult(response, Boolean.class);
                    if (dataResult.isSuccess()) {
                        // Only the trimmed phone is forwarded; this screen stays open beneath the
                        // reset screen.
                        Intent intent = new Intent(context, ResetPwdActivity.class);
                        intent.putExtra("phone", StringUtil.trim(mBinding.etPhone));
                        toActivity(intent);
                    } else {
                        showShortToast(dataResult.getMsg());
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks from touching views after destruction.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    private void countDownTime() {
        // Same 60300 ms timing as the login screen, so the first tick shows 60. It also swaps the
        // background between gray_shape2 while counting and blue_shape7 when done.
        downTimer = new CountDownTimer(60000 + 300, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                canClick = false;
                long second = millisUntilFinished / 1000;
                mBinding.textViewGetCode.setText(String.format("%s秒后重新获取", second));
                mBinding.textViewGetCode.setBackgroundResource(R.drawable.gray_shape2);
                mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.gray));
            }

            @Override
            public void onFinish() {
                canClick = true;
                mBinding.textViewGetCode.setText(R.string.get_sms_code);
                mBinding.textViewGetCode.setBackgroundResource(R.drawable.blue_shape7);
                mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.blue));
            }
        }.start();
    }

}
