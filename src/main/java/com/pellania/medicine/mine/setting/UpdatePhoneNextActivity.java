/*
 * Collects the new phone number in the change-phone flow and gates it behind a block-puzzle
 * captcha before moving to UpdatePhoneCodeActivity. onCreate inflates the view binding, then calls
 * initView, initData and initEvent in that order. initView creates the dialog that initEvent later
 * wires up. The entered number is checked locally, the captcha dialog is shown, and its result
 * callback passes both the trimmed number and the captcha verification string on to the next
 * screen.
 */
package com.pellania.medicine.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.pellania.medicine.R;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityUpdatePhoneNextBinding;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;
import com.pellania.medicine.weight.captcha.BlockPuzzleDialog;

public class UpdatePhoneNextActivity extends BaseActivity {

    ActivityUpdatePhoneNextBinding mBinding;
    /**
     * Created in initView; initEvent registers its result listener, so it must exist before
     * initEvent runs.
     */
    BlockPuzzleDialog blockPuzzleDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityUpdatePhoneNextBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // The order matters: initEvent calls blockPuzzleDialog.setOnResultsListener, which would
        // fail on a null field if initView had not run first.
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
        UserInfo userInfo = getUserInfo();
        // With no stored user the current-number label is simply left as laid out.
        if (userInfo == null) {
            return;
        }
        // The stored mobile is shown only in the masked form that StringUtil.hidePhoneBetween
        // produces, after the "current phone number" prefix.
        String m = "当前手机号：" + StringUtil.hidePhoneBetween(userInfo.getMobile());
        mBinding.textPhone.setText(m);
    }

    @Override
    public void initEvent() {
        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            // 输入前
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // 输入时
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // 输入结束
            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so the button style follows the field: blue_shape
                // while any text is present, blue_shape2 once it is cleared.
                boolean b = StringUtil.isNotEmpty(mBinding.etPhone);
                if (b) {
                    mBinding.btnNext.setBackgroundResource(R.drawable.blue_shape);
                } else {
                    mBinding.btnNext.setBackgroundResource(R.drawable.blue_shape2);
                }
            }
        });
        mBinding.btnNext.setOnClickListener(v -> {
            // The button stays clickable even when styled as empty, so emptiness is checked again
            // here, and the error is attached to the input field.
            if (StringUtil.isEmpty(mBinding.etPhone)) {
                ToastUtil.showError(context, mBinding.etPhone, "请输入手机号");
                return;
            }
            // The trimmed value is what gets validated, so surrounding spaces do not make an
            // otherwise valid number fail StringUtil.isPhone.
            String phone = StringUtil.trim(mBinding.etPhone);
            if (!StringUtil.isPhone(phone)) {
                showShortToast("请输入正确的手机号");
                return;
            }
            // The dialog is shown only after both local checks pass; the flow continues in the
            // result listener below.
            blockPuzzleDialog.show();
        });
        // The number is read from the field again at result time, so an edit made while the dialog
        // was open is what gets sent on.
        blockPuzzleDialog.setOnResultsListener(captchaVerification -> {
            Intent intent = new Intent(context, UpdatePhoneCodeActivity.class);
            intent.putExtra("phone", StringUtil.trim(mBinding.etPhone));
            intent.putExtra("verification", captchaVerification);
            toActivity(intent);
        });
    }

    @Override
    public String pageName() {
        // Fixed page label returned to BaseActivity for this screen.
        return "修改手机号-新手机号";
    }
}
