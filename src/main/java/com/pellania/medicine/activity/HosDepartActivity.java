/*
 * Lets the user pick a hospital department from a two-level list, or type a name on a separate
 * input screen, and returns the choice to the caller with result code 4. onCreate sets up a left
 * list of departments and a right list of the selected department's children. initData then
 * fetches the tree through Hospital and preselects the first entries. The fields departList and
 * childrenBeanList are filled by that response and read by both click handlers, which index into
 * them by tapped position.
 */
package com.pellania.medicine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.adapter.DepartLeftAdapter;
import com.pellania.medicine.adapter.DepartRightAdapter;
import com.pellania.medicine.bean.DepartLeft;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityHosDepartBinding;

import java.util.List;

public class HosDepartActivity extends BaseActivity {
    ActivityHosDepartBinding mBinding;
    DepartLeftAdapter leftAdapter;
    DepartRightAdapter rightAdapter;
    /**
     * Children of the department chosen on the left, used by the right-row handler to resolve a
     * tapped position; stays null until initData finds children under the first department or a
     * left row is tapped.
     */
    private List<DepartLeft.ListBean.ChildrenBean> childrenBeanList;
    /**
     * Department tree from the last successful load; null until the response arrives, and both
     * click handlers index into it.
     */
    private List<DepartLeft.ListBean> departList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityHosDepartBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());


        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.recyclerLeft.setLayoutManager(manager);
        leftAdapter = new DepartLeftAdapter(null);
        mBinding.recyclerLeft.setAdapter(leftAdapter);

        LinearLayoutManager rightManager = new LinearLayoutManager(this);
        mBinding.recyclerRight.setLayoutManager(rightManager);
        rightAdapter = new DepartRightAdapter(null);
        mBinding.recyclerRight.setAdapter(rightAdapter);
        // The response handler writes to leftAdapter and rightAdapter, so it runs only after they
        // are assigned above.
        initData();

        // Clearing every department's flag before setting the tapped one leaves a single checked
        // left row; the tapped department's children then become both the right list and
        // childrenBeanList.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (DepartLeft.ListBean list : departList) {
                list.setIscheck(false);
            }
            departList.get(position).setIscheck(true);

            leftAdapter.setNewData(departList);
            leftAdapter.notifyDataSetChanged();

            rightAdapter.setNewData(departList.get(position).getChildren());
            childrenBeanList = departList.get(position).getChildren();
            rightAdapter.notifyDataSetChanged();

        });

        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When childrenBeanList is null or empty, the else branch treats the tapped
                // position as an index into the first department's children instead.
                if (childrenBeanList != null && childrenBeanList.size() > 0) {
                    for (DepartLeft.ListBean.ChildrenBean childrenBean : childrenBeanList) {
                        childrenBean.setIscheck(false);
                    }
                    childrenBeanList.get(position).setIscheck(true);;

                    rightAdapter.setNewData(childrenBeanList);
                    rightAdapter.notifyDataSetChanged();

                    // The chosen child's id and label go back under result code 4 with an empty
                    // inputName, and the screen closes.
                    Intent intent = new Intent();

                    intent.putExtra("hospitalDepartmentId", childrenBeanList.get(position).getId());
                    intent.putExtra("name", childrenBeanList.get(position).getLabel());
                    intent.putExtra("inputName", "");
                    setResult(4, intent);
                    finish();
                } else {
                    for (DepartLeft.ListBean.ChildrenBean childrenBean : departList.get(0).getChildren()) {
                        childrenBean.setIscheck(false);
                    }
                    departList.get(0).getChildren().get(position).setIscheck(true);

                    rightAdapter.setNewData(departList.get(0).getChildren());
                    rightAdapter.notifyDataSetChanged();

                    Intent intent = new Intent();
                    intent.putExtra("hospitalDepartmentId", departList.get(0).getChildren().get(position).getId());
                    intent.putExtra("name", departList.get(0).getChildren().get(position).getLabel());
                    intent.putExtra("inputName", "");
                    setResult(4, intent);
                    finish();
                }

            }
        });

        mBinding.txInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HosDepartActivity.this, InputActivity.class);
                // Request code 7 is what onActivityResult matches to recognise a reply from this
                // input screen.
                intent.putExtra("type", "2");
                startActivityForResult(intent, 7);
            }
        });

    }

    /**
     * Loads all departments. On code 0 the first department and its first child are preselected;
     * otherwise the server or failure message is shown.
     */
    public void initData() {
        Hospital.getInstance().getDepartmentListAll(new YResultCallback() {
            @Override
            public void result(YResultBean result) {
                super.result(result);
                // Code 0 means success; any other code shows the message carried by the result,
                // including the failure text from Hospital.
                if (result.code == 0) {
                    DepartLeft departLeft = (DepartLeft) result.data;
                    departList = departLeft.getList();

                    // An empty or missing list leaves both adapters as they were.
                    if (departList != null && departList.size() > 0) {
                        departList.get(0).setIscheck(true);
                        leftAdapter.setNewData(departList);

                        rightAdapter.setNewData(departList.get(0).getChildren());
                        // If the first department has no children, childrenBeanList stays unset
                        // and the right-row handler falls back to the first department's list.
                        if (departList.get(0).getChildren() != null && departList.get(0).getChildren().size() > 0) {
                            departList.get(0).getChildren().get(0).setIscheck(true);

                            // the right list shows the first department's children
                            childrenBeanList = departList.get(0).getChildren();
                        }
                    }
                } else {

                    Toast.makeText(HosDepartActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 from the input screen is forwarded; the typed name and inputName pass
        // through and the department id is fixed at "0", so the caller receives the same three
        // extras as for a list pick.
        if (requestCode == 7 && resultCode == 4) {
            Intent intent = new Intent();
            intent.putExtra("name", data.getStringExtra("name"));
            intent.putExtra("inputName", data.getStringExtra("inputName"));
            intent.putExtra("hospitalDepartmentId", "0");
            setResult(4, intent);
            finish();
        }
    }
}
