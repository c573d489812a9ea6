/*
 * Shows the province list, read from a bundled JSON through CommonUtils and parsed into Label
 * items, as the first step of a hospital picker. Tapping a province opens HospitalTwoActivity with
 * that province's id, name and child city list under request code 3. When that screen answers with
 * result code 4, the hospital name, typed name and hospital id are copied into a new result and
 * returned to this screen's caller with result code 2, and then this screen finishes.
 */
package com.pellania.medicine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellania.medicine.adapter.LabelAdapter;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityHospitalBinding;
import com.pellania.medicine.entity.Label;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.CommonUtils;
import com.pellania.medicine.util.GsonUtil;

import java.io.Serializable;
import java.util.List;

public class HospitalActivity extends BaseActivity {

    ActivityHospitalBinding mBinding;
    LabelAdapter provinceAdapter;
    /**
     * Kept in a field so the click listener can map an adapter position back to the tapped
     * province.
     */
    private List<Label> provinceList;
    private List<Label> cityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityHospitalBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        provinceAdapter = new LabelAdapter(null);
        mBinding.recyclerview.setAdapter(provinceAdapter);

        // The manual-input entry is hidden at this level; the final hospital list screen is the
        // one that shows it.
        mBinding.txInput.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        String provinceJson = CommonUtils.getProvinceFileJson(context);
        provinceList = GsonUtil.parseList(provinceJson, Label.class);
        // The adapter is filled only when the parsed list has items, so an empty file leaves the
        // adapter with the null data it was created with.
        if (CollectionUtil.isNotEmpty(provinceList)) {
            provinceAdapter.setNewData(provinceList);
        }
    }

    @Override
    public void initEvent() {
        provinceAdapter.setOnItemClickListener((adapter, view, position) -> {
            cityList = provinceList.get(position).getChildren();
            Intent intent = new Intent(context, HospitalTwoActivity.class);
            intent.putExtra("provinceId", provinceList.get(position).getValue());
            intent.putExtra("provinceName", provinceList.get(position).getLabel());
            // The children list is cast to Serializable so it can travel in the intent; the city
            // screen reads it back with getSerializableExtra.
            intent.putExtra("cityList", (Serializable) cityList);
            toActivity(intent, 3);
        });
    }

    @Override
    public String pageName() {
        return "选择医院-省份";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the city screen's code-4 answer to request 3 is relayed; any other result, such as
        // backing out, leaves this screen open.
        if (requestCode == 3 && resultCode == 4) {
            Intent intent = new Intent();
            intent.putExtra("name", data.getStringExtra("name"));
            intent.putExtra("inputName", data.getStringExtra("inputName"));
            intent.putExtra("hospitalId", data.getStringExtra("hospitalId"));
            setResult(2, intent);
            finish();
        }
    }
}
