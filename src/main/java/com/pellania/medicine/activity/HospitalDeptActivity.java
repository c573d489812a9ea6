/*
 * Lets the user pick a hospital department from a two-pane list fetched through HospitalApi: the
 * left pane holds top-level departments and the right pane holds the children of whichever one is
 * checked. The checked flag on each Label drives the highlight, so each click clears every flag in
 * its list, sets the tapped one and refreshes the adapter. Tapping a child returns its label and
 * value with result code 4 and finishes. The manual-entry button instead opens InputActivity with
 * request code 7 and relays the typed name with department id "0".
 */
package com.pellania.medicine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pellania.medicine.adapter.DepartLeftAdapter;
import com.pellania.medicine.adapter.DepartRightAdapter;
import com.pellania.medicine.api.HospitalApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityHospitalDeptBinding;
import com.pellania.medicine.entity.Label;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;

import java.util.List;

public class HospitalDeptActivity extends BaseActivity {

    ActivityHospitalDeptBinding mBinding;
    DepartLeftAdapter leftAdapter;
    DepartRightAdapter rightAdapter;
    private List<Label> deptList;
    /**
     * The child list currently shown on the right. The right-pane click handler reads positions
     * against it, so it must be replaced whenever the left selection changes.
     */
    private List<Label> childList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityHospitalDeptBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerLeft.setLayoutManager(linearLayoutManager);
        leftAdapter = new DepartLeftAdapter(null);
        mBinding.recyclerLeft.setAdapter(leftAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        mBinding.recyclerRight.setLayoutManager(linearLayoutManager2);
        rightAdapter = new DepartRightAdapter(null);
        mBinding.recyclerRight.setAdapter(rightAdapter);
    }

    @Override
    public void initData() {
        HospitalApi.listHospitalDept((response) -> {
            ListResult listResult = GsonUtil.parseListResult(response, Label.class);
            // A code of 0 means success; any other code shows the server message as a toast and
            // leaves both panes empty.
            if (listResult.getCode() == 0) {
                deptList = listResult.getData();
                if (deptList != null && deptList.size() > 0) {
                    // The first department is pre-checked and its children are shown, so the right
                    // pane is filled before any tap.
                    deptList.get(0).setChecked(true);
                    leftAdapter.setNewData(deptList);

                    //右侧列表
                    List<Label> subList = deptList.get(0).getChildren();
                    rightAdapter.setNewData(subList);

                    // childList is assigned only when the first department has children; with none
                    // it stays null, and the emptiness check in the right-pane listener ignores
                    // taps.
                    if (subList != null && subList.size() > 0) {
                        subList.get(0).setChecked(true);
                        childList = subList;
                    }
                }
            } else {
                showShortToast(listResult.getMsg());
            }
        });
    }

    @Override
    public void initEvent() {
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Example: with three departments and a tap at position 2, all three flags go false
            // and then item 2 is set true, so exactly one stays checked.
            for (Label item : deptList) {
                item.setChecked(false);
            }
            deptList.get(position).setChecked(true);
            leftAdapter.notifyDataSetChanged();

            //右侧列表
            childList = deptList.get(position).getChildren();
            rightAdapter.setNewData(childList);
            rightAdapter.notifyDataSetChanged();
        });

        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Guards against a null or empty childList, which happens when the checked department
            // has no children.
            if (CollectionUtil.isNotEmpty(childList)) {
                for (Label item : childList) {
                    item.setChecked(false);
                }
                childList.get(position).setChecked(true);
                rightAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("name", childList.get(position).getLabel());
                // A picked department carries an empty inputName, while the manual path below
                // carries an empty name instead.
                intent.putExtra("inputName", "");
                intent.putExtra("hospitalDeptId", childList.get(position).getValue());
                setResult(4, intent);
                finish();

                // The log runs after finish(); finish only schedules teardown, so childList is
                // still readable here.
                this.operateLog("click", "", "科室Id：" + childList.get(position).getValue()
                        + "；科室名称：" + childList.get(position).getLabel());
            }
        });

        mBinding.txInput.setOnClickListener(v -> {
            Intent intent = new Intent(context, InputActivity.class);
            intent.putExtra("type", "2");//1.医院；2.科室
            toActivity(intent, 7);
        });
    }

    @Override
    public String pageName() {
        return "选择科室";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only InputActivity's code-4 answer is relayed; the id "0" marks the department as typed
        // in rather than chosen from the list.
        if (requestCode == 7 && resultCode == 4) {
            Intent intent = new Intent();
            intent.putExtra("name", "");
            intent.putExtra("inputName", data.getStringExtra("inputName"));
            intent.putExtra("hospitalDeptId", "0");
            setResult(4, intent);
            finish();
        }
    }
}
