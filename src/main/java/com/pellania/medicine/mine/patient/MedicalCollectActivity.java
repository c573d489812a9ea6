/*
 * Shows a paged medication statistics list, filtered by an optional start and end date, with a
 * side filter popup to set the range. The popup is built in initView, and its two date text views
 * are the only store of the range. loadOrderCollect reads them for every request, while the
 * quick-range grid and the date pickers write them, and only the submit button reloads from page
 * one. currentPage is shared by refresh, load-more and submit, and each request captures it so
 * that its callback can tell a first page, which replaces the list, from a later page, which is
 * appended. Quick-range options are fetched once at start into orderQueryList.
 */
package com.pellania.medicine.mine.patient;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.hutool.core.date.DateUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.patient.MedicalCollectAdapter;
import com.pellania.medicine.adapter.patient.MedicalSearchAdapter;
import com.pellania.medicine.api.MemberApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMedicalCollectBinding;
import com.pellania.medicine.entity.OrderItem;
import com.pellania.medicine.entity.OrderQuery;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.interfaces.CallBackListener;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.Calendar;
import java.util.List;

public class MedicalCollectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * This is the 1-based number of the last requested page. It is incremented before a load-more
     * request and stepped back when that request fails.
     */
    private int currentPage = 1;

    ActivityMedicalCollectBinding mBinding;
    MedicalCollectAdapter medicalCollectAdapter;
    MedicalSearchAdapter medicalSearchAdapter;
    private List<OrderItem> orderItemList;
    private List<OrderQuery> orderQueryList;
    //搜索筛选弹窗
    PopupWindow filterPopup;
    View filterView;
    TextView tx_start_time;
    TextView tx_end_time;
    TimePickerView pvCustomTime;//自定义时间选择器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMedicalCollectBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public String pageName() {
        return "用药统计";
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        medicalCollectAdapter = new MedicalCollectAdapter(null);
        // Load-more stays off until a non-empty page arrives, so the listener cannot fire on an
        // empty list before any data is loaded.
        medicalCollectAdapter.setEnableLoadMore(false);
        mBinding.recyclerView.setAdapter(medicalCollectAdapter);
        //初始化搜索弹窗
        initSearchDialog();
    }

    @Override
    public void initData() {
        //加载列表
        loadOrderCollect();
        //加载搜索列表
        loadOrderQuery();
    }

    @Override
    public void initEvent() {
        //设置分页加载事件
        medicalCollectAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        //设置下拉刷新事件
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        //设置搜索事件
        mBinding.txSearch.setOnClickListener(view->{
            showSearchDialog(orderQueryList);
        });
    }
    @Override
    public void onRefresh() {
        currentPage = 1;
        loadOrderCollect();
    }
    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        loadOrderCollect();
    }
    //加载列表
    private void loadOrderCollect(){
        // This holds the page being requested; the callback compares it with 1 instead of reading
        // currentPage, which can change before the response arrives.
        final int page = currentPage;
        // Both dates are read from the filter views at request time, so a range that was picked
        // but not submitted is still used by a later refresh or load-more. The page size is fixed
        // at 10.
        MemberApi.listOrderCollect(StringUtil.trim(tx_start_time),StringUtil.trim(tx_end_time)
                ,currentPage, 10,result->{
            //停止刷新
            mBinding.swipeRefreshLayout.setRefreshing(false);
            // The spinner is stopped on every outcome, so loads started by pull-to-refresh and by
            // submit both end it.
            ListResult<OrderItem> listResult = GsonUtil.parseListResult(result,OrderItem.class);
            if(listResult.isSuccess()){
                List<OrderItem> resultData = listResult.getData();
                if(CollectionUtil.isNotEmpty(resultData)){
                    // For example, page 1 with 10 rows replaces the list, and page 2 with 4 rows
                    // is appended, giving 14 rows.
                    if(page == 1){
                        orderItemList = resultData;
                    }else{
                        orderItemList.addAll(resultData);
                    }
                    medicalCollectAdapter.setNewData(orderItemList);
                    //开启loadmore监听功能必须，前面设置了setEnableLoadMore(false);
                    medicalCollectAdapter.setEnableLoadMore(true);
                    medicalCollectAdapter.loadMoreComplete();//结束加载
                    // If the rows do not fill the screen, load-more is turned off again so that it
                    // does not keep firing by itself.
                    medicalCollectAdapter.disableLoadMoreIfNotFullPage();
                }else{
                    //查询第一页就没有数据，则提示
                    if (page == 1) {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        medicalCollectAdapter.setNewData(null);
                        medicalCollectAdapter.setEmptyView(getEmptyView());
                    }
                    medicalCollectAdapter.loadMoreEnd();
                }
            }else {
                // When a load-more fails, the page is stepped back so the next attempt asks for
                // the same page again. For example, if page 3 fails, currentPage returns to 2 and
                // the next load-more requests 3.
                if (currentPage > 1) {
                    currentPage--;
                    medicalCollectAdapter.loadMoreFail();
                }
                showShortToast(listResult.getMsg());
            }
        });
    }
    //加载搜索列表
    private void loadOrderQuery(){
        MemberApi.listOrderCollectQuery(result->{
            ListResult<OrderQuery> listResult = GsonUtil.parseListResult(result,OrderQuery.class);
            if(listResult.isSuccess()){
                // The list is stored only on success, and the filter popup shows whatever list is
                // held here when it opens.
                orderQueryList = listResult.getData();
            }else{
                showShortToast(listResult.getMsg());
            }
        });
    }
    /**
     * 初始化搜索弹窗
     */
    private void initSearchDialog(){
        //加载弹窗布局
        filterView = getLayoutInflater().inflate(R.layout.layout_medical_collect_filter,null);
        //获取弹窗组件
        RecyclerView recyclerView = filterView.findViewById(R.id.recycler_category);
        tx_start_time = filterView.findViewById(R.id.tx_start_time);
        tx_end_time = filterView.findViewById(R.id.tx_end_time);
        TextView reset = filterView.findViewById(R.id.reset);
        TextView submit = filterView.findViewById(R.id.submit);
        //设置开始时间点击事件
        tx_start_time.setOnClickListener(view->{
            // The current text is passed in so the picker opens at the date already chosen.
            showTimePicker(StringUtil.trim(tx_start_time),date -> tx_start_time.setText(date));
        });
        //设置结束时间点击事件
        tx_end_time.setOnClickListener(view->{
            showTimePicker(StringUtil.trim(tx_end_time),date -> tx_end_time.setText(date));
        });
        //设置重置点击
        reset.setOnClickListener(view->{
            // Reset only clears the two dates; the list is not reloaded until submit, and the
            // checked quick option is left as it is.
            tx_start_time.setText("");
            tx_end_time.setText("");

            operateLog("click","reset_medical_collect","清空筛选");
        });
        //设置提交点击
        submit.setOnClickListener(view->{
            //查询数据
            currentPage = 1;
            loadOrderCollect();
            filterPopup.dismiss();

            operateLog("click","confirm_medical_collect","确定筛选：" + StringUtil.trim(tx_start_time)
                    + "~" + StringUtil.trim(tx_end_time));
        });
        medicalSearchAdapter = new MedicalSearchAdapter(null);
        // Quick-range options are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(medicalSearchAdapter);
        //快速选择时间
        medicalSearchAdapter.setOnItemClickListener((adapter,view,position)->{
            // Every option is unchecked and then the tapped one is checked, so at most one is
            // checked at a time. Position indexes orderQueryList, which is the list given to the
            // adapter in showSearchDialog.
            for(OrderQuery record:orderQueryList){
                record.setChecked(false);
            }
            OrderQuery select = orderQueryList.get(position);
            select.setChecked(true);
            medicalSearchAdapter.notifyDataSetChanged();
            //修改开始时间、结束时间
            tx_start_time.setText(select.getStartTime());
            tx_end_time.setText(select.getEndTime());
        });

        FrameLayout frameLayout = filterView.findViewById(R.id.frame_layout);
        //空白处关闭弹窗
        frameLayout.setOnClickListener(view->{
            filterPopup.dismiss();
        });
        //创建弹窗
        filterPopup = new PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
    }
    //弹出搜索弹窗
    private void showSearchDialog(List<OrderQuery> data){
        // The adapter gets the current list on every open, so options that arrive after start
        // still appear. The panel is shown against the right edge.
        medicalSearchAdapter.setNewData(data);
        filterPopup.showAtLocation(filterView, Gravity.RIGHT,0,0);
    }
    //显示时间选择弹窗
    private void showTimePicker(String time,CallBackListener<String> callBackListener){
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The picker defaults to the current time when the field is empty; otherwise the text is
        // parsed with hutool's DateUtil.parseDate.
        if(StringUtil.isNotEmpty(time)){
            selectedDate.setTime(DateUtil.parseDate(time));
        }
        // 进行自定义时间选择器对象的相关设置
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            //选中事件
            callBackListener.callback(DateUtil.formatDate(date));
        }).setDate(selectedDate)
                .setLayoutRes(R.layout.picker_custom_time, v -> {
                    View tvFinish = v.findViewById(R.id.tv_finish);
                    tvFinish.setOnClickListener(v1 -> {
                        // returnData sends the wheel's date to the selection listener above, and
                        // the picker is then dismissed; cancel only dismisses, with no callback.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    View ivCancel = v.findViewById(R.id.iv_cancel);
                    ivCancel.setOnClickListener(v1 -> {
                        pvCustomTime.dismiss();
                    });
                })
                .setDecorView((ViewGroup) filterView)
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(1.6f)
                .setContentTextSize(17)
                .isCenterLabel(false)
                .build();
        pvCustomTime.show();
    }

    private View getEmptyView(){
        // The view is inflated against the RecyclerView's parent to get layout params but is not
        // attached; the adapter attaches it as the empty view.
        return getLayoutInflater().inflate(R.layout.layout_empty,(ViewGroup) mBinding.recyclerView.getParent(),false);
    }
}
