/*
 * Shows a paged, swipe-refreshable list of members from User.getInstance().getList, ten per page.
 * It uses the same replace-or-append paging as the statistics screen: refresh resets currentPage
 * to 1, load more increments it, and a failed request steps it back. Tapping a row opens
 * RecordsActivity for that member's id, and the txMedical view opens MedicalActivity.
 */
package com.pellania.medicine.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.PatientAdapter;
import com.pellania.medicine.bean.MemberBean;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityPatientBinding;

import java.util.List;

//我的患者
public class MyPatientActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    ActivityPatientBinding mBinding;
    /**
     * All rows loaded so far. It is the same list the adapter holds, so a clicked row's position
     * indexes into it directly.
     */
    private List<MemberBean.ListBean> listBeanList;
    PatientAdapter patientAdapter;
    /**
     * 1-based page number for the next request.
     */
    private int currentPage=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityPatientBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        // initRecView must run first because the request callback uses patientAdapter.
        initRecView();
        initData();
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        mBinding.txMedical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MyPatientActivity.this,MedicalActivity.class);
                startActivity(intent);
            }
        });
    }

    public void initData(){
        // Code 0 is handled as success. Any other code shows the message, stops the spinner and
        // rolls the page back.
        User.getInstance().getList(String.valueOf(currentPage),"10",new YResultCallback() {
            @Override
            public void result(YResultBean bean) {
                super.result(bean);
                if (bean.code==0){
                    MemberBean data=(MemberBean)bean.data;
                    if (data.getList()!=null&&data.getList().size()>0){
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        if (currentPage == 1) {
                            // Page 1 takes the response list itself; later pages append into it.
                            listBeanList = data.getList();
                            patientAdapter.setNewData(listBeanList);
                        } else {
                            listBeanList.addAll(data.getList());
                            patientAdapter.setNewData(listBeanList);
                        }
                        patientAdapter.setEnableLoadMore(true);
                        patientAdapter.loadMoreComplete();
                        // The adapter turns load more back off if the rows do not fill the
                        // RecyclerView.
                        patientAdapter.disableLoadMoreIfNotFullPage();
                    }
                    else {
                        // An empty first page shows the empty layout; an empty later page just
                        // ends load more.
                        if (currentPage == 1) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            patientAdapter.setNewData(null);
                            patientAdapter.setEmptyView(getEmptyView());
                        }
                        patientAdapter.loadMoreEnd();
                    }
                }
                else{
                    showToast(bean.msg);
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    // Keeps a failed load-more retryable. After page 2 fails, currentPage returns
                    // to 1, and the next load-more asks for page 2 again.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    patientAdapter.loadMoreFail();
                }
            }
        });
    }
    private View getEmptyView() {
        // Inflated with the RecyclerView's parent for layout params but not attached; setEmptyView
        // places it.
        View empty = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
        TextView tvErrorMessage = empty.findViewById(R.id.errorMessage);
        return empty;
    }

    public void initRecView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(manager);
        patientAdapter= new PatientAdapter(null);
        patientAdapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        // Load more stays off until the first non-empty page arrives.
        patientAdapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(patientAdapter);
        patientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(MyPatientActivity.this, RecordsActivity.class);
                // Passes the tapped member's id to RecordsActivity under the key memberId.
                intent.putExtra("memberId",listBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so the next response replaces the list.
        currentPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances one page; a failed request steps it back.
        currentPage++;
        initData();
    }
}
