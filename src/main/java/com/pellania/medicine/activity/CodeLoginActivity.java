/*
 * First step of SMS login: it takes a phone number and agreement consent, then after a block
 * puzzle opens CodeInputLoginActivity with the phone and the puzzle result. The send button's
 * background reflects whether the phone is filled and the box is checked, but validation happens
 * only on click. A link switches to password login.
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

import com.pellania.medicine.R;
import com.pellania.medicine.base.BaseLoginActivity;
import com.pellania.medicine.databinding.ActivityCodeLoginBinding;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.weight.captcha.BlockPuzzleDialog;

public class CodeLoginActivity extends BaseLoginActivity implements CompoundButton.OnCheckedChangeListener {

    ActivityCodeLoginBinding mBinding;

    BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityCodeLoginBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        // Sets the initial button style; the binding already exists because onCreate inflates it
        // first.
        init();
        blockPuzzleDialog = new BlockPuzzleDialog(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the phone field has text.
                if (StringUtil.isNotEmpty(mBinding.etPhone)) {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClear.setVisibility(View.GONE);
                }
                // Restyles the button after every edit so it tracks the field's emptiness.
                init();
            }
        });

        mBinding.sendCode.setOnClickListener(view -> {
            // Checked in order: empty phone, malformed phone, unchecked agreement. Only when all
            // pass is the puzzle shown.
            if (StringUtil.isEmpty(mBinding.etPhone)) {
                ToastUtil.showError(context, mBinding.etPhone, "请输入手机号");
            } else if (!StringUtil.isPhone(StringUtil.trim(mBinding.etPhone))) {
                showShortToast("手机号格式不正确");
            } else if (!mBinding.checkbox.isChecked()) {
                showShortToast("请同意勾选用户协议与隐私政策");
            } else {
                blockPuzzleDialog.show();
            }
        });

        // This screen is not finished, so back from the code screen returns here.
        blockPuzzleDialog.setOnResultsListener(verification -> {
            Intent intent = new Intent(context, CodeInputLoginActivity.class);
            intent.putExtra("phone", StringUtil.trim(mBinding.etPhone));
            intent.putExtra("verification", verification);
            toActivity(intent);
        });

        mBinding.checkbox.setOnCheckedChangeListener(this);

        // LinkMovementMethod is needed for clickable spans in the agreement text to respond to
        // taps.
        mBinding.agreement.setText(agreementSpanString);
        mBinding.agreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Tapping the text toggles the box, which fires onCheckedChanged and restyles the button.
        mBinding.agreement.setOnClickListener(view -> mBinding.checkbox.setChecked(!mBinding.checkbox.isChecked()));

        mBinding.pwdLogin.setOnClickListener(view -> {
            toActivity(new Intent(context, LoginActivity.class));
            finish();
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        init();
    }

    /**
     * Changes only the background; the button stays clickable in both states.
     */
    public void init() {
        if (StringUtil.isNotEmpty(mBinding.etPhone) && mBinding.checkbox.isChecked()) {
            mBinding.sendCode.setBackgroundResource(R.drawable.blue_shape);
        } else {
            mBinding.sendCode.setBackgroundResource(R.drawable.blue_shape2);
        }
    }
}
