/*
 * Displays the phone number passed in the mobile intent extra after a fixed prefix.
 */
package com.pellania.medicine.mine;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.databinding.ActivityPhoneBinding;

public class MyPhoneActivity extends BaseActivity{
    ActivityPhoneBinding mBinding;
    private String mobile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPhoneBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        // Read from the launching Intent, so the caller must supply it under the key mobile.
        mobile=getIntent().getStringExtra("mobile");
        mBinding.txPhone.setText("您的手机号："+mobile);
    }
}
