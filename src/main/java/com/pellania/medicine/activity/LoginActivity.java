/*
 * Password sign-in screen: the user enters a phone number and password, ticks the agreement box,
 * and solves a block-puzzle captcha before the credentials are sent. The text watchers and the
 * checkbox listener all call init(), which only recolours the login button to show whether the
 * form is complete. The click handler repeats the checks itself and opens the puzzle dialog only
 * when every check passes. The dialog's result listener hands the captcha to login(). On success
 * login() stores the returned token and opens MainActivity; on failure it shows a toast chosen by
 * the result code.
 */
package com.pellania.medicine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseLoginActivity;
import com.pellania.medicine.databinding.ActivityLoginBinding;
import com.pellania.medicine.entity.Token;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.weight.captcha.BlockPuzzleDialog;

public class LoginActivity extends BaseLoginActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Assigned in onCreate before initView runs, because init() and every listener read the views
     * through this binding.
     */
    ActivityLoginBinding mBinding;

    /**
     * Created in initView. initEvent then registers the result listener on it, so initView must
     * run before initEvent or that call would find null.
     */
    BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityLoginBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        // The order matters: init() in initView reads the inflated binding, and initEvent needs
        // the dialog that initView creates.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        init();
        blockPuzzleDialog = new BlockPuzzleDialog(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mBinding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The clear icon is visible only while the field holds text.
                if (StringUtil.isNotEmpty(mBinding.etUsername)) {
                    mBinding.ivClearName.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClearName.setVisibility(View.GONE);
                }

                // Every edit re-evaluates the login button's appearance.
                init();
            }
        });

        mBinding.ivClearName.setOnClickListener(view -> {
            // Clearing the text fires afterTextChanged, which hides the icon again and greys the
            // button.
            mBinding.etUsername.setText("");
        });

        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (StringUtil.isNotEmpty(mBinding.etPassword)) {
                    mBinding.ivClearPwd.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClearPwd.setVisibility(View.GONE);
                }

                init();
            }
        });

        mBinding.ivClearPwd.setOnClickListener(view -> {
            mBinding.etPassword.setText("");
        });

        mBinding.register.setOnClickListener(view -> {
            toActivity(new Intent(context, RegisterActivity.class));
        });

        mBinding.verificationCode.setOnClickListener(view -> {
            toActivity(new Intent(context, CodeLoginActivity.class));
        });

        mBinding.forgetPassword.setOnClickListener(view -> {
            toActivity(new Intent(context,ForgetPwdActivity.class));
        });

        // The grey background does not disable the button, so this handler validates in order
        // (phone present, phone format, password present, agreement ticked) and returns on the
        // first failure. Only a fully valid form reaches the captcha.
        mBinding.btnLogin.setOnClickListener(view -> {
            if (StringUtil.isEmpty(mBinding.etUsername)) {
                ToastUtil.showError(context, mBinding.etUsername, "请输入手机号");
                return;
            }
            if (!StringUtil.isPhone(StringUtil.trim(mBinding.etUsername))) {
                showShortToast("手机号格式不正确");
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
            blockPuzzleDialog.show();
        });

        // A solved puzzle delivers its captcha value here, and only this path calls login().
        blockPuzzleDialog.setOnResultsListener(captcha -> {
            login(captcha);
        });

        mBinding.checkbox.setOnCheckedChangeListener(this);

        // Setting LinkMovementMethod lets the clickable spans in the agreement text respond to
        // taps.
        mBinding.agreement.setText(agreementSpanString);
        mBinding.agreement.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping the agreement text toggles the checkbox, which fires onCheckedChanged and so
        // init().
        mBinding.agreement.setOnClickListener(view -> {
            mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked());
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        init();
    }

    /**
     * Chooses blue_shape only when the username, the password and the checkbox are all set; any
     * gap falls back to blue_shape2.
     */
    public void init() {
        boolean checkBox = false;
        if (mBinding.checkbox.isChecked()) {
            checkBox = true;
        }
        if (StringUtil.isNotEmpty(mBinding.etUsername) && StringUtil.isNotEmpty(mBinding.etPassword) && checkBox) {
            mBinding.btnLogin.setBackgroundResource(R.drawable.blue_shape);
        } else {
            mBinding.btnLogin.setBackgroundResource(R.drawable.blue_shape2);
        }
    }

    /**
     * The progress dialog is shown before the request and dismissed first in the callback, so it
     * clears on both outcomes.
     */
    public void login(String captcha) {
        showProgressDialog();
        DoctorApi.login(
                StringUtil.trim(mBinding.etUsername),
                StringUtil.trim(mBinding.etPassword), captcha,
                response -> {
                    dismissProgressDialog();
                    DataResult<Token> result = GsonUtil.parseResult(response, Token.class);
                    if (result.isSuccess()) {
                        // The token is cached under "token" before MainActivity starts.
                        CacheManager.saveSync("token", result.getData());
                        toActivity(new Intent(context, MainActivity.class));
                        // Finishing removes this screen from the back stack, so Back from
                        // MainActivity does not return to sign-in.
                        finish();
                        operateLog("login", "pwd_login", "使用账号密码登录系统");
                    } else {
                        // Codes 1001 and 1002 map to dedicated string resources; any other failure
                        // shows the server's own message.
                        if (result.getCode().equals(1001)) {
                            showShortToast(R.string.account_not_exist);
                        } else if (result.getCode().equals(1002)) {
                            showShortToast(R.string.account_pwd_error);
                        } else {
                            showShortToast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    public String pageName() {
        return "密码登录";
    }
}
