/*
 * Shows a paged, filterable product list along with three full-screen popups: a category picker, a
 * filter panel (price range, apply systems and categories), and a one-tap category follow. Any
 * change to search, sort or filters resets currentPage to 1 and calls loadProduct. loadProduct
 * reads the checked state held in the shared section and Simple lists, sends it with the keyword,
 * sort and prices, and then replaces or appends productList. Loading needs location permission;
 * without it, a prompt takes the list's place. Follow changes are broadcast over EventBus and
 * applied back to loaded products by receiveMsg, including posts this fragment sends itself.
 */
package com.pellania.medicine.medicine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.medicine.MedicineAdapter;
import com.pellania.medicine.adapter.medicine.ProApplySysAdapter;
import com.pellania.medicine.adapter.medicine.ProCategoryAdapter;
import com.pellania.medicine.adapter.medicine.ProFollowAdapter;
import com.pellania.medicine.api.ProductApi;
import com.pellania.medicine.base.BaseFragment;
import com.pellania.medicine.databinding.FragmentOverseasBinding;
import com.pellania.medicine.entity.ConditionSection;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.Product;
import com.pellania.medicine.entity.ProductResult;
import com.pellania.medicine.entity.Simple;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;
import com.pellania.medicine.util.PopWindowUtil;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.weight.MoneyTextWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh and load-more listener, so onRefresh and onLoadMoreRequested are
 * the paging entry points.
 */
public class MedicineFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "MedicineFragment";
    FragmentOverseasBinding mBinding;
    /**
     * Built once from the first successful response and shown by categoryOptionAdapter. That
     * adapter is attached in both the category popup and the filter popup, so checks made in
     * either popup land on the same objects.
     */
    List<ConditionSection> proCategorySections;
    /**
     * Built by a second call to convertProConditionSection over the same categories, so its Simple
     * objects are separate copies and follow selections do not touch filter selections.
     */
    List<ConditionSection> followCategorySections;
    View followView;
    View categoryEmptyView;
    /**
     * Non-null while the permission prompt is the list's empty view; onResume uses this to decide
     * whether to retry setup.
     */
    View locationView;
    View followEmptyView;
    ProCategoryAdapter categoryOptionAdapter;
    ProApplySysAdapter filterApplySysAdapter;
    ProFollowAdapter followCategoryAdapter;
    PopupWindow categoryPop;
    PopupWindow filterPop;
    PopupWindow followPopup;
    /**
     * Holds the Simple objects from the response directly; loadProduct sends the id of each one
     * whose checked flag is set.
     */
    List<Simple> proApplySystems;
    MedicineAdapter medicineAdapter;
    /**
     * Stays true until a successful response that carries non-null conditions, so the popup
     * options are filled at most once.
     */
    private boolean isInit = true;
    /**
     * Cycles null, "0", "1", then back to null through the sort button; null means no price order
     * is requested.
     */
    private String priceSort = null;
    /**
     * Both price bounds stay empty until the filter popup is submitted; values typed but not
     * submitted are never sent.
     */
    private String maxPrice = "";
    private String minPrice = "";
    /**
     * 1-based page number for requests of 10 items; reset to 1 by every new query and raised only
     * by load-more.
     */
    private int currentPage = 1;
    /**
     * Null until the first non-empty page arrives. Click handlers index it by adapter position
     * because the same list is passed to setNewData.
     */
    private List<Product> productList;

    public static MedicineFragment newInstance() {
        return new MedicineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentOverseasBinding.inflate(inflater, container, false);
        setContentView(mBinding.getRoot());
        Log.d(TAG, "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // isInited comes from the base class; while it stays true, setup runs only once per
        // fragment instance.
        if (!isInited) {
            Log.d(TAG, "onViewCreated init");
            isInited = true;
            // initView must come first because initData and initEvent use the adapter and popups
            // it creates.
            initView();
            initData();
            initEvent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // locationView is set only when permission was missing at setup, so this reload after
        // returning with permission granted happens only once, in that case.
        if (isLocationPerm() && locationView != null) {
            setLocationConfig();
            locationView = null;
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        medicineAdapter = new MedicineAdapter(null);
        // Load-more stays off until loadProduct receives a page with records.
        medicineAdapter.setEnableLoadMore(false);
        mBinding.recyclerView.setAdapter(medicineAdapter);
        // The category popup must be built before the filter popup, because initFilterPop reuses
        // categoryOptionAdapter.
        initCategoryPop();
        initFilterPop();
        initFollowPop();
    }

    @Override
    public void initData() {
        setLocationConfig();
    }

    /**
     * With permission, shows the follow icon and starts a load. Without it, installs the prompt as
     * the empty view, hides the follow icon (INVISIBLE keeps its space) and disables the list.
     */
    private void setLocationConfig() {
        if (isLocationPerm()) {
            findViewById(R.id.iv_follow).setVisibility(View.VISIBLE);
            loadProduct();
            mBinding.recyclerView.setEnabled(true);
        } else {
            locationView = View.inflate(context, R.layout.layout_location, null);
            medicineAdapter.setEmptyView(locationView);
            findViewById(R.id.iv_follow).setVisibility(View.INVISIBLE);
            TextView tvOpenLocationPerm = locationView.findViewById(R.id.tv_open_location_perm);
            tvOpenLocationPerm.setOnClickListener(view1 -> {
                // Once permission is granted, loads the first page and tells the host activity
                // through fragmentCall with the key "allow_location_perm".
                checkLocationPermission(() -> {
                    findViewById(R.id.iv_follow).setVisibility(View.VISIBLE);
                    loadProduct();
                    context.fragmentCall("allow_location_perm");
                });
            });
            mBinding.recyclerView.setEnabled(false);
        }
    }

    @Override
    public void initEvent() {
        // The search box acts as a button that opens the search screen with the current trimmed
        // text. Request code 10 is matched in onActivityResult.
        mBinding.etSearch.setOnClickListener(view -> {
            Intent intent = new Intent(context, DrugSearchActivity.class);
            intent.putExtra("search", StringUtil.trim(mBinding.etSearch));
            toActivity(intent, 10);
        });

        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon tracks whether the box has text, so the setText("") in the clear
                // handler also hides it.
                if (StringUtil.isNotEmpty(mBinding.etSearch)) {
                    mBinding.ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClearSearch.setVisibility(View.GONE);
                }
            }
        });

        // Clearing reloads from page 1 with an empty keyword and the current filters kept.
        mBinding.ivClearSearch.setOnClickListener(view -> {
            mBinding.etSearch.setText("");
            currentPage = 1;
            loadProduct();
            operateLog("click", "clear_search", "清空搜索");
        });

        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        medicineAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        medicineAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, DrugDetailActivity.class);
            // Position is used directly as an index into productList, which relies on the adapter
            // showing that same list.
            intent.putExtra("id", productList.get(position).getId());
            intent.putExtra("name", productList.get(position).getProductName());
            toActivity(intent);
        });

        medicineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Optimistic toggle: flips follow between 0 and 1, redraws the row, broadcasts and
            // logs the change, then calls the server. For example, follow 0 becomes 1 and posts
            // "id|1".
            if (view.getId() == R.id.ic_follow) {
                Product product = productList.get(position);
                product.setFollow(product.getFollow() == 0 ? 1 : 0);
                medicineAdapter.notifyItemChanged(position);
                postProductFollow(product.getId(), product.getProductName(), product.getFollow());
                ProductApi.productFollow(product.getId(), json -> {
                    DataResult<Integer> result = GsonUtil.parseResult(json, Integer.class);
                    // On failure the flip is reversed and "id|0" is broadcast, so other listeners
                    // return to the old state. A second log entry records the reversal.
                    if (!result.isSuccess()) {
                        showShortToast(result.getMsg());
                        product.setFollow(product.getFollow() == 0 ? 1 : 0);
                        medicineAdapter.notifyItemChanged(position);
                        postProductFollow(product.getId(), product.getProductName(), product.getFollow());
                    }
                });
            }
        });

        // Each tap moves to the next sort state: null to "0" with the descending icon, "0" to "1"
        // with the ascending icon, "1" back to null. The label str is only logged.
        mBinding.rlSort.setOnClickListener(view -> {
            String str = "";
            if (priceSort == null) {
                priceSort = "0";
                mBinding.imgSort.setImageResource(R.mipmap.img_sort_desc);
                str = "降序";
            } else if (priceSort.equals("0")) {
                priceSort = "1";
                mBinding.imgSort.setImageResource(R.mipmap.img_sort_asc);
                str = "升序";
            } else {
                priceSort = null;
                mBinding.imgSort.setImageResource(R.mipmap.img_sort);
                str = "不排序";
            }
            currentPage = 1;
            loadProduct();
            operateLog("click", "price_sort", str);
        });

        mBinding.tvCategory.setOnClickListener(view -> {
            // Drops the category popup below linearLayout, so the bar above it stays visible.
            PopWindowUtil.showAsDropDown(categoryPop, mBinding.linearLayout, 0, 0);
            operateLog("click", "category_pop", "打开分类弹窗");
        });

        mBinding.ivFilter.setOnClickListener(view -> {
            // Opens the filter popup over the fragment's root view with right gravity.
            filterPop.showAtLocation(getView(), Gravity.RIGHT, 0, 0);
            operateLog("click", "filter_pop", "打开筛选弹窗");
        });

        mBinding.ivFollow.setOnClickListener(view -> {
            showFollowPop();
            operateLog("click", "follow_pop", "打开一键关注");
        });

        mBinding.btnCustomer.setOnClickListener(view -> {
            context.openKfChat();
            operateLog("click", "customer_chat", "联系客服");
        });
        // Registered here and unregistered in onDestroy. Because receiveMsg is a sticky
        // subscriber, registering also delivers the latest EventPost sent with postSticky, if any.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 is the search launch; result code 11 carries the chosen "keyword". That
        // keyword becomes the search text and the query restarts at page 1.
        if (requestCode == 10) {
            if (resultCode == 11) {
                String keyword = data.getStringExtra("keyword");
                mBinding.etSearch.setText(keyword);
                currentPage = 1;
                loadProduct();
                operateLog("search", "medicine_search", "搜索关键字：" + keyword);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 and keeps the current keyword, sort and filters.
        currentPage = 1;
        loadProduct();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; the failure branch of loadProduct lowers it
        // again. For example, if page 2 fails, currentPage returns to 1 and the next load-more
        // asks for page 2 again.
        currentPage = currentPage + 1;
        loadProduct();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With mBinding null, any loadProduct response that arrives later returns at its first
        // check.
        mBinding = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveMsg(EventPost post) {
        // Only PRODUCT_FOLLOW posts are handled; their data has the form "id|follow" built by
        // postProductFollow. With limit -1, "42|1" splits into ["42", "1"].
        if (post.getCode().equals(EventEnum.PRODUCT_FOLLOW.getCode())) {
            String[] arr = post.getData().split("\\|", -1);
            // Nothing to update before the first page has loaded.
            if (productList == null) return;
            // Every loaded product with a matching id takes the new value, so duplicates across
            // pages stay consistent.
            for (Product product : productList) {
                if (product.getId().equals(arr[0])) {
                    product.setFollow(Integer.valueOf(arr[1]));
                }
            }
            medicineAdapter.notifyDataSetChanged();
        }
    }

    private void postProductFollow(String id, String pName, int follow) {
        // Same "id|follow" format that receiveMsg splits on "|". The event is posted non-sticky,
        // so only subscribers registered at this moment receive it.
        String data = id + "|" + follow;
        EventPost postProduct = new EventPost(EventEnum.PRODUCT_FOLLOW.getCode(), data);
        EventBus.getDefault().post(postProduct);
        if (follow == 1) {
            operateLog("click", "product_follow", "关注药品：" + pName, id);
        } else {
            operateLog("click", "product_follow_cancel", "取消关注药品：" + pName, id);
        }
    }

    private void initCategoryPop() {
        View inflate = getLayoutInflater().inflate(R.layout.layout_medicine_category, null);
        categoryOptionAdapter = new ProCategoryAdapter(null);
        RecyclerView categoryRecyclerView = inflate.findViewById(R.id.recycler_category);
        // Categories are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        categoryRecyclerView.setLayoutManager(layoutManager);
        categoryRecyclerView.setAdapter(categoryOptionAdapter);
        // Inflated now but attached only if the first response has no categories.
        categoryEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, (ViewGroup) categoryRecyclerView.getParent(), false);
        categoryOptionAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (CollectionUtil.isNotEmpty(proCategorySections)) {
                ConditionSection section = proCategorySections.get(i);
                // Entries whose t is null are ignored; only entries that carry a Simple can be
                // checked.
                if (section != null && section.t != null) {
                    Simple simple = section.t;
                    simple.setChecked(!simple.getChecked());
                    categoryOptionAdapter.notifyDataSetChanged();
                    operateLog("click", "change_category", (simple.getChecked() ? "选择" : "取消") + simple.getName());
                }
            }
        });
        // Reset only clears the checks. Nothing reloads until submit.
        inflate.findViewById(R.id.reset).setOnClickListener(view -> {
            if (CollectionUtil.isNotEmpty(proCategorySections)) {
                for (ConditionSection section : proCategorySections) {
                    if (section != null && section.t != null) {
                        section.t.setChecked(false);
                    }
                }
                categoryOptionAdapter.notifyDataSetChanged();
                operateLog("click", "reset_category", "重置分类");
            }
        });

        // Submit closes the popup and queries page 1, and loadProduct reads the checked categories
        // at that point.
        inflate.findViewById(R.id.submit).setOnClickListener(view -> {
            categoryPop.dismiss();
            currentPage = 1;
            loadProduct();
            operateLog("click", "confirm_category", "确定分类，进行搜索");
        });
        FrameLayout frameLayout = inflate.findViewById(R.id.frame_layout);
        // A tap on frame_layout closes the popup without applying anything.
        frameLayout.setOnClickListener(view -> {
            categoryPop.dismiss();
        });
        // Focusable and full-screen, so back and outside touches go to the popup first.
        categoryPop = new PopupWindow(inflate, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT, true);
        categoryPop.setOutsideTouchable(true);
    }

    private void initFilterPop() {
        View inflate = getLayoutInflater().inflate(R.layout.layout_medicine_filter, null);
        EditText etMinPrice = inflate.findViewById(R.id.et_min_price);
        EditText etMaxPrice = inflate.findViewById(R.id.et_max_price);
        // Both price fields get a MoneyTextWatcher; the submit handler reads them as plain
        // strings.
        etMinPrice.addTextChangedListener(new MoneyTextWatcher(etMinPrice));
        etMaxPrice.addTextChangedListener(new MoneyTextWatcher(etMaxPrice));
        filterApplySysAdapter = new ProApplySysAdapter(null);
        RecyclerView systemRecyclerView = inflate.findViewById(R.id.recycler_system);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 3);
        systemRecyclerView.setLayoutManager(layoutManager1);
        systemRecyclerView.setAdapter(filterApplySysAdapter);
        filterApplySysAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Index i maps into proApplySystems because loadProduct passes that same list to the
            // adapter.
            Simple simple = proApplySystems.get(i);
            if (simple != null) {
                simple.setChecked(!simple.getChecked());
                filterApplySysAdapter.notifyDataSetChanged();
                operateLog("click", "change_system", (simple.getChecked() ? "选择" : "取消") + simple.getName());
            }
        });

        RecyclerView categoryRecyclerView = inflate.findViewById(R.id.recycler_category);
        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 3);
        categoryRecyclerView.setLayoutManager(layoutManager2);
        // The category grid reuses categoryOptionAdapter, so it shows and changes the same checked
        // sections as the category popup.
        categoryRecyclerView.setAdapter(categoryOptionAdapter);

        inflate.findViewById(R.id.reset).setOnClickListener(view -> {
            etMinPrice.setText("");
            etMaxPrice.setText("");
            if (CollectionUtil.isNotEmpty(proApplySystems)) {
                for (Simple simple : proApplySystems) {
                    simple.setChecked(false);
                }
                filterApplySysAdapter.notifyDataSetChanged();
            }

            // Because the sections are shared, resetting here also clears the checks shown in the
            // category popup.
            if (CollectionUtil.isNotEmpty(proCategorySections)) {
                for (ConditionSection section : proCategorySections) {
                    if (section != null && section.t != null) {
                        section.t.setChecked(false);
                    }
                }
                categoryOptionAdapter.notifyDataSetChanged();
            }
            operateLog("click", "reset_filter", "重置筛选");
        });

        inflate.findViewById(R.id.submit).setOnClickListener(view -> {
            filterPop.dismiss();
            // Prices are copied into the fields only on submit, as the raw text of each box.
            minPrice = etMinPrice.getText().toString();
            maxPrice = etMaxPrice.getText().toString();
            currentPage = 1;
            loadProduct();
            operateLog("click", "confirm_filter", "确定筛选，进行搜索");
        });

        FrameLayout frameLayout = inflate.findViewById(R.id.frame_layout);
        frameLayout.setOnClickListener(view -> {
            filterPop.dismiss();
        });
        filterPop = new PopupWindow(inflate, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT, true);
    }

    private void initFollowPop() {
        // followView is kept as a field because showFollowPop and the select-all handlers toggle
        // its buttons.
        followView = getLayoutInflater().inflate(R.layout.layout_medicine_follow, null);
        RecyclerView recyclerView = followView.findViewById(R.id.recycler_category);
        followEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        followCategoryAdapter = new ProFollowAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(followCategoryAdapter);
        followCategoryAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (CollectionUtil.isNotEmpty(followCategorySections)) {
                ConditionSection section = followCategorySections.get(i);
                Simple simple = section.t;
                if (simple != null) {
                    simple.setChecked(!simple.getChecked());
                    // Only the tapped row is redrawn.
                    followCategoryAdapter.notifyItemChanged(i);
                    operateLog("click", "change_category", (simple.getChecked() ? "选择" : "取消") + simple.getName());
                }
            }
        });
        FrameLayout frameLayout = followView.findViewById(R.id.frame_layout);
        frameLayout.setOnClickListener(view -> {
            followPopup.dismiss();
        });

        // check_all and check_not_all swap visibility, so only one of them shows at a time. Both
        // do nothing while there are no sections.
        followView.findViewById(R.id.check_all).setOnClickListener(view -> {
            if (CollectionUtil.isNotEmpty(followCategorySections)) {
                for (ConditionSection section : followCategorySections) {
                    if (section.t != null) {
                        section.t.setChecked(true);
                    }
                }
                followCategoryAdapter.notifyDataSetChanged();
                followView.findViewById(R.id.check_all).setVisibility(View.GONE);
                followView.findViewById(R.id.check_not_all).setVisibility(View.VISIBLE);
                operateLog("click", "check_all", "全选分类");
            }

        });

        followView.findViewById(R.id.check_not_all).setOnClickListener(view -> {
            if (CollectionUtil.isNotEmpty(followCategorySections)) {
                for (ConditionSection section : followCategorySections) {
                    if (section.t != null) {
                        section.t.setChecked(false);
                    }
                }
                followCategoryAdapter.notifyDataSetChanged();
                followView.findViewById(R.id.check_all).setVisibility(View.VISIBLE);
                followView.findViewById(R.id.check_not_all).setVisibility(View.GONE);
                operateLog("click", "check_not_all", "全不选分类");
            }
        });

        // Collects the ids and names of every checked category.
        followView.findViewById(R.id.pro_follow).setOnClickListener(view -> {
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(followCategorySections)) {
                for (ConditionSection section : followCategorySections) {
                    if (section.t != null && section.t.getChecked()) {
                        ids.add(section.t.getId());
                        names.add(section.t.getName());
                    }
                }
            }
            // With nothing checked, a toast is shown and the popup stays open.
            if (CollectionUtil.isEmpty(ids)) {
                showShortToast("请先选择关注分类");
                return;
            }
            followPopup.dismiss();
            showProgressDialog();
            // On success, the toast shows the count from result data. Loaded products for which
            // CollectionUtil.isContain matches the chosen ids are marked followed, and the ids are
            // broadcast as JSON under PRODUCT_CATEGORY_FOLLOW, a code receiveMsg here does not
            // handle.
            ProductApi.productCategoryFollow(ids, json -> {
                dismissProgressDialog();
                DataResult<Integer> result = GsonUtil.parseResult(json, Integer.class);
                if (result.isSuccess()) {
                    showShortToast("恭喜您，您已成功关注" + result.getData() + "个药品");
                    for (Product product : productList) {
                        if (CollectionUtil.isContain(product.getCategoryList(), ids)) {
                            product.setFollow(1);
                        }
                    }
                    medicineAdapter.notifyDataSetChanged();
                    EventPost eventPost = new EventPost(EventEnum.PRODUCT_CATEGORY_FOLLOW.getCode(), GsonUtil.toJsonString(ids));
                    EventBus.getDefault().post(eventPost);
                } else {
                    showShortToast(result.getMsg());
                }
            });
            // Logged as soon as the request is sent, before its result is known.
            operateLog("click", "follow_category", "一键关注分类：" + CollectionUtil.join(names, ","));
        });
        followPopup = new PopupWindow(followView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * Every check is cleared and check_all is shown each time the popup opens, so earlier
     * selections never carry over.
     */
    private void showFollowPop() {
        if (CollectionUtil.isNotEmpty(followCategorySections)) {
            for (ConditionSection section : followCategorySections) {
                if (section.t != null) {
                    section.t.setChecked(false);
                }
            }
            followCategoryAdapter.notifyDataSetChanged();
        }
        followView.findViewById(R.id.check_all).setVisibility(View.VISIBLE);
        followView.findViewById(R.id.check_not_all).setVisibility(View.GONE);
        followPopup.showAtLocation(getView(), Gravity.RIGHT, 0, 0);
    }


    private void loadProduct() {
        // Without permission no request is made, so the list keeps showing the permission prompt.
        if (!isLocationPerm()) return;
        List<String> checkCategoryIds = new ArrayList<>();
        List<String> checkApplySystems = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(proCategorySections)) {
            for (ConditionSection section : proCategorySections) {
                if (section.t != null && section.t.getChecked()) {
                    checkCategoryIds.add(section.t.getId());
                }
            }
        }

        if (CollectionUtil.isNotEmpty(proApplySystems)) {
            for (Simple simple : proApplySystems) {
                if (simple.getChecked()) {
                    checkApplySystems.add(simple.getId());
                }
            }
        }
        // The page is captured at request time so the response decides between replace and append
        // by the page it asked for.
        final int page = currentPage;
        // Every request sends the trimmed keyword, sort, both prices, the checked category and
        // apply-system ids, the page and a page size of 10.
        ProductApi.listProduct(StringUtil.trim(mBinding.etSearch), priceSort, maxPrice, minPrice, checkCategoryIds, checkApplySystems, currentPage, 10, json -> {
            if (mBinding == null) return;
            DataResult<ProductResult> result = GsonUtil.parseResult(json, ProductResult.class);
            if (result.isSuccess()) {
                List<Product> records = result.getData().getRecords();
                Map<String, List<Simple>> conditions = result.getData().getConditions();
                // The refresh spinner is stopped in both the success and failure branches.
                if (mBinding.swipeRefreshLayout != null) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
                if (CollectionUtil.isNotEmpty(records)) {
                    // Page 1 replaces the list; later pages are appended to it.
                    if (page == 1) {
                        productList = records;
                    } else {
                        //加载更多
                        productList.addAll(records);
                    }
                    medicineAdapter.setNewData(productList);
                    // After each non-empty page, load-more is enabled and completed, then turned
                    // off again if the first page does not fill the screen.
                    medicineAdapter.setEnableLoadMore(true);
                    medicineAdapter.loadMoreComplete();
                    medicineAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty page 1 clears the list and shows a fresh empty view. An empty later
                    // page keeps the list and ends load-more. For example, 25 products arrive as
                    // pages of 10, 10 and 5; the empty page 4 triggers loadMoreEnd.
                    if (page == 1) {
                        medicineAdapter.setNewData(null);
                        medicineAdapter.setEmptyView(getEmptyView());
                    }
                    medicineAdapter.loadMoreEnd();
                }

                // When conditions is null, isInit stays true and the next successful response
                // tries again.
                if (isInit && conditions != null) {
                    isInit = false;
                    List<Simple> categoryList = conditions.get("categoryList");
                    if (CollectionUtil.isNotEmpty(categoryList)) {
                        // Converted twice on purpose, so the filter and follow popups get separate
                        // Simple copies.
                        proCategorySections = convertProConditionSection(categoryList);
                        categoryOptionAdapter.setNewData(proCategorySections);

                        followCategorySections = convertProConditionSection(categoryList);
                        followCategoryAdapter.setNewData(followCategorySections);
                    } else {
                        // Without categories, both adapters show their prepared empty views
                        // instead.
                        categoryOptionAdapter.setEmptyView(categoryEmptyView);
                        followCategoryAdapter.setEmptyView(followEmptyView);
                    }

                    List<Simple> applySystemList = conditions.get("applySystemList");
                    if (CollectionUtil.isNotEmpty(applySystemList)) {
                        // The response list is kept as-is, and loadProduct reads its checked flags
                        // on later calls.
                        proApplySystems = applySystemList;
                        filterApplySysAdapter.setNewData(applySystemList);
                    }
                }
            } else {
                mBinding.swipeRefreshLayout.setRefreshing(false);
                if (currentPage > 1) currentPage--;
                medicineAdapter.loadMoreFail();
                showShortToast(result.getMsg());
            }
        });
    }

    /**
     * Flattens parents into a section list: one section from each parent's name, followed by one
     * section per child. For example, A with children a1 and a2, plus B with none, gives A, a1,
     * a2, B. Each child is copied through a Gson round trip, so every call returns new objects
     * with their own checked state.
     */
    private List<ConditionSection> convertProConditionSection(List<Simple> records) {
        List<ConditionSection> list = new ArrayList<>();
        for (Simple simple : records) {
            ConditionSection section = new ConditionSection(true, simple.getName());
            list.add(section);
            if (CollectionUtil.isNotEmpty(simple.getChildren())) {
                for (Simple s : simple.getChildren()) {
                    Simple child = GsonUtil.parseObject(GsonUtil.toJsonString(s), Simple.class);
                    ConditionSection sectionChild = new ConditionSection(child);
                    list.add(sectionChild);
                }
            }
        }
        return list;
    }


    private View getEmptyView() {
        // Inflates a new view on each call, using the list's parent only for layout parameters
        // without attaching to it.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerView.getParent(), false);
    }

    @Override
    public String pageName() {
        return "海外药";
    }
}
