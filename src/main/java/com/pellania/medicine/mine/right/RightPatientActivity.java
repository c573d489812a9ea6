/*
 * Shows one member's record screen: a header with avatar and nickname, a summary row of counts and
 * amounts, and two paged lists, service orders and promoted products, of which one is visible at a
 * time. Search text, a date range (today, this month or a picked month) and a completion status
 * are kept in fields and sent with every page request. Each filter change therefore calls
 * onRefresh, which empties the current tab's list, resets its page to 1 and loads again. Load-more
 * increments the current tab's page counter. Each response callback merges the page into that
 * tab's list, updates the summary only if its tab is still showing, and drives the adapter's
 * load-more state. Nothing loads unless a patient arrives in the intent extra.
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
import com.pellania.medicine.adapter.member.PatientOrderAdapter;
import com.pellania.medicine.adapter.member.PatientProductAdapter;
import com.pellania.medicine.api.DoctorVipApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityRightPatientBinding;
import com.pellania.medicine.entity.patient.Patient;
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
 * @Description 功能描述：查看顾客
 */
public class RightPatientActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    ActivityRightPatientBinding mBinding;
    /**
     * 0 shows the service order list and any other value shows the promoted product list;
     * onRefresh, onLoadMoreRequested and both response callbacks branch on it.
     */
    int tabIndex = 0;

    PatientOrderAdapter patientOrderAdapter;     //服务清单适配器
    PatientProductAdapter patientProductAdapter; //推广品种适配器
    /**
     * Read from the intent in initData; when the extra is absent it stays null and onRefresh
     * returns early, so no request is sent.
     */
    Patient patient;

    /* 选中的当前时间按钮 */
    private int selectedTimeId = -1;
    /* 开始时间 */
    private String startDate = null;
    /* 结束时间 */
    private String endDate = null;
    /* 完成状态， null: 全部  true: 已完成  false: 进行中 */
    private Boolean completeStatus = null;

    /**
     * Pages are 1-based and requested with a page size of 10; each tab has its own counter, so
     * reloading one tab leaves the other's counter untouched.
     */
    private int currentOrderPage = 1;   //服务清单当前页
    private int currentProductPage = 1; //推广品种当前页
    /**
     * Hold the rows shown by each adapter: page 1 replaces the field with the response's list
     * object, later pages append to it, and the same list is then passed to setNewData.
     */
    private List<PatientOrder> patientOrderList;     //服务清单列表数据
    private List<PatientProduct> patientProductList; //推广品种列表数据
    /* 自定义时间选择器 */
    private TimePickerView pvCustomTime;

    @Override
    public String logContent() {
        // Returns an empty string while patient is null, for example before initData runs or when
        // the intent carried no patient.
        return patient == null ? "" : "会员Id：" + patient.getId() + "，会员昵称：" + patient.getNickName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRightPatientBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // Order matters: initView creates the adapters that initEvent registers load-more
        // listeners on. initEvent's switchDataTab(0) also calls onRefresh, so the order tab is
        // requested there as well as from initData.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        //服务清单列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.orderRecyclerView.setLayoutManager(linearLayoutManager);
        patientOrderAdapter = new PatientOrderAdapter(null);
        // Load-more starts off and is only switched on by a successful response callback, so
        // onLoadMoreRequested, which has no patient check, runs only after a first page has
        // loaded.
        patientOrderAdapter.setEnableLoadMore(false);
        mBinding.orderRecyclerView.setAdapter(patientOrderAdapter);

        //推广品种列表
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        mBinding.productRecyclerView.setLayoutManager(linearLayoutManager2);
        patientProductAdapter = new PatientProductAdapter(null);
        patientProductAdapter.setEnableLoadMore(false);
        // Product rows on this screen hide their order button.
        patientProductAdapter.setProductOrderButtonVisible(false);
        mBinding.productRecyclerView.setAdapter(patientProductAdapter);
    }

    @Override
    public void initData() {
        // The "patient" extra must hold a Serializable Patient; on null the method returns before
        // the header is filled or any list is requested.
        patient = (Patient) getIntent().getSerializableExtra("patient");
        if (patient == null) return;

        //初始化用户信息个人信息
        initUserDetail();
        //加载用户记录
        this.onRefresh();
    }

    @Override
    public void initEvent() {
        //底部数据切换
        this.switchDataTab(0);
        mBinding.llOrderTab.setOnClickListener(this);
        mBinding.llProductTab.setOnClickListener(this);

        //监听用户点击"搜索"按钮的事件
        mBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; returning true consumes it, while
            // other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                RightPatientActivity.this.onRefresh();
                operateLog("click", "start_search", "开始搜索：" + StringUtil.trim(mBinding.etSearch));
                return true;
            }
            return false;
        });
        //监听输入框变化
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible exactly when the field has text, so it also disappears
                // after the clear button empties the field.
                if (StringUtil.isNotEmpty(mBinding.etSearch)) {
                    mBinding.ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClearSearch.setVisibility(View.GONE);
                }
            }
        });
        //清空搜索
        mBinding.ivClearSearch.setOnClickListener(v -> {
            // setText("") fires afterTextChanged, which hides the icon, before the refresh reads
            // the now empty search text.
            mBinding.etSearch.setText("");
            this.onRefresh();
            operateLog("click", "clear_search", "清空搜索");
        });

        //时间筛选
        mBinding.tvTodayLayout.setOnClickListener(this);
        mBinding.tvMonthLayout.setOnClickListener(this);
        mBinding.tvMonthFilterLayout.setOnClickListener(this);

        //完成状态
        mBinding.tvAllStatus.setOnClickListener(this);
        mBinding.tvProgressStatus.setOnClickListener(this);
        mBinding.tvCompleteStatus.setOnClickListener(this);

        //下拉刷新事件
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        //普通添加加载更多事件
        patientOrderAdapter.setOnLoadMoreListener(this, mBinding.orderRecyclerView);
        patientProductAdapter.setOnLoadMoreListener(this, mBinding.productRecyclerView);
    }

    /**
     * 切换tab页面
     */
    private void switchDataTab(int index) {
        // Set first, because the onRefresh call at the end reads it to choose which list to
        // reload.
        tabIndex = index;
        if (index == 0) {
            //服务清单
            mBinding.tabOrderTitle.setTextColor(getResources().getColor(R.color.primary_blue));
            mBinding.tabOrderIndicator.setVisibility(View.VISIBLE);
            mBinding.orderRecyclerView.setVisibility(View.VISIBLE);

            mBinding.tabProductTitle.setTextColor(getResources().getColor(R.color.text_secondary));
            mBinding.tabProductIndicator.setVisibility(View.GONE);
            mBinding.productRecyclerView.setVisibility(View.GONE);
            //切换为服务
            mBinding.tvServiceCountLabel.setText("服务次数");
            mBinding.tvServiceAmountLabel.setText("服务总额");
            this.operateLog("click", "switch_tab", "按服务清单");
        } else {
            //推广品种
            mBinding.tabOrderTitle.setTextColor(getResources().getColor(R.color.text_secondary));
            mBinding.tabOrderIndicator.setVisibility(View.GONE);
            mBinding.orderRecyclerView.setVisibility(View.GONE);

            mBinding.tabProductTitle.setTextColor(getResources().getColor(R.color.primary_blue));
            mBinding.tabProductIndicator.setVisibility(View.VISIBLE);
            mBinding.productRecyclerView.setVisibility(View.VISIBLE);

            //切换为推广
            mBinding.tvServiceCountLabel.setText("推广数量");
            mBinding.tvServiceAmountLabel.setText("推广总额");
            this.operateLog("click", "switch_tab", "按推广品种");
        }
        //重置数据
        this.onRefresh();
    }

    /**
     * 点击事件统一处理
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_order_tab) {
            this.switchDataTab(0);
        } else if (id == R.id.ll_product_tab) {
            this.switchDataTab(1);
        } else if (id == R.id.tv_today_layout) {
            // Today and this month act as toggles: a second tap on the selected button clears the
            // date range and grays all three time buttons by passing -1 as the selection.
            if (selectedTimeId == id) {
                //再次点击，取消时间过滤
                selectedTimeId = -1;
                endDate = "";
                startDate = "";
                setTimeFilterBorder(-1, id, R.id.tv_month_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_today_filter", "取消今日筛选");
            } else {
                selectedTimeId = id;
                // Start and end are the same day string, so the range covers today only.
                startDate = DateUtil.date().toDateStr();
                endDate = DateUtil.date().toDateStr();
                setTimeFilterBorder(id, R.id.tv_month_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_today_filter", "今日：" + startDate);
            }
            this.onRefresh();
        } else if (id == R.id.tv_month_layout) {
            if (selectedTimeId == id) {
                //再次点击，取消时间过滤
                selectedTimeId = -1;
                endDate = "";
                startDate = "";
                setTimeFilterBorder(-1, id, R.id.tv_today_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_current_month_filter", "取消本月筛选");
            } else {
                selectedTimeId = id;
                DateTime today = DateUtil.date();
                // beginOfMonth and endOfMonth of today give the first and last day of the current
                // month as date strings.
                startDate = DateUtil.beginOfMonth(today).toDateStr();
                endDate = DateUtil.endOfMonth(today).toDateStr();
                setTimeFilterBorder(id, R.id.tv_today_layout, R.id.tv_month_filter_layout);
                operateLog("click", "select_current_month_filter", "本月：" + today);
            }
            this.onRefresh();
        } else if (id == R.id.tv_month_filter_layout) {
            //选择月份
            this.showMonthPicker(date -> {
                selectedTimeId = id;
                // The picker returns a yyyy-MM-dd string, so parsing it and taking beginOfMonth
                // and endOfMonth turns any day of the picked month into that month's full range.
                DateTime monthDate = DateUtil.parse(date);
                startDate = DateUtil.beginOfMonth(monthDate).toDateStr();
                endDate = DateUtil.endOfMonth(monthDate).toDateStr();
                String monthFormat = DateUtil.format(monthDate, "yyyy年MM月");
                // The button shows the chosen month; setTimeFilterBorder restores its default text
                // once another time button is selected or the selection is cleared.
                mBinding.tvSelectedMonth.setText(monthFormat);
                setTimeFilterBorder(id, R.id.tv_today_layout, R.id.tv_month_layout);
                this.onRefresh();
                operateLog("click", "select_month_filter", "选择月份：" + monthFormat);
            });
        } else if (id == R.id.tv_all_status) {
            //完成状态：全部
            completeStatus = null;
            setStatusFilterBorder(id, R.id.tv_progress_status, R.id.tv_complete_status);
            this.onRefresh();
            operateLog("click", "select_status", "选择状态：全部");
        } else if (id == R.id.tv_progress_status) {
            //完成状态：进行中
            completeStatus = false;
            setStatusFilterBorder(id, R.id.tv_all_status, R.id.tv_complete_status);
            this.onRefresh();
            operateLog("click", "select_status", "选择状态：进行中");
        } else if (id == R.id.tv_complete_status) {
            //完成状态：已完成
            completeStatus = true;
            setStatusFilterBorder(id, R.id.tv_all_status, R.id.tv_progress_status);
            this.onRefresh();
            operateLog("click", "select_status", "选择状态：已完成");
        }
    }

    @Override
    public String pageName() {
        return "会员服务清单";
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Guards every reload path, because loadPatientOrder and loadPatientProduct dereference
        // patient.
        if (patient == null) return;
        if (0 == tabIndex) {
            //服务清单
            if (CollectionUtil.isNotEmpty(patientOrderList)) {
                patientOrderList.clear();
                patientOrderAdapter.notifyDataSetChanged();
            }
            currentOrderPage = 1;
            this.loadPatientOrder();
        } else {
            //推广品种
            if (CollectionUtil.isNotEmpty(patientProductList)) {
                patientProductList.clear();
                patientProductAdapter.notifyDataSetChanged();
            }
            currentProductPage = 1;
            this.loadPatientProduct();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances only the visible tab's counter; on a failed response the load method steps it
        // back again.
        if (0 == tabIndex) {
            currentOrderPage++;
            this.loadPatientOrder();
        } else {
            currentProductPage++;
            this.loadPatientProduct();
        }
    }

    /* 显示会员头像和昵称 */
    private void initUserDetail() {
        ImageView ivAvatar = mBinding.ivAvatar;
        String avatar = patient.getAvatar();
        // When StringUtil's check reports no avatar, the bundled default image is used instead of
        // a Glide load with a circular crop.
        if (StringUtil.isNotEmpty(avatar, true)) {
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(this).load(avatar).apply(options).into(ivAvatar);
        } else {
            ivAvatar.setImageResource(R.mipmap.ic_avatar);
        }
        mBinding.tvUserName.setText(patient.getNickName());
    }

    /**
     * 获取会员服务清单
     */
    private void loadPatientOrder() {
        // The page is captured at request time so the callback can tell a first-page answer
        // (replace the rows or show the empty view) from a later one (append or just end loading).
        final int page = currentOrderPage;
        DoctorVipApi.listPatientOrder(patient.getId(), StringUtil.trim(mBinding.etSearch),
                startDate, endDate, completeStatus, currentOrderPage, 10,
                str -> {
                    // Stops the pull-to-refresh spinner on every response, whether it succeeds or
                    // fails.
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    DataResult<PatientOrderResult> result = GsonUtil.parseResult(str, PatientOrderResult.class);
                    if (result.isSuccess()) {
                        PatientOrderResult data = result.getData();
                        // Product count is shown on both tabs. The count and amount fields take
                        // order figures here and product figures on the other tab, matching the
                        // labels set in switchDataTab, while that tab is shown.
                        if (tabIndex == 0) {
                            mBinding.tvProductCountValue.setText(String.valueOf(data.getProductNumber()));
                            mBinding.tvServiceCountValue.setText(String.valueOf(data.getOrderNumber()));
                            mBinding.tvServiceAmountValue.setText(StringUtil.getPrice(data.getOrderAmount().doubleValue()));
                        }

                        List<PatientOrder> orderList = data.getOrderList();
                        if (CollectionUtil.isNotEmpty(orderList)) {
                            // The null check means a later page that arrives with no stored list
                            // is assigned rather than appended to null. Example: page 1 returns 10
                            // rows, page 2 returns 10 more, and the list then holds 20.
                            if (page == 1 || patientOrderList == null) {
                                patientOrderList = orderList;
                            } else {
                                patientOrderList.addAll(orderList);
                            }
                            runOnUiThread(() -> {
                                patientOrderAdapter.setNewData(patientOrderList);
                                // Load-more is enabled here because initView leaves it off.
                                patientOrderAdapter.setEnableLoadMore(true);
                                patientOrderAdapter.loadMoreComplete();
                                //如果比分页数少的情况，则禁用“加载更多”这个请求
                                patientOrderAdapter.disableLoadMoreIfNotFullPage();
                            });
                        } else {
                            runOnUiThread(() -> {
                                // 第一次请求取不到数据的情况下，显示空白页面
                                if (page == 1) {
                                    // An empty first page clears the rows and shows the empty
                                    // layout; an empty later page keeps the existing rows, and in
                                    // both cases loadMoreEnd marks the end of the list.
                                    patientOrderAdapter.setNewData(null);
                                    patientOrderAdapter.setEmptyView(this.getOrderEmptyView());
                                }
                                patientOrderAdapter.loadMoreEnd();
                            });
                        }
                    } else {
                        // On failure the server message is shown; the list keeps its previous
                        // contents and a failed later page is stepped back for retry.
                        showShortToast(result.getMsg());
                        // Example: a failure while loading page 3 sets the counter back to 2, so
                        // the next load-more asks for page 3 again; a failed page 1 leaves it at
                        // 1.
                        if (currentOrderPage > 1) currentOrderPage--;
                        runOnUiThread(() -> patientOrderAdapter.loadMoreFail());
                    }
                });
    }

    /**
     * 获取会员推广品种
     */
    private void loadPatientProduct() {
        // Mirrors loadPatientOrder, using the product list, the product counter and the product
        // empty view.
        final int page = currentProductPage;
        DoctorVipApi.listPatientProduct(patient.getId(), StringUtil.trim(mBinding.etSearch),
                startDate, endDate, completeStatus, currentProductPage, 10,
                str -> {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    DataResult<PatientProductResult> result = GsonUtil.parseResult(str, PatientProductResult.class);
                    if (result.isSuccess()) {
                        PatientProductResult data = result.getData();
                        // The summary is written only while the product tab (any non-zero
                        // tabIndex) is shown, and here the count field takes the product quantity
                        // rather than an order count.
                        if (tabIndex != 0) {
                            mBinding.tvProductCountValue.setText(String.valueOf(data.getProductNumber()));
                            mBinding.tvServiceCountValue.setText(String.valueOf(data.getProductQuantity()));
                            mBinding.tvServiceAmountValue.setText(StringUtil.getPrice(data.getOrderAmount().doubleValue()));
                        }

                        List<PatientProduct> productList = data.getProductList();
                        if (CollectionUtil.isNotEmpty(productList)) {
                            // Same merge rule as the order list: page 1 or no stored list assigns,
                            // and later pages append.
                            if (page == 1 || patientProductList == null) {
                                patientProductList = productList;
                            } else {
                                patientProductList.addAll(productList);
                            }
                            runOnUiThread(() -> {
                                patientProductAdapter.setNewData(patientProductList);
                                patientProductAdapter.setEnableLoadMore(true);
                                patientProductAdapter.loadMoreComplete();
                                //如果比分页数少的情况，则禁用“加载更多”这个请求
                                patientProductAdapter.disableLoadMoreIfNotFullPage();
                            });
                        } else {
                            // 第一次请求取不到数据的情况下，显示空白页面
                            runOnUiThread(() -> {
                                if (page == 1) {
                                    patientProductAdapter.setNewData(null);
                                    patientProductAdapter.setEmptyView(this.getProductEmptyView());
                                }
                                patientProductAdapter.loadMoreEnd();
                            });
                        }
                    } else {
                        showShortToast(result.getMsg());
                        // Same step-back as the order list: for example, a failed page 2 returns
                        // the counter to 1 so the retry asks for page 2 again.
                        if (currentProductPage > 1) currentProductPage--;
                        runOnUiThread(() -> patientProductAdapter.loadMoreFail());
                    }
                });
    }

    /* 设置"选中"时间的边框 */
    private void setTimeFilterBorder(int selectTimeId, int... notSelectTimeIds) {
        // -1 means no time button is selected, so only the buttons passed as unselected are
        // repainted.
        if (selectTimeId != -1) {
            findViewById(selectTimeId).setBackgroundResource(R.drawable.blue_stroke);
        }
        for (int notSelectTimeId : notSelectTimeIds) {
            findViewById(notSelectTimeId).setBackgroundResource(R.drawable.gray_stroke);
        }
        //如果不是“选择月份”，就恢复“选择月份”默认文字内容
        if (selectTimeId != R.id.tv_month_filter_layout) {
            // The month button's own text resets to the default string whenever a different
            // button, or none, is selected.
            mBinding.tvSelectedMonth.setText(R.string.month_filter);
        }
    }

    /* 设置"状态"按钮的文字颜色 */
    private void setStatusFilterBorder(int selectStatusId, int... notSelectStatusIds) {
        // Only the text color marks the selected status; the two other status buttons are set back
        // to the secondary color.
        TextView selectStatus = findViewById(selectStatusId);
        selectStatus.setTextColor(getResources().getColor(R.color.primary_blue));
        for (int notSelectStatusId : notSelectStatusIds) {
            TextView notSelectStatus = findViewById(notSelectStatusId);
            notSelectStatus.setTextColor(getResources().getColor(R.color.text_secondary));
        }
    }

    /**
     * 弹出"月份"选择器
     */
    private void showMonthPicker(CallBackListener<String> callBackListener) {
        // Each call builds a new picker that starts at the current date and stores it in
        // pvCustomTime.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        //时间选择器
        pvCustomTime = new TimePickerBuilder(this, (date, v) -> {
            String dateStr = DateUtil.formatDate(date);
            callBackListener.callback(dateStr);
        }).setDate(selectedDate).setLayoutRes(R.layout.picker_custom_time, v -> {
            // The custom layout supplies its own finish and cancel buttons; their listeners read
            // pvCustomTime, which holds the built picker by the time either is tapped.
            View tv_finish = v.findViewById(R.id.tv_finish);
            tv_finish.setOnClickListener(view -> {
                // returnData sends the wheels' date to the selection listener above before the
                // picker closes; cancel only closes it, so the date range stays unchanged.
                pvCustomTime.returnData();
                pvCustomTime.dismiss();
            });
            View iv_cancel = v.findViewById(R.id.iv_cancel);
            iv_cancel.setOnClickListener(view -> pvCustomTime.dismiss());
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "") //设置空字符串以隐藏单位提示
                .setLineSpacingMultiplier(1.6f)
                .setContentTextSize(17)
                .isCenterLabel(false)
                .build();
        pvCustomTime.show();
    }

    private View getOrderEmptyView() {
        // Inflated against the list's parent to get layout params but not attached, because
        // setEmptyView places it in the adapter.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.orderRecyclerView.getParent(), false);
    }

    private View getProductEmptyView() {
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.productRecyclerView.getParent(), false);
    }

}
