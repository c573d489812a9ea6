/*
 * Shows a single button that replaces this screen with RegisterActivity.
 */
package com.pellania.medicine.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.activity.RegisterActivity;
import com.pellania.medicine.databinding.ActivityWriteOffBinding;

public class WriteOffActivity extends BaseActivity {

    ActivityWriteOffBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWriteOffBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());

        mBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only marks this activity to close, so startActivity below still runs.
                // The user lands on RegisterActivity with this screen gone from the back stack.
                finish();
                startActivity(new Intent(WriteOffActivity.this, RegisterActivity.class));
            }
        });
    }
}
