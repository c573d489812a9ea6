/*
 * Shows a paged, swipe-refreshable list of rows fetched from
 * User.getInstance().getListStatisticsForApp, filtered by a start and end time. Tapping the search
 * text loads preset ranges. If any come back, a full-screen popup opens where the user picks a
 * preset or sets each bound with a date picker; submit or reset then restarts from page 1.
 * startTime, endTime and currentPage are shared state that every request reads, so each path sets
 * them before calling initData. The adapter must exist (initRecView) before the first response
 * arrives.
 */
package com.pellania.medicine.mine;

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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.MedicalAdapter;
import com.pellania.medicine.adapter.MedicalSearchAdapter;
import com.pellania.medicine.bean.ExamInfoBean;
import com.pellania.medicine.bean.MedicalBean;
import com.pellania.medicine.bean.MedicalSearchBean;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityMedicalBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own refresh listener (pull-down returns to page 1) and load-more listener (advances
 * one page); both lead into initData.
 */
public class MedicalActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    ActivityMedicalBinding mBinding;
    /**
     * Rows shown so far. Page 1 replaces it with the response's own list object, later pages are
     * appended to that same list, and the result is handed back to the adapter each time.
     */
    private List<MedicalBean.ListBean> listBeanList;
    MedicalAdapter adapter;
    private List<ExamInfoBean.ListBean> beanList = new ArrayList<>();
    /**
     * 1-based page number sent with every request; each page asks for 10 rows.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMedicalBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        // The adapter is created before the first request so the response callback has an adapter
        // to fill.
        initRecView();
        initData();
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        mBinding.txSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getQueryInfo();
            }
        });
    }
    //获取时间选择器选项
    public void getQueryInfo(){
        // Fetches the preset time ranges. The popup opens only when the call returns code 0 with
        // at least one entry; any other code shows the returned message instead.
        User.getInstance().getQueryInfo(new YResultCallback() {
            @Override
            public void result(YResultBean bean) {
                super.result(bean);
                if (bean.code==0){
                    MedicalSearchBean data=(MedicalSearchBean)bean.data;
                    if (data.getList()!=null&&data.getList().size()>0){
                        showSearchDialog(data.getList());
                    }
                }
                else {
                    showToast(bean.msg);
                }
            }
        });
    }
    /**
     * Views of the search popup, reassigned each time showSearchDialog runs. The date picker later
     * reads view and the two time text views, so it only works after the popup has been built.
     */
    MedicalSearchAdapter medicalSearchAdapter;
    View view;
    FrameLayout framelayout;
    PopupWindow payWindow;
    TextView tx_start_time,tx_end_time;
    /**
     * Builds the filter popup from the preset list and shows it. The reset, submit, preset and
     * backdrop handlers all close or update this same payWindow.
     */
    public void showSearchDialog(List<MedicalSearchBean.ListBean> mlist){
        view = getLayoutInflater().inflate(R.layout.search_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        tx_start_time = view.findViewById(R.id.tx_start_time);
        tx_end_time = view.findViewById(R.id.tx_end_time);
        TextView reset = view.findViewById(R.id.reset);
        TextView submit = view.findViewById(R.id.submit);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset empties both bounds and reloads from page 1. Submit below reloads page 1
                // with whatever bounds are currently set.
                startTime="";
                endTime="";
                currentPage=1;
                initData();
                payWindow.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPage=1;
                initData();
                payWindow.dismiss();
            }
        });
        tx_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "1" makes the picker write the start bound; any other value writes the end
                // bound.
                initCustomTimePicker("1");
            }
        });
        tx_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initCustomTimePicker("2");
            }
        });
        medicalSearchAdapter=new MedicalSearchAdapter(mlist);
        // Presets are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(medicalSearchAdapter);
        medicalSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every preset is unchecked before the tapped one is checked,
                // then the whole grid redraws.
                for (MedicalSearchBean.ListBean bean:mlist){
                    bean.setIscheck(false);
                }
                mlist.get(position).setIscheck(true);
                medicalSearchAdapter.notifyDataSetChanged();
                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
                // The preset's own start and end strings become both the visible labels and the
                // request filter, replacing any days picked earlier.
                tx_start_time.setText(mlist.get(position).getStartTime());
                tx_end_time.setText(mlist.get(position).getEndTime());
                startTime=mlist.get(position).getStartTime();
                endTime=mlist.get(position).getEndTime();
            }
        });
        // Tapping the framelayout view closes the popup without touching the filter.
        framelayout = view.findViewById(R.id.framelayout);
        framelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWindow.dismiss();
            }
        });
        // -1, -1 is MATCH_PARENT for width and height, and true makes the window focusable.
        payWindow = new PopupWindow(view,-1,-1, true);
        payWindow.showAtLocation(view, Gravity.RIGHT, 0,0);
    }
    /**
     * Time filter sent with every list request. It starts empty, is set by the preset grid or the
     * date picker, and is emptied again by reset.
     */
    private String startTime="";
    private String endTime="";
    private TimePickerView pvCustomTime;
    //显示时间选择器
    public void initCustomTimePicker(String type) {
        // A new picker is built on every call, bound to the type captured here.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2037, 12, 31);
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Runs when returnData() is called from the custom finish button. The chosen day
                // is formatted once for the label and again for the filter field, giving identical
                // text.
                if (type.equals("1")){
                    tx_start_time.setText(getTime(date));
                    startTime=getTime(date);
                }
                else{
                    tx_end_time.setText(getTime(date));
                    endTime=getTime(date);
                }
            }
        })
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish pushes the current
                        // wheel value into onTimeSelect before dismissing; cancel only dismisses,
                        // so the bound stays unchanged.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                    }
                })
                .setLabel("", "", "", "", "", "")
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(17)
                .setDecorView((ViewGroup) view)
                .setLineSpacingMultiplier(1.6f)
                .isCenterLabel(false)
                .build();
        // The picker was given the popup's root as its decor view, so it is drawn inside the
        // popup. setType shows only the year, month and day wheels.
        pvCustomTime.show(tx_start_time);
    }
    /**
     * Formats a picked day as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, using a new formatter per call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    private String getDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    public void initData(){
        // Requests one page of 10 rows using the current filter and page. The response decides
        // whether to replace or append rows, show the empty view, or roll the page back.
        User.getInstance().getListStatisticsForApp(startTime,endTime,String.valueOf(currentPage),"10",new YResultCallback() {
            @Override
            public void result(YResultBean bean) {
                super.result(bean);
                if (bean.code==0){
                    MedicalBean data=(MedicalBean)bean.data;
                    // A non-empty page stops the refresh spinner and either replaces the list
                    // (page 1) or appends to it.
                    if (data.getList()!=null&&data.getList().size()>0){
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        if (currentPage == 1) {
                            listBeanList = data.getList();
                            adapter.setNewData(listBeanList);
                        } else {
                            listBeanList.addAll(data.getList());
                            adapter.setNewData(listBeanList);
                        }
                        // Load more is enabled once a page has data and marked complete for this
                        // round. The adapter then switches it off again if the rows do not fill
                        // the RecyclerView.
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreComplete();
                        adapter.disableLoadMoreIfNotFullPage();
                    }
                    else{
                        // An empty page 1 clears the list and shows the empty layout. An empty
                        // later page only tells the adapter there is no more, and currentPage
                        // stays on that empty page.
                        if (currentPage == 1) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView());
                        }
                        adapter.loadMoreEnd();
                    }
                }
                else{
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    // A failure steps currentPage back so the next load-more asks for the same
                    // page again. If page 3 fails, currentPage returns to 2 and the retry
                    // increments it to 3; page 1 is never decremented.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    adapter.loadMoreFail();
                    showToast(bean.msg);
                }
            }
        });
    }

    private View getEmptyView() {
        // Inflated against the RecyclerView's parent for layout params but not attached (false),
        // since setEmptyView places it.
        View empty = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
        TextView tvErrorMessage = empty.findViewById(R.id.errorMessage);
        return empty;
    }

    public void initRecView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(manager);
        // Starts with no data and with load more off. initData turns load more on after the first
        // non-empty page.
        adapter = new MedicalAdapter(null);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        adapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 with the current time filter, so the next response replaces rather
        // than appends.
        currentPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting; initData undoes this if the request fails.
        currentPage++;
        initData();
    }
}
