/*
 * Account registration: the user enters a phone number, an SMS code, a password and an optional
 * invite code. Two separate puzzle dialogs gate two actions: one guards the SMS-code request and
 * one guards registration. A successful SMS send starts a countdown that blocks new requests
 * through the shared canClick flag. Registration runs as a chain of callbacks: register() first
 * checks a non-empty invite code, then toRegister() creates the account, then toLogin() signs in
 * with the same captcha. toLogin() caches the token and opens either MainActivity or
 * AgentActivity.
 */
package com.pellania.medicine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseLoginActivity;
import com.pellania.medicine.databinding.ActivityRegisterBinding;
import com.pellania.medicine.entity.Token;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.manager.YSetManager;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.weight.captcha.BlockPuzzleDialog;

public class RegisterActivity extends BaseLoginActivity implements CompoundButton.OnCheckedChangeListener {

    ActivityRegisterBinding mBinding;

    /**
     * Replaced by each successful SMS send and cancelled in onDestroy, so pending ticks do not
     * touch views of a destroyed screen.
     */
    CountDownTimer downTimer;

    /**
     * Starts true through the instance initializer. Each countdown tick clears it and onFinish
     * restores it, so the get-code button cannot reopen the SMS puzzle mid-countdown.
     */
    boolean canClick;

    BlockPuzzleDialog smsBlockPuzzleDialog;
    /**
     * Two separate dialogs let each result listener route to a different action: sending the SMS
     * or registering.
     */
    BlockPuzzleDialog regBlockPuzzleDialog;

    {
        canClick = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityRegisterBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        init();
        smsBlockPuzzleDialog = new BlockPuzzleDialog(this);
        regBlockPuzzleDialog = new BlockPuzzleDialog(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The styling follows only whether the phone field has text. Typing during a
                // countdown turns the button blue again until the next tick greys it within a
                // second.
                if (StringUtil.isNotEmpty(mBinding.etPhone)) {
                    mBinding.textViewGetCode.setBackgroundResource(R.drawable.blue_shape9);
                    mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    mBinding.textViewGetCode.setBackgroundResource(R.drawable.gray_shape2);
                    mBinding.textViewGetCode.setTextColor(getResources().getColor(R.color.gray));
                }

                init();
            }
        });

        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                init();
            }
        });

        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                init();
            }
        });

        // The checks run in order: phone present, phone format, then canClick. While a countdown
        // runs, a tap does nothing and shows no message.
        mBinding.textViewGetCode.setOnClickListener(view -> {
            if (StringUtil.isEmpty(mBinding.etPhone)) {
                ToastUtil.showError(context, mBinding.etPhone, "请输入手机号");
            } else if (!StringUtil.isPhone(StringUtil.trim(mBinding.etPhone))) {
                showShortToast("请输入正确的手机号格式");
            } else {
                if (canClick) {
                    smsBlockPuzzleDialog.show();
                }
            }
        });

        smsBlockPuzzleDialog.setOnResultsListener(captcha -> {
            // Sends the trimmed phone, the literal "101" and the captcha. Only a successful
            // response starts the countdown; a failure shows the server message and leaves the
            // button usable.
            DoctorApi.sendSmsCode(StringUtil.trim(mBinding.etPhone), "101", captcha, response -> {
                DataResult<Boolean> result = GsonUtil.parseResult(response, Boolean.class);
                if (result.isSuccess()) {
                    countDownTime();
                } else {
                    showShortToast(result.getMsg());
                }
            });
        });

        // The invite code is optional, so it is not checked here; the same grey-but-clickable rule
        // as the button styling applies.
        mBinding.btnRegister.setOnClickListener(view -> {
            if (StringUtil.isEmpty(mBinding.etPhone)) {
                ToastUtil.showError(context, mBinding.etPhone, "请输入手机号");
                return;
            }

            if (!StringUtil.isPhone(StringUtil.trim(mBinding.etPhone))) {
                showShortToast("手机号格式不正确");
                return;
            }

            if (StringUtil.isEmpty(mBinding.etCode)) {
                ToastUtil.showError(context, mBinding.etCode, "请输入验证码");
                return;
            }

            if (StringUtil.isEmpty(mBinding.etPassword)) {
                ToastUtil.showError(context, mBinding.etPassword, "请输入密码");
                return;
            }

            if (!mBinding.checkbox.isChecked()) {
                showShortToast("请同意勾选用户协议与隐私政策");
                return;
            }

            regBlockPuzzleDialog.show();
        });

        regBlockPuzzleDialog.setOnResultsListener(captcha -> {
            register(captcha);
        });

        // This screen is finished so that the login screen replaces it rather than stacking on top
        // of it.
        mBinding.login.setOnClickListener(view -> {
            toActivity(new Intent(context, LoginActivity.class));
            finish();
        });

        mBinding.checkbox.setOnCheckedChangeListener(this);

        mBinding.agreement.setText(agreementSpanString);
        mBinding.agreement.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.agreement.setOnClickListener(view -> {
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null) downTimer.cancel();
    }

    /**
     * Chooses blue_shape only when the phone, password and code fields all have text and the box
     * is ticked; otherwise it uses blue_shape2.
     */
    public void init() {
        boolean checkBox = false;
        if (mBinding.checkbox.isChecked()) {
            checkBox = true;
        }
        if (StringUtil.isNotEmpty(mBinding.etPhone) && StringUtil.isNotEmpty(mBinding.etPassword) && StringUtil.isNotEmpty(mBinding.etCode) && checkBox) {
            mBinding.btnRegister.setBackgroundResource(R.drawable.blue_shape);
        } else {
            mBinding.btnRegister.setBackgroundResource(R.drawable.blue_shape2);
        }
    }

    // 倒计时
    private void countDownTime() {
        // The duration is 60300 ms with 1000 ms ticks. The first tick arrives just after start
        // with about 60300 ms left, and integer division gives 60300/1000 = 60. Without the extra
        // 300 ms the first tick would land near 59990 and show 59.
        downTimer = new CountDownTimer(60300, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Set on every tick, not once, so canClick stays false for the whole countdown.
                canClick = false;
                long time = millisUntilFinished / 1000;
                mBinding.textViewGetCode.setText(String.format("%s秒后重新获取", time));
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

    /**
     * The progress dialog is shown once here. Every failure branch below dismisses it, and
     * otherwise toLogin dismisses it when sign-in answers.
     */
    public void register(String captcha) {
        showProgressDialog();
        if (StringUtil.isNotEmpty(mBinding.etInviteCode)) {
            DoctorApi.inviteCodeExist(StringUtil.trim(mBinding.etInviteCode), response -> {
                DataResult<Boolean> result = GsonUtil.parseResult(response, Boolean.class);
                if (result.isSuccess()) {
                    // A successful lookup that reports false means the invite code was rejected,
                    // and the chain stops with a toast.
                    if (result.getData()) {
                        toRegister(captcha);
                    } else {
                        dismissProgressDialog();
                        showShortToast(R.string.invite_code_fail);
                    }
                } else {
                    dismissProgressDialog();
                    showShortToast(result.getMsg());
                }
            });
        } else {
            toRegister(captcha);
        }
    }

    /**
     * The trimmed invite code is sent even when the field is empty. Success passes the
     * registration puzzle's captcha on to toLogin for the automatic sign-in.
     */
    public void toRegister(String captcha) {
        DoctorApi.register(
                StringUtil.trim(mBinding.etPhone),
                StringUtil.trim(mBinding.etCode),
                StringUtil.trim(mBinding.etPassword),
                StringUtil.trim(mBinding.etInviteCode),
                response -> {
                    DataResult<Boolean> result = GsonUtil.parseResult(response, Boolean.class);
                    if (result.isSuccess()) {
                        toLogin(captcha);
                    } else {
                        dismissProgressDialog();
                        showShortToast(result.getMsg());
                    }
                }
        );
    }

    /**
     * Signs in with the captcha from the registration puzzle and dismisses the progress dialog
     * first, so it clears on both outcomes.
     */
    public void toLogin(String captcha) {
        DoctorApi.login(StringUtil.trim(mBinding.etPhone), StringUtil.trim(mBinding.etPassword), captcha, response -> {
            dismissProgressDialog();
            DataResult<Token> result = GsonUtil.parseResult(response, Token.class);
            if (result.isSuccess()) {
                showShortToast(R.string.register_success);
                CacheManager.saveSync("token", result.getData());
                // With no invite code, YSetManager.finishAll() is called before MainActivity
                // starts. With an invite code, AgentActivity receives type "1" and the trimmed
                // code.
                if (StringUtil.isEmpty(mBinding.etInviteCode)) {
                    YSetManager.finishAll();
                    toActivity(new Intent(context, MainActivity.class));
                } else {
                    Intent intent = new Intent(context, AgentActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("inviteCode", StringUtil.trim(mBinding.etInviteCode));
                    toActivity(intent);
                }
                // The operation log records the trimmed phone number that was registered.
                operateLog("register", "register", "注册账号：" + StringUtil.trim(mBinding.etPhone));
            } else {
                showShortToast(result.getMsg());
            }
            // Runs on success and failure alike, so a failed automatic sign-in closes this screen
            // right after its toast.
            finish();
        });
    }

    @Override
    public String pageName() {
        return "注册账号";
    }
}
