/*
 * Shows one product passed in the intent, with its cover and name, and a paged list of its orders
 * that can be narrowed by search text, a date range and a completion status. Each search, clear,
 * filter change and pull to refresh goes through onRefresh, which resets to page one. The
 * adapter's load-more callback advances the page instead. Both then call loadPatientOrder, which
 * reads the current filter fields. Filter state lives in selectedTimeId, startDate, endDate and
 * completeStatus, and orderRequestId makes sure only the newest response updates the screen.
 */
package com.pellania.medicine.mine.right;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.member.RightOrderAdapter;
import com.pellania.medicine.api.DoctorVipApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityRightProductBinding;
import com.pellania.medicine.entity.patient.PatientOrder;
import com.pellania.medicine.entity.patient.PatientOrderResult;
import com.pellania.medicine.entity.patient.PatientProduct;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.interfaces.CallBackListener;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own click, refresh and load-more listener, so the filter views, the swipe layout and
 * the adapter all call back into this class.
 */
public class RightProductActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    ActivityRightProductBinding mBinding;
    RightOrderAdapter rightOrderAdapter;
    PatientProduct product;
    /**
     * Kept as a field so the finish and close buttons, which are wired inside the builder's layout
     * callback, can reach the picker after build returns.
     */
    private TimePickerView pvCustomTime;

    /** 已选时间筛选，为了处理重复选择相同的时间筛选项后，需要取消选择的情况 */
    private int selectedTimeId = -1;
    /** 开始日期 */
    private String startDate = null;
    /** 结束日期 */
    private String endDate = null;
    /** 是否完成，状态筛选条件，false-未完成，true-已完成，null-全部 */
    private Boolean completeStatus = null;

    /** 订单当前页码 */
    private int currentOrderPage = 1;
    /** 订单数据 */
    private List<PatientOrder> patientOrderList;
    /** 最近一次订单请求的序号，只处理最新请求的结果 */
    private int orderRequestId = 0;

    @Override
    public String pageName() {
        return "产品推广清单";
    }

    @Override
    public String logContent() {
        // Gives an empty string before initData reads the product or when the intent carried none.
        return product == null ? "" : "商品名称：" + product.getProductName() + "，销售规格：" + product.getSaleSpecName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRightProductBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // initView must run first, because initData ends with onRefresh, whose callback uses the
        // adapter, and initEvent attaches the load-more listener to that same adapter.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        // 绑定订单列表数据
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.orderRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts with no rows and load-more off; the first non-empty page turns
        // load-more on.
        rightOrderAdapter = new RightOrderAdapter(null);
        rightOrderAdapter.setEnableLoadMore(false);
        mBinding.orderRecyclerView.setAdapter(rightOrderAdapter);
    }

    @Override
    public void initData() {
        // Without a product the header stays unset and no orders are loaded, since each request
        // needs the product's agent and sale spec ids.
        product = (PatientProduct) getIntent().getSerializableExtra("product");
        if (product == null) {
            return;
        }

        // 商品封面
        ImageView ivProductCover = mBinding.ivProductCover;
        if (StringUtil.isNotEmpty(product.getProductCover(), true)) {
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(this).load(product.getProductCover()).apply(options).into(ivProductCover);
        } else {
            ivProductCover.setImageResource(R.mipmap.ic_default_product);
        }
        // 商品名称
        mBinding.tvProductName.setText(StringUtil.emptyIfNull(product.getProductName()));

        // The first load runs with null dates, null status and whatever text the search box
        // already holds.
        onRefresh();
    }

    @Override
    public void initEvent() {
        // 搜索框
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action reloads; returning false leaves every other action
            // to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 隐藏键盘
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                onRefresh();
                operateLog("click", "start_search", "开始搜索：" + StringUtil.trim(mBinding.etSearch));

                return true;
            }

            return false;
        });
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box has text.
                if (StringUtil.isNotEmpty(mBinding.etSearch)) {
                    mBinding.ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClearSearch.setVisibility(View.GONE);
                }
            }
        });
        mBinding.ivClearSearch.setOnClickListener(v -> {
            // Setting empty text also fires afterTextChanged, which hides the clear icon, before
            // the list reloads without a search term.
            mBinding.etSearch.setText("");
            onRefresh();
            operateLog("click", "clear_search", "清空搜索");
        });

        // 时间筛选
        mBinding.tvTodayLayout.setOnClickListener(this);
        mBinding.tvMonthLayout.setOnClickListener(this);
        mBinding.tvMonthFilterLayout.setOnClickListener(this);

        // 状态筛选
        mBinding.tvAllStatus.setOnClickListener(this);
        mBinding.tvProgressStatus.setOnClickListener(this);
        mBinding.tvCompleteStatus.setOnClickListener(this);

        // 刷新
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // 加载更多
        rightOrderAdapter.setOnLoadMoreListener(this, mBinding.orderRecyclerView);
    }

    @Override
    public void onClick(View view) {
        // Time options and status options are checked in two separate chains, and each view id
        // matches at most one branch across both.
        int id = view.getId();

        // 时间筛选
        if (id == R.id.tv_today_layout) {
            // 当前时间筛选已选择，再次单击时取消选择
            if (selectedTimeId == id) {
                selectedTimeId = -1;
                endDate = startDate = "";
                setTimeFilterBorder(selectedTimeId, id, R.id.tv_month_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_today_filter", "取消今日筛选");
            } else {
                selectedTimeId = id;
                // For today, the start and end are the same date string, so the range covers
                // exactly one day.
                startDate = DateUtil.date().toDateStr();
                endDate = DateUtil.date().toDateStr();
                setTimeFilterBorder(id, R.id.tv_month_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_today_filter", "今日：" + startDate);
            }
            onRefresh();
        } else if (id == R.id.tv_month_layout) {
            // 当前时间筛选已选择，再次单击时取消选择
            if (selectedTimeId == id) {
                selectedTimeId = -1;
                endDate = startDate = "";
                setTimeFilterBorder(selectedTimeId, id, R.id.tv_today_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_current_month_filter", "取消本月筛选");
            } else {
                selectedTimeId = id;
                DateTime dateTime = DateUtil.date();
                // The range runs from the first to the last day of the current month, as date
                // strings.
                startDate = DateUtil.beginOfMonth(dateTime).toDateStr();
                endDate = DateUtil.endOfMonth(dateTime).toDateStr();
                setTimeFilterBorder(id, R.id.tv_today_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_current_month_filter", "本月：" + dateTime);
            }
            onRefresh();
        } else if (id == R.id.tv_month_filter_layout) {
            // The month option has no deselect path; the range changes only when the picker is
            // confirmed, and choosing again just replaces the month.
            showMonthPicker(monthStr -> {
                selectedTimeId = id;
                // monthStr is the formatted picked date, so parsing gives that day, and
                // beginOfMonth and endOfMonth widen it to the whole month.
                DateTime dateTime = DateUtil.parse(monthStr);
                startDate = DateUtil.beginOfMonth(dateTime).toDateStr();
                endDate = DateUtil.endOfMonth(dateTime).toDateStr();

                // This label replaces the default month text until another time option or a
                // deselect resets it.
                String selectedMonth = DateUtil.format(dateTime, "yyyy年MM月");
                mBinding.tvSelectedMonth.setText(selectedMonth);
                setTimeFilterBorder(id, R.id.tv_today_layout, R.id.tv_month_layout);
                onRefresh();
                operateLog("click", "select_month_filter", "选择月份：" + selectedMonth);
            });
        }

        // 状态筛选
        if (id == R.id.tv_all_status) { // 全部状态
            completeStatus = null;
            setStatusFilterBorder(id, R.id.tv_progress_status, R.id.tv_complete_status);
            onRefresh();
            operateLog("click", "select_status", "选择状态：全部");
        } else if (id == R.id.tv_progress_status) { // 进行中
            completeStatus = false;
            setStatusFilterBorder(id, R.id.tv_all_status, R.id.tv_complete_status);
            onRefresh();
            operateLog("click", "select_status", "选择状态：进行中");
        } else if (id == R.id.tv_complete_status) { // 已完成
            completeStatus = true;
            setStatusFilterBorder(id, R.id.tv_all_status, R.id.tv_progress_status);
            onRefresh();
            operateLog("click", "select_status", "选择状态：已完成");
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // A filter change must restart at page one, or the new results would be appended to the
        // old list.
        currentOrderPage = 1;
        loadPatientOrder();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request so loadPatientOrder asks for the next one; a
        // failed response undoes this.
        currentOrderPage++;
        loadPatientOrder();
    }

    /**
     * 查询产品下的订单
     */
    private void loadPatientOrder() {
        // The id is captured before the call, and the callback compares it with the field to
        // detect a newer request.
        final int requestId = ++orderRequestId;
        DoctorVipApi.listProductOrder(product.getAgentId(), product.getSaleSpecId(), StringUtil.trim(mBinding.etSearch), startDate, endDate,
                completeStatus, currentOrderPage, 10, s -> {
                    if (requestId != orderRequestId) {
                        return;
                    }
                    // The spinner stops for both success and failure, but only for the latest
                    // request.
                    mBinding.swipeRefreshLayout.setRefreshing(false);

                    DataResult<PatientOrderResult> dataResult = GsonUtil.parseResult(s, PatientOrderResult.class);
                    if (dataResult.isSuccess()) {
                        PatientOrderResult patientOrderResult = dataResult.getData();

                        // 订单服务总次数
                        mBinding.tvServiceCountValue.setText(String.valueOf(patientOrderResult.getOrderNumber()));
                        // 订单总数量
                        mBinding.tvProductCountValue.setText(String.valueOf(patientOrderResult.getProductQuantity()));
                        // 订单总金额
                        mBinding.tvServiceAmountValue.setText(StringUtil.getPrice(patientOrderResult.getOrderAmount().doubleValue()));

                        // 订单列表
                        List<PatientOrder> currentOrderList = patientOrderResult.getOrderList();
                        if (CollectionUtil.isNotEmpty(currentOrderList)) {
                            // Page one, or a list not yet created, takes the response list
                            // directly; later pages are added to it, so the adapter receives every
                            // row loaded so far.
                            if (currentOrderPage == 1 || patientOrderList == null) {
                                patientOrderList = currentOrderList;
                            } else {
                                patientOrderList.addAll(currentOrderList);
                            }
                            runOnUiThread(() -> {
                                rightOrderAdapter.setNewData(patientOrderList);
                                // 开启加载更多
                                rightOrderAdapter.setEnableLoadMore(true);
                                // Load-more is switched on only after real rows arrive.
                                // disableLoadMoreIfNotFullPage then turns it off again when the
                                // rows do not fill the view, so a short page does not set off
                                // another request.
                                rightOrderAdapter.loadMoreComplete();
                                // 如果某页数据不足一页，则取消加载更多
                                rightOrderAdapter.disableLoadMoreIfNotFullPage();
                            });
                        } else {
                            runOnUiThread(() -> {
                                // 第一页时显示空白界面
                                if (currentOrderPage == 1) {
                                    // An empty page one clears the old rows and shows the empty
                                    // layout; an empty later page keeps the rows and only marks
                                    // the end.
                                    rightOrderAdapter.setNewData(null);
                                    rightOrderAdapter.setEmptyView(getOrderEmptyView());
                                }
                                // 提示没有更多数据
                                rightOrderAdapter.loadMoreEnd();
                            });
                        }
                    } else {
                        // On failure the list and counters are left as they were, a failed next
                        // page is rolled back so it can be retried, and the message is shown.
                        if (currentOrderPage > 1) {
                            currentOrderPage--;
                            runOnUiThread(() -> rightOrderAdapter.loadMoreFail());
                        }
                        showShortToast(dataResult.getMsg());
                    }
                });
    }

    /**
     * 设置时间筛选蓝色边框
     */
    private void setTimeFilterBorder(int selectedItemId, int... otherItemIds) {
        // With -1 nothing is highlighted, and only the gray reset of the other options is applied.
        if (selectedItemId != -1) {
            View selectedView = findViewById(selectedItemId);
            selectedView.setBackgroundResource(R.drawable.blue_stroke);
        }

        for (int itemId : otherItemIds) {
            View otherView = findViewById(itemId);
            otherView.setBackgroundResource(R.drawable.gray_stroke);
        }

        // 当选择其它时间筛选时，重置月份选择框文字
        if (selectedItemId != R.id.tv_month_filter_layout) {
            mBinding.tvSelectedMonth.setText(R.string.month_filter);
        }
    }

    /**
     * 设置状态筛选蓝色字体
     */
    private void setStatusFilterBorder(int selectedItemId, int... otherItemIds) {
        // Status options are marked by text color: the chosen one blue, the others secondary.
        TextView selectedView = findViewById(selectedItemId);
        selectedView.setTextColor(getResources().getColor(R.color.primary_blue));

        for (int itemId : otherItemIds) {
            TextView otherView = findViewById(itemId);
            otherView.setTextColor(getResources().getColor(R.color.text_secondary));
        }
    }

    /**
     * 显示月份选择器
     */
    private void showMonthPicker(CallBackListener<String> monthConfirm) {
        // 默认年月
        Calendar selectedDate = Calendar.getInstance();

        // The select listener formats the picked date and passes it to monthConfirm; it runs only
        // when returnData is called.
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> monthConfirm.callback(DateUtil.formatDate(date)))
                .setDate(selectedDate)
                .setLayoutRes(R.layout.picker_custom_time, v -> {
                    // 完成按钮
                    View tvFinish = v.findViewById(R.id.tv_finish);
                    tvFinish.setOnClickListener(finishView -> {
                        // returnData must come before dismiss so the callback receives the wheel
                        // values at the moment of the tap.
                        pvCustomTime.returnData();
                        pvCustomTime.dismiss();
                    });
                    // 关闭按钮
                    View ivCancel = v.findViewById(R.id.iv_cancel);
                    // Closing dismisses without returnData, so the filters stay unchanged.
                    ivCancel.setOnClickListener(cancelView -> pvCustomTime.dismiss());
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .setLineSpacingMultiplier(1.6f)
                .setContentTextSize(17)
                .isCenterLabel(false)
                .build();
        pvCustomTime.show();
    }

    /**
     * 获取订单的空数据视图
     *
     * @return 空数据视图
     */
    private View getOrderEmptyView() {
        // The parent is passed only so the layout params resolve; attachToRoot is false because
        // the adapter adds the view itself.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.orderRecyclerView.getParent(), false);
    }

}
