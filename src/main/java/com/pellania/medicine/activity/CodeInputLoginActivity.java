/*
 * Second step of SMS login: it receives the phone and a captcha result from the previous screen
 * and immediately requests a code with them. After a send succeeds, a 60-second countdown blocks
 * resending, and each resend needs a new block puzzle. When the code input reports completion, it
 * logs in with the phone plus an ":sms_login" suffix. On success it stores the token, closes
 * tracked activities and opens MainActivity.
 */
package com.pellania.medicine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;

import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityCodeInputLoginBinding;
import com.pellania.medicine.entity.Token;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.interfaces.InputCompleteListener;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.manager.YSetManager;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.weight.captcha.BlockPuzzleDialog;

public class CodeInputLoginActivity extends BaseActivity implements InputCompleteListener {

    ActivityCodeInputLoginBinding mBinding;

    BlockPuzzleDialog blockPuzzleDialog;

    /**
     * Both come from intent extras set by CodeLoginActivity.
     */
    String phone;
    String verification;

    CountDownTimer downTimer;

    /**
     * Gates the resend link. It is set false on every countdown tick and true again on finish.
     */
    boolean canClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCodeInputLoginBinding.inflate(LayoutInflater.from(context));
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
        this.phone = getIntent().getStringExtra("phone");
        this.verification = getIntent().getStringExtra("verification");
        // The first send reuses the puzzle result solved on the previous screen, so no dialog
        // appears on entry.
        sendSmsCode(verification);
    }

    @Override
    public void initEvent() {
        mBinding.editCode.setInputCompleteListener(this);

        mBinding.textViewGetCode.setOnClickListener(view -> {
            // While the countdown runs, taps are ignored silently.
            if (canClick) {
                blockPuzzleDialog.show();
            }
        });

        blockPuzzleDialog.setOnResultsListener(verification -> sendSmsCode(verification));
    }

    private void sendSmsCode(String verification) {
        // "102" is the fixed type argument this screen sends; ForgetPwdActivity sends "105"
        // instead.
        DoctorApi.sendSmsCode(this.phone, "102", verification, response -> {
            DataResult dataResult = GsonUtil.parseResult(response, Boolean.class);
            if (dataResult.isSuccess()) {
                mBinding.textView.setText("验证码已发送至：" + this.phone);
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves resend available.
                countDownTime();
            } else {
                showShortToast(dataResult.getMsg());
            }
        });
    }

    private void countDownTime() {
        // 60000 + 300 ms with 1000 ms ticks makes the first tick read 60300 / 1000 = 60 seconds
        // rather than 59.
        downTimer = new CountDownTimer(60000 + 300, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                canClick = false;
                long second = millisUntilFinished / 1000;
                mBinding.textViewGetCode.setText(String.format("%s秒后重新获取", second));
                mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.gray));
            }

            @Override
            public void onFinish() {
                canClick = true;
                mBinding.textViewGetCode.setText(R.string.send_again);
                mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.blue));
            }
        }.start();
    }

    @Override
    public void deleteContent(boolean isDelete) {
    }

    @Override
    public void inputComplete() {
        // Completion with empty content does nothing; otherwise the trimmed code is the password
        // argument and the third argument is empty.
        if(StringUtil.isNotEmpty(mBinding.editCode.getEditContent())) {
            showProgressDialog();
            DoctorApi.login(this.phone + ":sms_login", StringUtil.trim(mBinding.editCode.getEditContent()), "", response -> {
                dismissProgressDialog();
                DataResult dataResult = GsonUtil.parseResult(response, Token.class);
                if (dataResult.isSuccess()) {
                    // The token is saved synchronously before the other activities are closed and
                    // MainActivity opens.
                    CacheManager.saveSync("token", (Token) dataResult.getData());
                    YSetManager.finishAll();
                    toActivity(new Intent(context, MainActivity.class));
                    finish();
                    operateLog("login", "sms_login", "使用短信验证码登录系统");
                } else if (dataResult.getCode().equals(1001)) {
                    showShortToast(R.string.account_not_exist);
                } else if (dataResult.getCode().equals(1002)) {
                    showShortToast(R.string.account_pwd_error);
                } else {
                    showShortToast(dataResult.getMsg());
                }
            });
        }
    }

    @Override
    public String pageName() {
        return "短信验证码登录";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so ticks stop updating views after the activity is destroyed.
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
