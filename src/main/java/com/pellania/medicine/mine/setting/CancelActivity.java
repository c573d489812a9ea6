/*
 * Shows the page reached after an account is cancelled, with no data of its own. Its only state is
 * the view binding, and it offers two exits: the register button and the return control.
 */
package com.pellania.medicine.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.activity.RegisterActivity;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityWriteOffBinding;

public class CancelActivity extends BaseActivity {

    ActivityWriteOffBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWriteOffBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        mBinding.btnRegister.setOnClickListener(v -> {
            finish();
            toActivity(new Intent(context, RegisterActivity.class));
        });
    }

    @Override
    public String pageName() {
        return "注销账号";
    }

    @Override
    public void onReturnClick(View view) {
        super.onReturnClick(view);
        // After the base return handling runs, the login page is requested as well, so backing out
        // of this page leads to login.
        toActivity(new Intent(context, LoginActivity.class));
    }
}
