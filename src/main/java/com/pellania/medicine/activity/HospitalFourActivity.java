/*
 * Final step of the hospital picker: it fetches the hospitals for the province, city and district
 * ids passed in the intent and lists them. Tapping a hospital returns its name and id with result
 * code 8. Tapping the manual-input entry opens InputActivity with request code 9, and a typed name
 * comes back the same way with hospital id "0" and an empty name. HospitalThreeActivity matches
 * result code 8 to relay the choice further up.
 */
package com.pellania.medicine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellania.medicine.adapter.HospitalAdapter;
import com.pellania.medicine.api.HospitalApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityHospitalBinding;
import com.pellania.medicine.entity.Hospital;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class HospitalFourActivity extends BaseActivity {

    ActivityHospitalBinding mBinding;
    HospitalAdapter hospitalAdapter;
    private List<Hospital> hospitalList;
    private String districtName;

    /**
     * Log text naming the district passed in by the previous screen.
     */
    @Override
    public String logContent() {
        return "地区：" + StringUtil.trim(districtName);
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
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        hospitalAdapter = new HospitalAdapter(null);
        // The listener is set before the list arrives; positions index into hospitalList, which is
        // filled by the fetch in initData.
        hospitalAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("name", hospitalList.get(position).getName());
            intent.putExtra("inputName", "");
            intent.putExtra("hospitalId", hospitalList.get(position).getId());
            setResult(8, intent);
            finish();

            this.operateLog("click", "select_hospital", "医院Id：" + hospitalList.get(position).getId()
                    + "；医院名称：" + hospitalList.get(position).getName());
        });
        mBinding.recyclerview.setAdapter(hospitalAdapter);

        // Unlike the earlier steps, this screen hides the heading text and shows the manual-input
        // entry.
        mBinding.textSelect.setVisibility(View.GONE);
        mBinding.txInput.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        String provinceId = getIntent().getStringExtra("provinceId");
        String cityId = getIntent().getStringExtra("cityId");
        String districtId = getIntent().getStringExtra("districtId");
        // districtName is kept in a field because logContent reads it.
        districtName = getIntent().getStringExtra("districtName");
        HospitalApi.listHospital(provinceId, cityId, districtId, (response) -> {
            ListResult listResult = GsonUtil.parseListResult(response, Hospital.class);
            // Code 0 is success; otherwise the server message is shown as a toast and the list
            // stays empty.
            if (listResult.getCode() == 0) {
                hospitalList = listResult.getData();
                hospitalAdapter.setNewData(hospitalList);
            } else {
                showShortToast(listResult.getMsg());
            }
        });
    }

    @Override
    public void initEvent() {
        mBinding.txInput.setOnClickListener(v -> {
            Intent intent = new Intent(context, InputActivity.class);
            intent.putExtra("type", "1");//1.医院；2.科室
            toActivity(intent, 9);
        });
    }

    @Override
    public String pageName() {
        return "选择医院-医院";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Relays only a code-4 answer from InputActivity, rewriting the result code to 8 so the
        // district screen treats it like a pick from the list.
        if (requestCode == 9 && resultCode == 4) {
            Intent intent = new Intent();
            intent.putExtra("name", "");
            intent.putExtra("inputName", data.getStringExtra("inputName"));
            intent.putExtra("hospitalId", "0");
            setResult(8, intent);
            finish();
        }
    }
}
