/*
 * Shows a searchable, sortable, paged list of patients fetched through
 * DoctorVipApi.listRightHistory, ten rows per page. Opening the page, a search, the clear button,
 * a sort toggle and pull-to-refresh all go through reloadPatient, which empties the rows, resets
 * the page to 1 and calls loadPatient. Load-more instead raises the page and calls loadPatient
 * directly. loadPatient reads the search text and the three sort fields on every call, so each
 * request reflects the current screen state. The response callback replaces or extends
 * patientList, which also backs the row button that opens RightPatientActivity.
 */
package com.pellania.medicine.mine.right;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.member.RightHistoryAdapter;
import com.pellania.medicine.api.DoctorVipApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityRightHistoryBinding;
import com.pellania.medicine.entity.patient.Patient;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class RightHistoryActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    ActivityRightHistoryBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRightHistoryBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        // initView must run before initEvent, which registers listeners on historyAdapter;
        // initData then starts the first page request.
        initView();
        initData();
        initEvent();
    }

    @Override
    public String pageName() {
        return "推广历史";
    }

    RightHistoryAdapter historyAdapter;

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.historyRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no rows and load-more off; load-more is switched on only after a
        // page returns rows, so the list can't ask for page 2 before page 1 has loaded.
        historyAdapter = new RightHistoryAdapter(null);
        historyAdapter.setEnableLoadMore(false);
        mBinding.historyRecyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void initData() {
        reloadPatient();
    }

    @Override
    public void initEvent() {
        mBinding.etSearch.setOnEditorActionListener((v, i, keyEvent) -> {
            // Only the keyboard's search action is handled and consumed; any other action returns
            // false and keeps its default behaviour.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                reloadPatient();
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
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the search field has text.
                if (StringUtil.isNotEmpty(mBinding.etSearch)) {
                    mBinding.ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClearSearch.setVisibility(View.GONE);
                }
            }
        });
        mBinding.ivClearSearch.setOnClickListener(view -> {
            // Setting empty text also fires afterTextChanged, which hides this icon; the reload
            // then fetches the list with no search key.
            mBinding.etSearch.setText("");
            reloadPatient();
            operateLog("click", "clear_search", "清空搜索");
        });
        mBinding.historySwipeRefreshLayout.setOnRefreshListener(this);
        historyAdapter.setOnLoadMoreListener(this, mBinding.historyRecyclerView);
        historyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.btn_history) {
                // position is used as an index into patientList, the list last handed to
                // setNewData, so the tapped row maps to its Patient.
                Patient patient = patientList.get(position);
                Intent intent = new Intent(this, RightPatientActivity.class);
                intent.putExtra("patient", patient);
                toActivity(intent);
            }
        });
        mBinding.rlTimeSort.setOnClickListener(this);
        mBinding.rlNumberSort.setOnClickListener(this);
        mBinding.rlAmountSort.setOnClickListener(this);
    }

    /**
     * 1-based page number sent to the API; reloadPatient resets it to 1 and each load-more request
     * raises it by one.
     */
    private int currentPage = 1;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each sort column changes only its own field, so the three orders can be active together
        // and are all sent with the next request.
        if (id == R.id.rl_time_sort) {
            createDateSort = handleSortClick(mBinding.imgTimeSort, createDateSort, "推广时间");
            reloadPatient();
        } else if (id == R.id.rl_number_sort) {
            orderNumberSort = handleSortClick(mBinding.imgNumberSort, orderNumberSort, "服务次数");
            reloadPatient();
        } else if (id == R.id.rl_amount_sort) {
            orderAmountSort = handleSortClick(mBinding.imgAmountSort, orderAmountSort, "服务总额");
            reloadPatient();
        }
    }

    // Cycles the sort state: none -> "0" (descending) -> "1" (ascending) -> none
    private String handleSortClick(ImageView imageView, String sortDirection, String name) {
        // Stays null in the last branch, so the caller's field is cleared; any value other than
        // null, empty or "0" also lands there. Example: "1" becomes null, the icon returns to the
        // neutral image and "不排序" is logged.
        String newDirection = null;
        String direction;
        if (sortDirection == null || sortDirection.isEmpty()) {
            newDirection = "0";
            imageView.setImageResource(R.mipmap.img_sort_desc);
            direction = "降序";
        } else if ("0".equals(sortDirection)) {
            newDirection = "1";
            imageView.setImageResource(R.mipmap.img_sort_asc);
            direction = "升序";
        } else {
            imageView.setImageResource(R.mipmap.img_sort);
            direction = "不排序";
        }
        // The logged action is the new state, or an empty string once sorting is switched off.
        operateLog("click", newDirection != null ? newDirection : "", name + "：" + direction);
        return newDirection;
    }

    private List<Patient> patientList;
    /**
     * null means no ordering for that column; otherwise "0" or "1" as set by handleSortClick and
     * passed unchanged to the API.
     */
    private String createDateSort = null;// 时间排序
    private String orderNumberSort = null;// 订单数量排序
    private String orderAmountSort = null;// 订单总额排序

    @Override
    public void onRefresh() {
        reloadPatient();
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        loadPatient();
    }

    private void reloadPatient() {
        // Rows are emptied before the request so stale results vanish while the new query loads;
        // the check skips the clear while the list is still null.
        if (CollectionUtil.isNotEmpty(patientList)) {
            patientList.clear();
            historyAdapter.notifyDataSetChanged();
        }
        currentPage = 1;
        loadPatient();
    }

    private void loadPatient() {
        String key = StringUtil.trim(mBinding.etSearch);
        // The page is captured now so the callback judges the response by the page it asked for.
        final int page = currentPage;
        DoctorVipApi.listRightHistory(key, createDateSort, orderNumberSort, orderAmountSort, currentPage, 10, response -> {
            // The refresh spinner is stopped on every response, whether or not it succeeded.
            mBinding.historySwipeRefreshLayout.setRefreshing(false);
            ListResult result = GsonUtil.parseListResult(response, Patient.class);
            if (result.isSuccess()) {
                List data = result.getData();
                if (CollectionUtil.isNotEmpty(data)) {
                    mBinding.historySwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mBinding.historyDataEmpty.setVisibility(View.GONE);
                    // A first page replaces the list and a later one appends: page 1 with 10 rows,
                    // then page 2 with 4, gives 14 rows. The null check covers a later page
                    // arriving before any list exists.
                    if (page == 1 || this.patientList == null) {
                        this.patientList = data;
                    } else {
                        this.patientList.addAll(data);
                    }
                    historyAdapter.setNewData(this.patientList);
                    historyAdapter.setEnableLoadMore(true);
                    historyAdapter.loadMoreComplete();
                    // After this load is marked done, load-more is turned off again when the rows
                    // don't fill the screen.
                    historyAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty first page swaps the list for the empty view; an empty later page
                    // keeps the rows and only marks that there is nothing more to load.
                    if (page == 1) {
                        mBinding.historySwipeRefreshLayout.setVisibility(View.GONE);
                        mBinding.historyDataEmpty.setVisibility(View.VISIBLE);
                        historyAdapter.setNewData(null);
                    }
                    historyAdapter.loadMoreEnd();
                }
            } else {
                showShortToast(result.getMsg());
                // A failed first page shows the empty view; a failed later page leaves the rows
                // as they are and is asked again.
                if (page == 1) {
                    mBinding.historySwipeRefreshLayout.setVisibility(View.GONE);
                    mBinding.historyDataEmpty.setVisibility(View.VISIBLE);
                }
                if (currentPage > 1) {
                    currentPage--;
                    // loadMoreFail lets the user retry the load-more, while a failed first page
                    // ends load-more instead.
                    historyAdapter.loadMoreFail();
                } else {
                    historyAdapter.loadMoreEnd();
                }
            }
        });
    }
}
