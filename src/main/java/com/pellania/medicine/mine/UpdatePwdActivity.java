/*
 * Lets the user change their password. The submit button checks the old password, the new password
 * and its repeat in that order, and shows an error on the first empty field. It then compares the
 * two new entries. Only when every check passes does resetPassword send the old and new passwords
 * through User, and the screen closes when the response code is 0.
 */
package com.pellania.medicine.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityUpPwdBinding;
import com.pellania.medicine.util.ToastUtil;

public class UpdatePwdActivity extends BaseActivity {

    ActivityUpPwdBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpPwdBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());

        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run top to bottom and stop at the first failure, so each tap shows at
                // most one error.
                if (TextUtils.isEmpty(mBinding.etPwd.getText().toString())) {
                    ToastUtil.showError(UpdatePwdActivity.this, mBinding.etPwd, "请输入原密码");
                } else if (TextUtils.isEmpty(mBinding.etNewPwd.getText().toString())) {
                    ToastUtil.showError(UpdatePwdActivity.this, mBinding.etNewPwd, "请输入新密码");
                } else if (TextUtils.isEmpty(mBinding.etNewAgainPwd.getText().toString())) {
                    ToastUtil.showError(UpdatePwdActivity.this, mBinding.etNewAgainPwd, "请再次输入新密码");
                } else if (!mBinding.etNewPwd.getText().toString().equals(mBinding.etNewAgainPwd.getText().toString())) {
                    showToast("密码输入不一致!");
                } else {
                    resetPassword();
                }
            }
        });
    }

    //重置密码
    public void resetPassword() {
        // The repeated entry is not sent; it only serves the match check in the click handler.
        User.getInstance().getResetPwd(mBinding.etPwd.getText().toString(), mBinding.etNewPwd.getText().toString(), new YResultCallback() {
            @Override
            public void result(YResultBean resultBean) {
                super.result(resultBean);
                // The response message shows on both success and failure. Only code 0 closes the
                // screen, so after a failure the entered values stay for another try.
                showToast(resultBean.msg);
                if (resultBean.code == 0) {
                    finish();
                }
            }
        });
    }

}
