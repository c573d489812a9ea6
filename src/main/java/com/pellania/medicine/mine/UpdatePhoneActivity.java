/*
 * First step of a phone change: the user enters the current number and proves it with an SMS code.
 * A text watcher restyles the buttons as the number field fills or empties. The code button checks
 * the number, starts a 60-second countdown and asks the server to send a code. The next button
 * checks the number and the code, then calls getUpdateMobileCheck. On success it opens
 * UpdatePhoneNextActivity with request 3; when that returns result 4, this screen sets result 2
 * for its caller and closes. The canClick flag blocks new code requests until the countdown ends.
 */
package com.pellania.medicine.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityUpPhoneBinding;
import com.pellania.medicine.util.ToastUtil;

public class UpdatePhoneActivity extends BaseActivity {
    ActivityUpPhoneBinding mBinding;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    CountDownTimer downTimer;
    /**
     * False from a code request until the countdown's onFinish.
     */
    boolean canClick = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpPhoneBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the styling changes; both buttons stay clickable and check the input
                // themselves.
                if (!TextUtils.isEmpty(mBinding.etPhone.getText().toString())) {
                    mBinding.textViewGetCode.setBackgroundResource(R.drawable.blue_shape9);
                    mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.blue));
                    mBinding.btnNext.setBackgroundResource(R.drawable.blue_shape);
                } else {
                    mBinding.textViewGetCode.setBackgroundResource(R.drawable.gray_shape2);
                    mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.gray));
                    mBinding.btnNext.setBackgroundResource(R.drawable.blue_shape2);
                }
            }
        });
        mBinding.textViewGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mBinding.etPhone.getText().toString())) {
                    ToastUtil.showError(UpdatePhoneActivity.this, mBinding.etPhone, "请输入手机号");
                } else if (!(mBinding.etPhone.getText().toString().length() == 11)) {
                    Toast.makeText(UpdatePhoneActivity.this,"请输入正确的手机号格式",Toast.LENGTH_SHORT).show();
                } else {
                    if (UpdatePhoneActivity.this.canClick) {
                        // Cleared before the countdown and the request, so taps during the
                        // countdown do nothing; only onFinish sets it back, even when sending the
                        // code fails.
                        UpdatePhoneActivity.this.canClick = false;
                        UpdatePhoneActivity.this.CountDownTime();
                        UpdatePhoneActivity.this.getCode();

                    }

                }
            }
        });
        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mBinding.etPhone.getText().toString())) {
                    ToastUtil.showError(UpdatePhoneActivity.this, mBinding.etPhone, "请输入原手机号码");
                } else if (!(mBinding.etPhone.getText().toString().length() == 11)) {
                    Toast.makeText(UpdatePhoneActivity.this,"请输入正确的手机号格式",Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mBinding.etCode.getText().toString())) {
                    ToastUtil.showError(UpdatePhoneActivity.this, mBinding.etCode, "请输入验证码");
                } else {
                    UpdatePhoneActivity.this.getUpdateMobileCheck();
                }
            }
        });
    }

public void getUpdateMobileCheck(){
    User.getInstance().getUpdateMobileCheck(mBinding.etPhone.getText().toString(), mBinding.etCode.getText().toString(), new YResultCallback() {
        @Override
        public void result(YResultBean bean) {
            super.result(bean);
            if(bean.code==0){
                Intent intent = new Intent(UpdatePhoneActivity.this, UpdatePhoneNextActivity.class);
                // Request 3 is paired with onActivityResult below.
                startActivityForResult(intent,3);
            }else{
                showToast(bean.msg);
            }
        }
    });
}
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 4 from the next step is passed back to SettingActivity as result 2, so that
        // screen closes too.
        if (requestCode == 3&&resultCode == 4) {
            setResult(2);
            finish();
        }
    }

    private void CountDownTime() {
        // The extra 300 ms makes the first tick show 60: 60300 / 1000 = 60 by integer division,
        // where 60000 ms would show 59 at once, since ticks arrive slightly after the start.
        downTimer = new CountDownTimer(60300L, 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Guards the label update from the timer callback.
                if (UpdatePhoneActivity.this.mBinding.textViewGetCode != null) {
                    UpdatePhoneActivity.this.mBinding.textViewGetCode.setText(String.format("获取验证码(%s)s", Long.valueOf(seconds)));
                }
            }

            public void onFinish() {
                if (UpdatePhoneActivity.this.mBinding.textViewGetCode != null) {
                    UpdatePhoneActivity.this.mBinding.textViewGetCode.setText("获取验证码");
                    UpdatePhoneActivity.this.canClick = true;
                }
            }
        }.start();
    }
    public void getCode() {
        // The type "103" is passed to the server unchanged with the number.
        User.getInstance().getSendCode( mBinding.etPhone.getText().toString(), "103", new YResultCallback() {
            @Override
            public void result(YResultBean bean) {
                super.result(bean);
                // The server's message is shown for both success and failure.
                Toast.makeText(UpdatePhoneActivity.this,bean.msg,Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no tick or onFinish reaches the views after the activity is
        // destroyed.
        if (downTimer!=null)
            downTimer.cancel();
    }
}
