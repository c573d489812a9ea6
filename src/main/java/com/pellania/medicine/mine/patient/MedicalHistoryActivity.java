/*
 * Shows one member's order history ten rows per page, with pull-to-refresh and load-more. The
 * member id and name come from the intent. The id is sent with each request and also returned by
 * relationId, and the name feeds logContent. initData performs the whole fetch and is reused by
 * onRefresh and onLoadMoreRequested after they set currentPage, and each row's time is rewritten
 * to a year-and-month string before it is shown.
 */
package com.pellania.medicine.mine.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.hutool.core.date.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.patient.MedicalHistoryAdapter;
import com.pellania.medicine.api.MemberApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMedicalHistoryBinding;
import com.pellania.medicine.entity.OrderItem;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;

import java.util.List;

public class MedicalHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{

    private int currentPage = 1;

    ActivityMedicalHistoryBinding mBinding;
    MedicalHistoryAdapter medicalHistoryAdapter;
    private String memberId;
    private String memberName;
    private List<OrderItem> orderItemList;
    @Override
    public String logContent() {
        // The nickname is appended to a label; a missing name produces the text null through
        // string concatenation.
        return "昵称：" + memberName;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMedicalHistoryBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public String pageName() {
        return "历史记录";
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        medicalHistoryAdapter = new MedicalHistoryAdapter(null);
        medicalHistoryAdapter.setEnableLoadMore(false);
        mBinding.recyclerView.setAdapter(medicalHistoryAdapter);
    }

    @Override
    public void initData() {
        // Both values are read from the intent again on every page request, giving the same values
        // each time.
        this.memberId = getIntent().getStringExtra("memberId");
        this.memberName = getIntent().getStringExtra("memberName");
        // This holds the requested page so the callback can decide between replacing and appending
        // even if currentPage changes meanwhile.
        final int page = currentPage;
        MemberApi.listOrderHistory(memberId,currentPage,10,result->{
            //停止刷新
            mBinding.swipeRefreshLayout.setRefreshing(false);
            ListResult<OrderItem> listResult = GsonUtil.parseListResult(result,OrderItem.class);
            if(listResult.isSuccess()){
                List<OrderItem> resultData = listResult.getData();
                if(CollectionUtil.isNotEmpty(resultData)){
                    for(OrderItem orderItem:resultData){
                        // Each time is parsed with hutool's DateUtil.parse and reformatted in
                        // place to year and month, so appended rows are formatted before they join
                        // the list.
                        orderItem.setTime(DateUtil.parse(orderItem.getTime()).toString("yyyy年MM月"));
                    }
                    if(page == 1){
                        orderItemList = resultData;
                    }else{
                        orderItemList.addAll(resultData);
                    }
                    medicalHistoryAdapter.setNewData(orderItemList);
                    //开启loadmore监听功能必须，前面设置了setEnableLoadMore(false);
                    medicalHistoryAdapter.setEnableLoadMore(true);
                    medicalHistoryAdapter.loadMoreComplete();//结束加载
                    medicalHistoryAdapter.disableLoadMoreIfNotFullPage();
                }else{
                    //查询第一页就没有数据，则提示
                    if (page == 1) {
                        medicalHistoryAdapter.setNewData(null);
                        medicalHistoryAdapter.setEmptyView(getEmptyView());
                    }
                    medicalHistoryAdapter.loadMoreEnd();
                }
            }else {
                showShortToast(listResult.getMsg());
                // A failed load-more steps the page back so the next attempt requests the same
                // page again.
                if (currentPage > 1) {
                    currentPage--;
                    medicalHistoryAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void initEvent() {
        //设置下拉刷新事件
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Load-more stays disabled until a non-empty page arrives, whatever listener is registered
        // here.
        medicalHistoryAdapter.setOnLoadMoreListener(this,mBinding.recyclerView);
    }
    @Override
    public void onRefresh() {
        // Both handlers set currentPage before calling initData, which reads it for the request
        // and the snapshot.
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
    @Override
    public String relationId() {
        // This returns the member id taken from the intent, or null if it was not supplied.
        return memberId;
    }
}
