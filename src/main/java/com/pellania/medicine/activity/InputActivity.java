/*
 * Collects a typed hospital or department name. The type extra, "1" for hospital and anything else
 * for department, picks the title and the page name. Submitting a non-empty name returns it
 * trimmed as inputName with result code 4, which both HospitalFourActivity and
 * HospitalDeptActivity accept.
 */
package com.pellania.medicine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityInputBinding;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.util.ToastUtil;

public class InputActivity extends BaseActivity {

    ActivityInputBinding mBinding;
    String type;//1.医院；2.科室

    @Override
    public String pageName() {
        if (type.equals("1")) {
            return "选择医院-手动输入";
        }
        return "选择科室-手动输入";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityInputBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        // type is first set here, so pageName relies on initView having run.
        type = StringUtil.trim(getIntent().getStringExtra("type"));
        if (type.equals("1")) {
            mBinding.title.setText("医院");
        } else {
            mBinding.title.setText("科室");
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        mBinding.submit.setOnClickListener(v -> {
            // An empty field shows an error on the field and keeps the screen open.
            if (StringUtil.isEmpty(mBinding.etUsername)) {
                ToastUtil.showError(context, mBinding.etUsername, "请输入名称");
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("inputName", StringUtil.trim(mBinding.etUsername));
            setResult(4, intent);
            finish();
        });
    }
}
