/*
 * Second step of changing the phone number. It requests a verification code for the number passed
 * in the "phone" extra as soon as it opens, and runs a 60-second countdown that blocks resending.
 * It then submits the entered code with that number. The canClick flag is shared between the
 * opening request, the resend link and the timer's onFinish, and onFinish is the only place that
 * sets it back to true. On a successful update it returns result code 6 and closes, and onDestroy
 * cancels the timer.
 */
package com.pellania.medicine.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityUpCodeBinding;

public class UpdatePhoneCodeActivity extends BaseActivity {
    ActivityUpCodeBinding mBinding;
    CountDownTimer downTimer;
    private String phone;
    boolean canClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpCodeBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());

        // getStringExtra gives null when the caller put no "phone" extra, and both the code
        // request and the update send whatever this holds.
        phone = getIntent().getStringExtra("phone");
        mBinding.textView.setText("验证码已发送至" + phone);
        // canClick starts true, so each creation starts a countdown and requests a code without
        // any tap.
        if (canClick) {
            canClick = false;
            CountDownTime();
            getCode();
        }
        mBinding.textViewGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the countdown are ignored because canClick stays false until the
                // timer's onFinish runs.
                if (canClick) {
                    canClick = false;
                    CountDownTime();
                    getCode();
                }
            }
        });
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is the only check before sending, so any non-empty text is submitted
                // as the code.
                if (TextUtils.isEmpty(mBinding.editCode.getEditContent())) {
                    Toast.makeText(UpdatePhoneCodeActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    getUpdateMobile();
                }
            }
        });
    }


    // 获取验证码
    public void getCode() {
        User.getInstance().getSendCode(phone, "104", new YResultCallback() {
            @Override
            public void result(YResultBean resultBean) {
                super.result(resultBean);
                // The response message is toasted whatever the outcome, so success and failure
                // both show here.
                Toast.makeText(UpdatePhoneCodeActivity.this, resultBean.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 更改手机号
    public void getUpdateMobile() {
        User.getInstance().getUpdateMobile(phone, mBinding.editCode.getEditContent(), new YResultCallback() {
            @Override
            public void result(YResultBean resultBean) {
                super.result(resultBean);
                // Code 0 counts as success. Result code 6 is what UpdatePhoneNextActivity checks
                // for request 5 before it finishes itself.
                if (resultBean.code == 0) {
                    UpdatePhoneCodeActivity.this.setResult(6);
                    finish();
                } else {
                    showToast(resultBean.msg);

                }
            }
        });
    }

    private void CountDownTime() {
        // The timer runs 60300 ms with 1000 ms ticks. The first tick gives 60300 / 1000 = 60 and
        // the next about 59, so the label counts down from 60 in whole seconds.
        downTimer = new CountDownTimer(60300, 1000) {
            public void onTick(long millisUntilFinished) {
                long minute = (millisUntilFinished / 1000);
                if (mBinding.textViewGetCode != null)
                    mBinding.textViewGetCode.setText(String.format("(%s)s可重新获取", minute));

            }

            public void onFinish() {
                if (mBinding.textViewGetCode != null) {
                    mBinding.textViewGetCode.setText("获取验证码");
                    // Re-enables resending; this is the only place canClick returns to true.
                    canClick = true;
                }

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to the views after the screen is gone.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
