/*
 * Second step of the hospital picker: it shows the cities of the province chosen in
 * HospitalActivity, taken from the serialized list in the intent. Tapping a city opens
 * HospitalThreeActivity with the province id and the city's id, name and district children under
 * request code 5. The hospital name, typed name and id that come back are repackaged with result
 * code 4, the code HospitalActivity waits for.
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
import com.pellania.medicine.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class HospitalTwoActivity extends BaseActivity {

    ActivityHospitalBinding mBinding;
    LabelAdapter cityAdapter;
    private List<Label> cityList;
    /**
     * provinceId is only passed down the chain, and provinceName feeds the log text.
     */
    private String provinceId;
    private String provinceName;

    @Override
    public String logContent() {
        return "省份：" + StringUtil.trim(provinceName);
    }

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
        mBinding.textSelect.setText("按城市选择医院");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        cityAdapter = new LabelAdapter(null);
        mBinding.recyclerview.setAdapter(cityAdapter);

        mBinding.txInput.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        provinceId = getIntent().getStringExtra("provinceId");
        provinceName = getIntent().getStringExtra("provinceName");
        // Cities arrive as the Serializable children of the tapped province; nothing is fetched on
        // this screen.
        cityList = (List<Label>) getIntent().getSerializableExtra("cityList");
        if (CollectionUtil.isNotEmpty(cityList)) {
            cityAdapter.setNewData(cityList);
        }
    }

    @Override
    public void initEvent() {
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, HospitalThreeActivity.class);
            intent.putExtra("provinceId", provinceId);
            intent.putExtra("cityId", cityList.get(position).getValue());
            intent.putExtra("cityName", cityList.get(position).getLabel());
            // Each city's children are its districts; the cast lets the list travel in the intent.
            intent.putExtra("areaList", (Serializable) cityList.get(position).getChildren());
            toActivity(intent, 5);
        });
    }

    @Override
    public String pageName() {
        return "选择医院-城市";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 5 with result 6 is the normal path back from the district screen.
        if (requestCode == 5 && resultCode == 6) {
            Intent intent = new Intent();
            intent.putExtra("name", data.getStringExtra("name"));
            intent.putExtra("inputName", data.getStringExtra("inputName"));
            intent.putExtra("hospitalId", data.getStringExtra("hospitalId"));
            setResult(4, intent);
            finish();
        } else if (requestCode == 10 && resultCode == 8) {
            Intent intent = new Intent();
            intent.putExtra("name", data.getStringExtra("name"));
            intent.putExtra("inputName", data.getStringExtra("inputName"));
            intent.putExtra("hospitalId", data.getStringExtra("hospitalId"));
            setResult(4, intent);
            finish();
        }
    }
}
