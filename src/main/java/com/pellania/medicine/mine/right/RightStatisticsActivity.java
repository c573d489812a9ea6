/*
 * Shows a benefit statistics screen with two tabs: an order list and a promoted-product list. Each
 * tab loads ten rows per page from DoctorVipApi, along with summary totals. Search text, a date
 * range (today, this month or a picked month) and a completion status form filter state shared by
 * both tabs. Every filter change, tab switch, search or pull-to-refresh goes through onRefresh,
 * which resets the active tab to page 1 and reloads it, while scrolling to the end calls
 * onLoadMoreRequested to advance only the active tab's page counter. Each loader's callback
 * replaces the list for page 1, appends for later pages, and rolls the counter back when the
 * server reports failure.
 */
package com.pellania.medicine.mine.right;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.member.PatientProductAdapter;
import com.pellania.medicine.adapter.member.RightOrderAdapter;
import com.pellania.medicine.api.DoctorVipApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityRightStatisticsBinding;
import com.pellania.medicine.entity.patient.PatientOrder;
import com.pellania.medicine.entity.patient.PatientOrderResult;
import com.pellania.medicine.entity.patient.PatientProduct;
import com.pellania.medicine.entity.patient.PatientProductResult;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.interfaces.CallBackListener;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 权益统计
 */
public class RightStatisticsActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * View binding inflated in onCreate; every view access in this class goes through it, so it
     * must be set before initView runs.
     */
    ActivityRightStatisticsBinding mBinding;

    /**
     * Active tab: 0 is the order list and any other value is the product list; onRefresh,
     * onLoadMoreRequested and both response callbacks branch on it.
     */
    int tabIndex = 0;
    RightOrderAdapter rightOrderAdapter;
    PatientProductAdapter patientProductAdapter;

    //时间筛选
    private int selectedTimeId = -1;
    /**
     * Date range sent to both list requests. It is null until a time filter is first touched and
     * an empty string after one is cleared; otherwise it is yyyy-MM-dd from hutool's toDateStr,
     * with start equal to end for the today filter.
     */
    private String startDate = null;
    private String endDate = null;
    /**
     * Completion filter sent as-is: null for the all-status choice, false for in progress, true
     * for completed.
     */
    private Boolean completeStatus = null;

    /**
     * One 1-based page counter per tab, so paging on one tab leaves the other's position alone;
     * onRefresh resets only the active tab's counter.
     */
    private int currentOrderPage = 1;
    private int currentProductPage = 1;

    /**
     * Rows shown by each adapter. The first page's list from the response is adopted as this
     * object and later pages are appended to it, so the item click handler can index into
     * patientProductList by adapter position.
     */
    private List<PatientOrder> patientOrderList;
    private List<PatientProduct> patientProductList;


    /**
     * Kept in a field because the custom-layout click handlers in showMonthPicker call returnData
     * and dismiss on it; those handlers only run after build has assigned it.
     */
    private TimePickerView pvCustomTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRightStatisticsBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        // Order matters: initView creates the adapters that initEvent registers listeners on.
        // initData's onRefresh loads page 1 of orders, and initEvent's switchDataTab(0) calls
        // onRefresh again.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mBinding.orderRecyclerView.setLayoutManager(manager);
        rightOrderAdapter = new RightOrderAdapter(null);
        // Load-more stays off until a non-empty page arrives, at which point the loaders turn it
        // on.
        rightOrderAdapter.setEnableLoadMore(false);
        mBinding.orderRecyclerView.setAdapter(rightOrderAdapter);

        LinearLayoutManager productManager = new LinearLayoutManager(getActivity());
        mBinding.productRecyclerView.setLayoutManager(productManager);
        patientProductAdapter = new PatientProductAdapter(null);
        patientProductAdapter.setEnableLoadMore(false);
        // Shows the per-row order button whose clicks are handled in initEvent.
        patientProductAdapter.setProductOrderButtonVisible(true);
        mBinding.productRecyclerView.setAdapter(patientProductAdapter);

    }

    @Override
    public void initData() {
        onRefresh();
    }

    @Override
    public void initEvent() {
        // Applies the order tab's styling and labels; this also triggers a reload through
        // onRefresh.
        switchDataTab(0);

        mBinding.llOrderTab.setOnClickListener(this);
        mBinding.llProductTab.setOnClickListener(this);

        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action runs a search; returning false for other actions
            // leaves them to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // The loaders read the trimmed search text themselves, so refreshing is enough to
                // apply it.
                onRefresh();
                operateLog("click", "start_search", "开始搜索：" + StringUtil.trim(mBinding.etSearch));
                return true;
            }
            return false;
        });

        //搜索框设置文字变更事件，用于显示或隐藏清除按钮
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * 根据文本内容，显示或隐藏清除按钮
             * @param s Editable对象
             */
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isNotEmpty(mBinding.etSearch)) {
                    mBinding.ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClearSearch.setVisibility(View.GONE);
                }
            }
        });

        mBinding.ivClearSearch.setOnClickListener(v -> {
            // Clearing the text also fires afterTextChanged, which hides this clear button before
            // the unfiltered reload.
            mBinding.etSearch.setText("");
            onRefresh();
            operateLog("click", "clear_search", "清空搜索");
        });

        mBinding.tvTodayLayout.setOnClickListener(this);
        mBinding.tvMonthLayout.setOnClickListener(this);
        mBinding.tvMonthFilterLayout.setOnClickListener(this);

        mBinding.tvAllStatus.setOnClickListener(this);
        mBinding.tvProgressStatus.setOnClickListener(this);
        mBinding.tvCompleteStatus.setOnClickListener(this);

        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Both adapters share this activity as their load-more listener; onLoadMoreRequested picks
        // which list to page by tabIndex.
        rightOrderAdapter.setOnLoadMoreListener(this, mBinding.orderRecyclerView);
        patientProductAdapter.setOnLoadMoreListener(this, mBinding.productRecyclerView);

        patientProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.btn_product_order) {
                // position indexes patientProductList directly, since that list holds the rows the
                // adapter was given.
                PatientProduct patientProduct = patientProductList.get(position);
                Intent intent = new Intent(this, RightProductActivity.class);
                intent.putExtra("product", patientProduct);
                toActivity(intent);
            }
        });
    }

    /**
     * Restyles titles, indicators and the two summary labels, shows one list and hides the other,
     * then reloads the chosen tab from page 1. Filters carry over between tabs.
     */
    private void switchDataTab(int index) {
        tabIndex = index;
        if (index == 0) {
            mBinding.tabOrderTitle.setTextColor(getResources().getColor(R.color.primary_blue));
            mBinding.tabOrderIndicator.setVisibility(View.VISIBLE);
            mBinding.orderRecyclerView.setVisibility(View.VISIBLE);

            mBinding.tabProductTitle.setTextColor(getResources().getColor(R.color.text_secondary));
            mBinding.tabProductIndicator.setVisibility(View.GONE);
            mBinding.productRecyclerView.setVisibility(View.GONE);

            mBinding.tvServiceCountLabel.setText("服务次数");
            mBinding.tvServiceAmountLabel.setText("服务总额");
            operateLog("click", "switch_tab", "按服务清单");
        } else {
            mBinding.tabOrderTitle.setTextColor(getResources().getColor(R.color.text_secondary));
            mBinding.tabOrderIndicator.setVisibility(View.GONE);
            mBinding.orderRecyclerView.setVisibility(View.GONE);

            mBinding.tabProductTitle.setTextColor(getResources().getColor(R.color.primary_blue));
            mBinding.tabProductIndicator.setVisibility(View.VISIBLE);
            mBinding.productRecyclerView.setVisibility(View.VISIBLE);

            mBinding.tvServiceCountLabel.setText("推广数量");
            mBinding.tvServiceAmountLabel.setText("推广总额");
            operateLog("click", "switch_tab", "按推广品种");
        }
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_order_tab) {
            switchDataTab(0);
        } else if (id == R.id.ll_product_tab) {
            switchDataTab(1);
        } else if (id == R.id.tv_today_layout) {
            // Tapping the already-selected today chip turns the time filter off: selectedTimeId
            // goes back to -1, and the chip's own id is passed among the old ids so it turns gray
            // too.
            if (selectedTimeId == id) {
                selectedTimeId = -1;
                startDate = "";
                endDate = "";
                setTimeFilterBorder(selectedTimeId, id, R.id.tv_month_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_today_filter", "取消今日筛选");
            } else {
                selectedTimeId = id;
                String today = DateUtil.date().toDateStr();
                startDate = today;
                endDate = today;
                // Only the other two chips are passed as old ids; this chip gets the blue stroke.
                setTimeFilterBorder(selectedTimeId, R.id.tv_month_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_today_filter", "今日：" + startDate);
            }
            onRefresh();
        } else if (id == R.id.tv_month_layout) {
            if (selectedTimeId == id) {
                selectedTimeId = -1;
                startDate = "";
                endDate = "";
                setTimeFilterBorder(selectedTimeId, id, R.id.tv_today_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_current_month_filter", "取消本月筛选");
            } else {
                selectedTimeId = id;
                // The range spans the current month from its first to its last day; in a 30-day
                // month, for example, startDate is the 1st and endDate the 30th.
                DateTime date = DateUtil.date();
                DateTime begin = DateUtil.beginOfMonth(date);
                DateTime end = DateUtil.endOfMonth(date);
                startDate = begin.toDateStr();
                endDate = end.toDateStr();
                setTimeFilterBorder(selectedTimeId, R.id.tv_today_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_current_month_filter", "本月：" + date);
            }
            onRefresh();
        } else if (id == R.id.tv_month_filter_layout) {
            // Filters change only when the picker returns a value; dismissing it keeps the
            // previous range. Unlike the two chips above, tapping this chip again never turns it
            // off.
            showMonthPicker(data -> {
                selectedTimeId = id;
                // The picker delivers a yyyy-MM-dd string from formatDate, which is parsed back so
                // the whole chosen month can become the range.
                DateTime date = DateUtil.parse(data);
                DateTime begin = DateUtil.beginOfMonth(date);
                DateTime end = DateUtil.endOfMonth(date);
                startDate = begin.toDateStr();
                endDate = end.toDateStr();

                String month = DateUtil.format(date, "yyyy年MM月");
                // Only this chip shows the chosen month; setTimeFilterBorder restores the
                // placeholder text whenever another chip or no chip is selected.
                mBinding.tvSelectedMonth.setText(month);

                setTimeFilterBorder(selectedTimeId, R.id.tv_today_layout, R.id.tv_month_layout);
                onRefresh();
                operateLog("click", "select_month_filter", "选择月份：" + month);
            });
        } else if (id == R.id.tv_all_status) {
            completeStatus = null;
            setStatusFilterBorder(id, R.id.tv_progress_status, R.id.tv_complete_status);
            onRefresh();
            operateLog("click", "select_status", "选择状态：全部");
        } else if (id == R.id.tv_progress_status) {
            completeStatus = false;
            setStatusFilterBorder(id, R.id.tv_all_status, R.id.tv_complete_status);
            onRefresh();
            operateLog("click", "select_status", "选择状态：进行中");
        } else if (id == R.id.tv_complete_status) {
            completeStatus = true;
            setStatusFilterBorder(id, R.id.tv_all_status, R.id.tv_progress_status);
            onRefresh();
            operateLog("click", "select_status", "选择状态：已完成");
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the kept list and notifying the adapter empties the visible rows at once,
        // before the new page 1 reply arrives. The other tab's data is left as it is.
        if (tabIndex == 0) {
            if (CollectionUtil.isNotEmpty(patientOrderList)) {
                patientOrderList.clear();
                rightOrderAdapter.notifyDataSetChanged();
            }
            currentOrderPage = 1;
            loadPatientOrder();
        } else {
            if (CollectionUtil.isNotEmpty(patientProductList)) {
                patientProductList.clear();
                patientProductAdapter.notifyDataSetChanged();
            }
            currentProductPage = 1;
            loadPatientProduct();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (tabIndex == 0) {
            // The counter advances before loading, and a failed reply decrements it again. For
            // example, a failure on page 3 returns the counter to 2, so the next load-more asks
            // for page 3 again.
            currentOrderPage++;
            loadPatientOrder();
        } else {
            currentProductPage++;
            loadPatientProduct();
        }
    }

    private void loadPatientOrder() {
        // Captures the requested page so the callback can tell a first-page reply (replace) from a
        // later page (append), even if the counter changes while the request is in flight.
        final int page = currentOrderPage;
        DoctorVipApi.listPatientOrder(null,
                StringUtil.trim(mBinding.etSearch), startDate, endDate, completeStatus,
                currentOrderPage, 10,
                response -> {
                    // Stops the pull-to-refresh spinner on every outcome, success or failure.
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    DataResult<PatientOrderResult> result =
                            GsonUtil.parseResult(response, PatientOrderResult.class);
                    if (result.isSuccess()) {
                        PatientOrderResult statResult = result.getData();

                        // The summary figures are rewritten from every page's response, not only
                        // from page 1, while the order tab is shown.
                        if (tabIndex == 0) {
                            mBinding.tvProductCountValue.setText(String.valueOf(statResult.getProductNumber()));
                            mBinding.tvServiceCountValue.setText(String.valueOf(statResult.getOrderNumber()));
                            mBinding.tvServiceAmountValue.setText(StringUtil.getPrice(statResult.getOrderAmount().doubleValue()));
                        }

                        List<PatientOrder> orderList = statResult.getOrderList();
                        if (CollectionUtil.isNotEmpty(orderList)) {
                            // A page-1 reply replaces the list; the null check makes a later page
                            // start a new list when none has been kept yet.
                            if (page == 1 || patientOrderList == null) {
                                patientOrderList = orderList;
                            } else {
                                patientOrderList.addAll(orderList);
                            }
                            runOnUiThread(() -> {
                                rightOrderAdapter.setNewData(patientOrderList);
                                rightOrderAdapter.setEnableLoadMore(true);
                                rightOrderAdapter.loadMoreComplete();
                                // Load-more is re-enabled for each non-empty page; the library
                                // call then switches it off again when the rows do not fill the
                                // list.
                                rightOrderAdapter.disableLoadMoreIfNotFullPage();
                            });
                        } else {
                            runOnUiThread(() -> {
                                // An empty first page shows the empty layout; an empty later page
                                // only marks the end of the data.
                                if (page == 1) {
                                    rightOrderAdapter.setNewData(null);
                                    rightOrderAdapter.setEmptyView(getOrderEmptyView());
                                }
                                rightOrderAdapter.loadMoreEnd();
                            });
                        }
                    } else {
                        showShortToast(result.getMsg());
                        // Only a failed load-more rolls the counter back. A failed page 1 keeps
                        // the counter at 1, and the rows cleared by onRefresh stay empty.
                        if (currentOrderPage > 1) {
                            currentOrderPage--;
                            runOnUiThread(() -> rightOrderAdapter.loadMoreFail());
                        }
                    }
                });
    }

    private void loadPatientProduct() {
        // Same paging flow as loadPatientOrder, using the product list, product adapter and
        // product counter.
        final int page = currentProductPage;
        DoctorVipApi.listPatientProduct(null,
                StringUtil.trim(mBinding.etSearch), startDate, endDate, completeStatus,
                currentProductPage, 10,
                response -> {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    DataResult<PatientProductResult> result =
                            GsonUtil.parseResult(response, PatientProductResult.class);
                    if (result.isSuccess()) {
                        PatientProductResult statResult = result.getData();

                        // On this tab the service count shows the product quantity, matching the
                        // "推广数量" label set in switchDataTab, while the product tab is shown.
                        if (tabIndex != 0) {
                            mBinding.tvProductCountValue.setText(String.valueOf(statResult.getProductNumber()));
                            mBinding.tvServiceCountValue.setText(String.valueOf(statResult.getProductQuantity()));
                            mBinding.tvServiceAmountValue.setText(StringUtil.getPrice(statResult.getOrderAmount().doubleValue()));
                        }

                        List<PatientProduct> productList = statResult.getProductList();
                        if (CollectionUtil.isNotEmpty(productList)) {
                            if (page == 1 || patientProductList == null) {
                                patientProductList = productList;
                            } else {
                                patientProductList.addAll(productList);
                            }
                            runOnUiThread(() -> {
                                patientProductAdapter.setNewData(patientProductList);
                                patientProductAdapter.setEnableLoadMore(true);
                                patientProductAdapter.loadMoreComplete();
                                patientProductAdapter.disableLoadMoreIfNotFullPage();
                            });
                        } else {
                            runOnUiThread(() -> {
                                if (page == 1) {
                                    patientProductAdapter.setNewData(null);
                                    patientProductAdapter.setEmptyView(getProductEmptyView());
                                }
                                patientProductAdapter.loadMoreEnd();
                            });
                        }
                    } else {
                        showShortToast(result.getMsg());
                        if (currentProductPage > 1) {
                            currentProductPage--;
                            runOnUiThread(() -> patientProductAdapter.loadMoreFail());
                        }
                    }
                });
    }

    /**
     * Time chips are styled by their background stroke. The new id turns blue unless it is -1 (no
     * filter), and every id in oldSelectedTimeIds turns gray.
     */
    private void setTimeFilterBorder(int newSelectedTimeId, int ...oldSelectedTimeIds) {
        if (newSelectedTimeId != -1) {
            findViewById(newSelectedTimeId).setBackgroundResource(R.drawable.blue_stroke);
        }
        for (int oldSelectedTimeId : oldSelectedTimeIds) {
            findViewById(oldSelectedTimeId).setBackgroundResource(R.drawable.gray_stroke);
        }
        // The month chip's text goes back to the placeholder whenever it is not the selection,
        // including when the time filter is cleared.
        if (newSelectedTimeId != R.id.tv_month_filter_layout) {
            mBinding.tvSelectedMonth.setText(R.string.month_filter);
        }
    }

    /**
     * Status chips are styled by text color only; because of the casts, the new id and every old
     * id must each belong to a TextView.
     */
    private void setStatusFilterBorder(int newSelectedStatusId, int ...oldSelectedStatusIds) {
        ((TextView) findViewById(newSelectedStatusId)).setTextColor(getResources().getColor(R.color.primary_blue));
        for (int oldSelectedStatusId : oldSelectedStatusIds) {
            ((TextView) findViewById(oldSelectedStatusId)).setTextColor(getResources().getColor(R.color.text_secondary));
        }
    }

    /**
     * The picker opens on the current date and shows only the year and month wheels, since only
     * the first two setType flags are true.
     */
    private void showMonthPicker(CallBackListener<String> listener) {
        //默认设置当前时间
        Calendar selectedDate = Calendar.getInstance();
        pvCustomTime = new TimePickerBuilder(RightStatisticsActivity.this, (date, v) -> {
            listener.callback(DateUtil.formatDate(date));
        }).setDate(selectedDate).setLayoutRes(R.layout.picker_custom_time, v -> {
                //自定义布局中的控件初始化及事件处理
                v.findViewById(R.id.tv_finish).setOnClickListener(view -> {
                    // returnData is what invokes the select listener above; the cancel icon only
                    // dismisses, so no callback runs and the filters stay unchanged.
                    pvCustomTime.returnData();
                    pvCustomTime.dismiss();

                });
                v.findViewById(R.id.iv_cancel).setOnClickListener(view -> pvCustomTime.dismiss());
        }).setType(new boolean[]{true, true, false, false, false, false})
            .setLabel("年", "月", "", "", "", "")
            .setLineSpacingMultiplier(1.6f)
            .setContentTextSize(17)
            .isCenterLabel(false)
            .build();
        pvCustomTime.show();
    }

    /**
     * Inflated against the RecyclerView's parent so its layout params resolve, but not attached
     * there; the adapter takes it as its empty view.
     */
    private View getOrderEmptyView() {
        return getLayoutInflater().inflate(R.layout.layout_empty,
                (ViewGroup) mBinding.orderRecyclerView.getParent(), false);
    }

    private View getProductEmptyView() {
        return getLayoutInflater().inflate(R.layout.layout_empty,
                (ViewGroup) mBinding.productRecyclerView.getParent(), false);
    }

    @Override
    public String pageName() {
        return "推广统计";
    }
}
