/*
 * Changes the password in two steps. The submit button validates the three fields locally, then a
 * slide-puzzle captcha must pass before DoctorApi.resetPassword is called. The dialog is created
 * in initView so that initEvent can attach its result listener, and the request is sent only from
 * that listener.
 */
package com.pellania.medicine.mine.setting;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.pellania.medicine.api.DoctorApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityUpdatePasswordBinding;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.weight.captcha.BlockPuzzleDialog;

public class UpdatePasswordActivity extends BaseActivity {

    ActivityUpdatePasswordBinding mBinding;
    BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdatePasswordBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        blockPuzzleDialog = new BlockPuzzleDialog(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

        // 提交按钮
        mBinding.btnSubmit.setOnClickListener(v -> {
            // Checks run in order and stop at the first failure: empty old, new and confirm
            // fields, then a mismatch between the new values compared after StringUtil.trim.
            if (StringUtil.isEmpty(mBinding.etOldPwd)) {
                ToastUtil.showError(context, mBinding.etOldPwd, "请输入原密码");
                return;
            }
            if (StringUtil.isEmpty(mBinding.etNewPwd)) {
                ToastUtil.showError(context, mBinding.etNewPwd, "请输入新密码");
                return;
            }
            if (StringUtil.isEmpty(mBinding.etNewPwdAgain)) {
                ToastUtil.showError(context,mBinding.etNewPwdAgain, "请确认新密码");
                return;
            }
            if(!StringUtil.trim(mBinding.etNewPwd).equals(StringUtil.trim(mBinding.etNewPwdAgain))){
                showShortToast("新密码两次输入不一致");
                return;
            }

            //人机验证
            blockPuzzleDialog.show();

        });

        blockPuzzleDialog.setOnResultsListener(captchaVerification -> {
            // The fields are read again when the puzzle succeeds, so any edits made while the
            // dialog was open are what get sent, along with the captcha token.
            DoctorApi.resetPassword(
                    StringUtil.trim(mBinding.etOldPwd),
                    StringUtil.trim(mBinding.etNewPwd),
                    captchaVerification,
                    data -> {

                DataResult result = GsonUtil.parseResult(data, Boolean.class);
                if (result.isSuccess()) {
                    showShortToast("密码修改成功");
                    // Only a successful result closes the page. A failure keeps the entered fields
                    // so the user can try again.
                    finish();
                } else {
                    showShortToast(result.getMsg());
                }

            });
            // The log entry is written as soon as the request is sent, before its result is known.
            operateLog("click","update_password", "提交修改密码");
        });

    }

    @Override
    public String pageName() {
        return "修改密码";
    }
}
