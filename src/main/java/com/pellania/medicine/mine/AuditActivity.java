/*
 * Only shows the audit layout through view binding and holds no logic.
 * DoctorAuthenticationActivity opens it after a certification request succeeds.
 */
package com.pellania.medicine.mine;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.databinding.ActivityAuditBinding;

public class AuditActivity extends BaseActivity {
    ActivityAuditBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAuditBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
    }
}
