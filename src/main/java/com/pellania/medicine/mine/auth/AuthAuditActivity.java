/*
 * Shows a static screen saying the doctor's certification is under review; it only inflates and
 * sets its layout, and its init hooks do nothing.
 */
package com.pellania.medicine.mine.auth;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityAuthAuditBinding;

/**
 * 资料审核中
 */
public class AuthAuditActivity extends BaseActivity {
    ActivityAuthAuditBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityAuthAuditBinding.inflate(LayoutInflater.from(context));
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

    }

    @Override
    public String pageName() {
        return "医生认证-审核中";
    }
}
