/*
 * First step of changing the phone number. It shows the current number from AppHolder with its
 * middle digits masked, and checks that the new number is non-empty and exactly 11 characters. It
 * then opens UpdatePhoneCodeActivity with that number under request code 5. When that screen
 * reports result code 6, this one passes result code 4 to its own caller and closes, so both steps
 * leave together.
 */
package com.pellania.medicine.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.databinding.ActivityUpdatePhoneNextBinding;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.ToastUtil;

public class UpdatePhoneNextActivity extends BaseActivity {

    ActivityUpdatePhoneNextBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdatePhoneNextBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());

        int integer = AppHolder.getInstance().getMobile().length();
        // Keeps characters 0 to 2 and everything from index 7 on, with four asterisks in between;
        // for example, 12345678901 becomes 123****8901.
        String mPhone = AppHolder.getInstance().getMobile().substring(0, 3) + "****" + AppHolder.getInstance().getMobile().substring(7, integer);
        mBinding.textPhone.setText("当前手机号：" + mPhone);

        mBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mBinding.etPhone.getText().toString())) {
                    ToastUtil.showError(UpdatePhoneNextActivity.this, mBinding.etPhone, "请输入手机号");
                    return;
                } else if (mBinding.etPhone.getText().toString().length() != 11) {
                    Toast.makeText(UpdatePhoneNextActivity.this, "请输入正确的手机号格式", Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(new Intent(UpdatePhoneNextActivity.this, UpdatePhoneCodeActivity.class)
                            .putExtra("phone", mBinding.etPhone.getText().toString()), 5);

                }

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as backing out of the code screen with a cancelled result,
        // leaves this screen open for another number.
        if (requestCode == 5 && resultCode == 6) {
            setResult(4);
            finish();
        }
    }
}
