/*
 * Third step of the hospital picker: it lists the districts of the chosen city, received as a
 * serialized Label list. Tapping a district forwards the province id, the city id and the
 * district's id and name to HospitalFourActivity under request code 7. A code-8 answer from that
 * screen is copied into a new intent and returned upward with result code 6, which is the code
 * HospitalTwoActivity expects.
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

import java.util.List;

public class HospitalThreeActivity extends BaseActivity {

    ActivityHospitalBinding mBinding;
    LabelAdapter areaAdapter;
    private List<Label> areaList;
    /**
     * The province and city ids are only passed down the chain; this screen filters nothing by
     * them.
     */
    private String provinceId;
    private String cityId;
    private String cityName;

    @Override
    public String logContent() {
        return "城市：" + StringUtil.trim(cityName);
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
        // Every level of the picker uses the same layout, so each screen sets its own heading
        // text.
        mBinding.textSelect.setText("按地区选择医院");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        areaAdapter = new LabelAdapter(null);
        mBinding.recyclerview.setAdapter(areaAdapter);

        mBinding.txInput.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        provinceId = getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId");
        cityName = getIntent().getStringExtra("cityName");
        // Reads back the children list that HospitalTwoActivity put in as Serializable; the cast
        // to List<Label> is unchecked.
        areaList = (List<Label>) getIntent().getSerializableExtra("areaList");
        // A missing or empty list leaves the adapter with no data.
        if (CollectionUtil.isNotEmpty(areaList)) {
            areaAdapter.setNewData(areaList);
        }
    }

    @Override
    public void initEvent() {
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, HospitalFourActivity.class);
            intent.putExtra("provinceId", provinceId);
            intent.putExtra("cityId", cityId);
            intent.putExtra("districtId", areaList.get(position).getValue());
            intent.putExtra("districtName", areaList.get(position).getLabel());
            toActivity(intent, 7);
        });
    }

    @Override
    public String pageName() {
        return "选择医院-地区";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other pair of request and result codes is ignored, and the screen stays open.
        if (requestCode == 7 && resultCode == 8) {
            Intent intent = new Intent();
            intent.putExtra("name", data.getStringExtra("name"));
            intent.putExtra("inputName", data.getStringExtra("inputName"));
            intent.putExtra("hospitalId", data.getStringExtra("hospitalId"));
            setResult(6, intent);
            finish();
        }
    }
}
