/*
 * Lists the current user's members ten per page, with pull-to-refresh and load-more, and links to
 * the medication statistics screen and to each member's history. patientList accumulates pages:
 * page one replaces it and later pages are appended. The item-child tap handler reads it by
 * position to pass the id and nickname to MedicalHistoryActivity. initData performs the fetch and
 * is reused by onRefresh and onLoadMoreRequested after they adjust currentPage.
 */
package com.pellania.medicine.mine.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.patient.PatientAdapter;
import com.pellania.medicine.api.MemberApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMyPatientBinding;
import com.pellania.medicine.entity.patient.Patient;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;

import java.util.List;

public class MyPatientActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * This is the 1-based page last requested. Refresh resets it to 1, load-more increments it,
     * and a failed load-more decrements it.
     */
    private int currentPage = 1;

    ActivityMyPatientBinding mBinding;
    PatientAdapter patientAdapter;
    private List<Patient> patientList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMyPatientBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public String pageName() {
        return "分享历史";
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        patientAdapter = new PatientAdapter(null);
        // Load-more is off until the first non-empty page, so it cannot fire before any data has
        // loaded.
        patientAdapter.setEnableLoadMore(false);
        mBinding.recyclerView.setAdapter(patientAdapter);
    }

    @Override
    public void initData() {
        // The page is captured so the callback decides between replacing and appending from the
        // request it belongs to.
        final int page = currentPage;
        MemberApi.listMember(currentPage,10,result->{
            //停止刷新
            mBinding.swipeRefreshLayout.setRefreshing(false);
            ListResult<Patient> listResult = GsonUtil.parseListResult(result,Patient.class);
            if(listResult.isSuccess()){
                List<Patient> resultData = listResult.getData();
                if(CollectionUtil.isNotEmpty(resultData)){
                    // For example, page 1 with 10 members replaces the list, and page 2 with 3
                    // members brings it to 13.
                    if(page == 1){
                        patientList = resultData;
                    }else{
                        patientList.addAll(resultData);
                    }
                    patientAdapter.setNewData(patientList);
                    //开启loadmore监听功能必须，前面设置了setEnableLoadMore(false);
                    patientAdapter.setEnableLoadMore(true);
                    patientAdapter.loadMoreComplete();//结束加载
                    // This turns load-more off again when the rows do not fill the screen, so it
                    // does not keep firing.
                    patientAdapter.disableLoadMoreIfNotFullPage();
                }else{
                    //查询第一页就没有数据，则提示
                    if (page == 1) {
                        patientAdapter.setNewData(null);
                        patientAdapter.setEmptyView(getEmptyView());
                    }
                    patientAdapter.loadMoreEnd();
                }
            }else {
                showShortToast(listResult.getMsg());
                // A failed load-more steps the page back so that the next load-more asks for the
                // same page again.
                if (currentPage > 1) {
                    currentPage--;
                    patientAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void initEvent() {
        //设置下拉刷新事件
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        patientAdapter.setOnLoadMoreListener(this,mBinding.recyclerView);
        // This opens the medication statistics screen, which does not depend on any selected
        // member.
        mBinding.txMedical.setOnClickListener(view->{
            toActivity(new Intent(context,MedicalCollectActivity.class));
        });
        //查看详情
        patientAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context,MedicalHistoryActivity.class);
            // MedicalHistoryActivity reads these two extras under exactly these keys.
            intent.putExtra("memberId",patientList.get(position).getId());
            intent.putExtra("memberName",patientList.get(position).getNickName());
            toActivity(intent);
        });
    }
    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 so the response replaces the whole list.
        currentPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        initData();
    }

    private View getEmptyView(){
        return getLayoutInflater().inflate(R.layout.layout_empty,(ViewGroup) mBinding.recyclerView.getParent(),false);
    }
}
