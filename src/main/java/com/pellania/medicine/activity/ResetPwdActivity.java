/*
 * Lets a user set a new password for the phone number passed in the launching Intent. The submit
 * button checks both password fields and then opens a slider puzzle. Only a solved puzzle sends
 * the reset request, which carries the puzzle's verification token together with the phone and the
 * trimmed password. On success, every activity YSetManager tracks is closed and the login screen
 * is opened.
 */
package com.pellania.medicine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityResetPwdBinding;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.manager.YSetManager;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.weight.captcha.BlockPuzzleDialog;

/**
 * <pre>
 *     desc   : 重置密码
 * </pre>
 */
public class ResetPwdActivity extends BaseActivity {

    ActivityResetPwdBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityResetPwdBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // initView has to run before initEvent, because initEvent attaches a listener to the
        // dialog created there; in the reverse order that call would hit a null field.
        initView();
        initData();
        initEvent();
    }

    BlockPuzzleDialog blockPuzzleDialog;
    @Override
    public void initView() {
        blockPuzzleDialog = new BlockPuzzleDialog(this);
    }

    String phone;
    @Override
    public void initData() {
        // Read once at creation; if the extra is missing, phone stays null and is sent as is.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void initEvent() {

        mBinding.btnSubmit.setOnClickListener(v -> {
            if (StringUtil.isEmpty(mBinding.etNewPwd)) {
                ToastUtil.showError(context, mBinding.etNewPwd, "请输入新密码");
                return;
            }

            if (StringUtil.isEmpty(mBinding.etNewPwdAgain)) {
                ToastUtil.showError(context, mBinding.etNewPwdAgain, "请确认新密码");
                return;
            }

            // Both sides are trimmed, so "abc " and "abc" count as equal, and the trimmed value is
            // also what gets submitted.
            if (!StringUtil.trim(mBinding.etNewPwd).equals(StringUtil.trim(mBinding.etNewPwdAgain))) {
                showShortToast("密码两次输入不一致");
                return;
            }

            // No request is sent here; it waits for the puzzle's result callback.
            blockPuzzleDialog.show();
        });

        blockPuzzleDialog.setOnResultsListener(captchaVerification -> {

            DoctorApi.forgetPassword(phone, StringUtil.trim(mBinding.etNewPwd), captchaVerification, response -> {
                DataResult dataResult = GsonUtil.parseResult(response, Boolean.class);
                if (dataResult.isSuccess()) {
                    showShortToast("密码修改成功");
                    // The tracked activities are closed before login starts, so back from login
                    // cannot return to the old screens.
                    YSetManager.finishAll();
                    toActivity(new Intent(context,LoginActivity.class));
                    finish();
                } else {
                    showShortToast(dataResult.getMsg());
                }
            });
        });
    }
}
