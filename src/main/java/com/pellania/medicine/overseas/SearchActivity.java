/*
 * Runs a product search screen. A typed query, a tapped history chip, the price-sort toggle,
 * pull-to-refresh or load-more each set currentPage and call initData. initData sends the query
 * with the current sort, price range and selected system and category id lists to
 * Hospital.getProductList. Its type argument decides what the response feeds: "1" fills or extends
 * the result list, "2" builds the category popup, and any other value builds the combined filter
 * popup. The popups re-check ids saved in AppHolder and, on submit, copy checked ids into
 * applySystemsList and stringList before requesting page one again.
 */
package com.pellania.medicine.overseas;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.Hospital;
import com.pellania.medicine.adapter.ExamCourseAdapter;
import com.pellania.medicine.adapter.MedicineAdapter;
import com.pellania.medicine.adapter.SystemOverseasAdapter;
import com.pellania.medicine.bean.ExamCourseSection;
import com.pellania.medicine.bean.ProductNewBean;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivitySearchBinding;
import com.pellania.medicine.home.DrugDetailActivity;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.PopWindowUtil;
import com.pellania.medicine.util.SPUtils;
import com.pellania.medicine.util.SharePrefUtil;
import com.pellania.medicine.util.SharedSearchUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    ActivitySearchBinding mBinding;
    /**
     * Search history strings loaded in onCreate; each becomes a chip, and the delete dialog clears
     * the list.
     */
    List<String> list;
    /**
     * Records handed to the result adapter, so adapter positions index into this list; it is
     * replaced on page one and extended on later pages.
     */
    private List<ProductNewBean.RecordsBean> listBeanList;
    /**
     * Category tree from the last filter response; it must be assigned before initList reads it.
     */
    private List<ProductNewBean.ConditionsBean.CategoryListBean> categoryListBeanList;

    /**
     * One-based page index sent as a string with a fixed page size of "10"; load-more raises it
     * and failures on later pages lower it back.
     */
    private int currentPage = 1;
    /**
     * Sort code sent with every request: "1" on open, flipped between "0" and "1" by the price
     * toggle, and "" after the filter icons or a popup reset.
     */
    private String sort = "";
    /**
     * Remembers which direction the price toggle applied last; true pairs with sort "1" and false
     * with "0".
     */
    private boolean flag = false;
    /**
     * Price inputs of the combined filter popup, bound each time that popup is built and read by
     * its submit and reset handlers.
     */
    TextView et_high_price;
    TextView et_lowest_price;
    SystemOverseasAdapter systemOverseasAdapter;
    ExamCourseAdapter examCourseAdapter;
    ExamCourseSection examCourseSaveSection;
    /**
     * Price bounds kept as raw typed text and sent unparsed; "" means no bound.
     */
    String maxPrice = "";
    String minPrice = "";
    /**
     * Ids of checked system entries, sent with each request and filled only by the combined
     * popup's submit.
     */
    private List<String> applySystemsList = new ArrayList<>();
    /**
     * Ids of checked category children, sent with each request and filled by either popup's
     * submit.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * popupWindow holds the category popup and payWindow the combined filter popup; each is
     * dismissed by its own submit button or backdrop.
     */
    PopupWindow popupWindow, payWindow;
    /**
     * Mode passed to the adapter's setIsFollow: "1" after a page of results loads, "2" after a
     * follow toggle.
     */
    private String isFlag = "1";
    MedicineAdapter adapter;

    /**
     * Created in onCreate by initKfHelper and used by initSdk once the storage permission is
     * granted.
     */
    private KfStartHelper helper;
    /**
     * Both are read from preferences in onCreate with the field itself, still null at that point,
     * as the default.
     */
    public String userId;
    public String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        userId = SharePrefUtil.getString(this, "userId", userId);
        userName = SharePrefUtil.getString(this, "userName", userName);
        // initRecView must run before any request, because every result handler calls methods on
        // the adapter it creates.
        initKfHelper();
        initRecView();
        // Because flag starts false, the first tap on the price toggle sets flag true and sends
        // "1" again; only the second tap sends "0".
        this.sort = "1";
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Nothing is requested on open, so the result list stays empty until a search, a chip tap
        // or a refresh.
        list = SharedSearchUtils.getSearchHistory(this);
        // The history panel is shown only when at least one saved entry exists.
        if (list != null && list.size() > 0) {
            mBinding.line.setVisibility(View.VISIBLE);

            // Builds one padded, centred chip per history entry in stored order and adds it to the
            // flexbox.
            for (int i = 0; i < list.size(); i++) {
                final TextView tagView = new TextView(this);
                tagView.setGravity(Gravity.CENTER);
                tagView.setText(list.get(i));
                tagView.setTextSize(14);
                tagView.setBackgroundResource(R.drawable.gray_shape2);
                // Padding is converted from dp, while the margins set below are raw pixels.
                int paddingVertical = SPUtils.dpToPixel(this, 6);
                int paddingHorizontal = SPUtils.dpToPixel(this, 10);
                ViewCompat.setPaddingRelative(tagView, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(20, 10, 20, 10);
                tagView.setLayoutParams(layoutParams);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Puts the chip text into the search box with the cursor at its end, hides
                        // the history panel and requests page one; unlike the keyboard search,
                        // this does not save history again.
                        mBinding.search.setText(tagView.getText());
                        mBinding.search.setSelection(tagView.getText().length());
                        mBinding.line.setVisibility(View.GONE);
                        currentPage = 1;
                        initData("1");
                    }
                });
                mBinding.flexbox.addView(tagView);
            }
        }
        // Chat starts only after WRITE_EXTERNAL_STORAGE is granted, using the stored user name and
        // id.
        mBinding.btnCustomerService.setOnClickListener((view) -> {
            PermissionXUtil.checkPermission(this, new OnRequestCallback() {
                @Override
                public void requestSuccess() {
                    initSdk(helper);
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        });
        mBinding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 关闭输入法
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // The query is saved to history before searching, but the chips already on
                    // screen are not rebuilt until the activity is created again.
                    SharedSearchUtils.saveSearchHistory(mBinding.search.getText().toString(), SearchActivity.this);
                    mBinding.line.setVisibility(View.GONE);
                    currentPage = 1;
                    initData("1");
                    return true;
                }
                return false;
            }
        });

        // On confirmation, clears the in-memory list, removes every chip and writes an empty
        // string to the history preference; cancelling does nothing.
        mBinding.delete.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
            builder.setTitle("提示").setMessage("确定要删除全部历史记录").setCancelable(true).setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (list != null && !list.equals("")) {
                                list.clear();
                            }
                            mBinding.flexbox.removeAllViews();
                            SharedPreferences.Editor edit = mContext.getSharedPreferences("superseservice_ly", MODE_PRIVATE).edit();
                            edit.putString("linyase_history", "");
                            // commit writes synchronously, so the empty history is stored before
                            // the dialog closes.
                            edit.commit();
                        }
                    }).setNegativeButton("取消", null);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        });

        // Each tap flips the sort direction, swaps the icon and reloads from page one.
        mBinding.relativePrice.setOnClickListener(v -> {
            if (flag) {
                flag = false;
                sort = "0";
                mBinding.imgSort.setImageResource(R.mipmap.img_paixu_shengxu);
            } else {
                flag = true;
                sort = "1";
                mBinding.imgSort.setImageResource(R.mipmap.img_paixu_jiangxu2);
            }
            currentPage = 1;
            initData("1");
        });
        // Clears every filter and the sort, then requests with type "3" so that the response opens
        // the combined filter popup instead of updating the list.
        mBinding.image.setOnClickListener(v -> {
            this.currentPage = 1;
            this.applySystemsList = new ArrayList<>();
            this.stringList = new ArrayList<>();
            this.minPrice = "";
            this.maxPrice = "";
            this.sort = "";
            initData("3");
        });

        // Same reset as the filter icon, but type "2" makes the response open the category-only
        // popup.
        mBinding.classification.setOnClickListener(v -> {
            this.currentPage = 1;
            this.applySystemsList = new ArrayList<>();
            this.stringList = new ArrayList<>();
            this.minPrice = "";
            this.maxPrice = "";
            this.sort = "";
            initData("2");
        });

    }

    /**
     * Builds and shows the category-only popup for a flattened section list. Sections whose ids
     * are already saved in AppHolder start checked. Taps flip checks, reset clears them, and
     * submit stores the checked ids and reloads page one. An empty sectionList gives an empty
     * grid, and initData then sets noData as its empty view.
     */
    public void showClassificationDialog(List<ExamCourseSection> sectionList) {
        View popwindRootView = SearchActivity.this.getLayoutInflater().inflate(R.layout.class_window_layout, null);
        RecyclerView classificationRecyclerView = popwindRootView.findViewById(R.id.recycler);

        // Emptied so that submit rebuilds the id list from the current check marks alone; the
        // request fired on open has already used the old values.
        if (this.stringList != null) {
            this.stringList.clear();
        }
        // Inflated against the grid's parent only for layout parameters and not attached; initData
        // uses it as the empty view after this method returns.
        this.noData = LayoutInflater.from(this).inflate(R.layout.layout_empty, (ViewGroup) classificationRecyclerView.getParent(), false);
        this.examCourseAdapter = new ExamCourseAdapter(R.layout.item_child, R.layout.item_top, sectionList);
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        classificationRecyclerView.setLayoutManager(gridManager);
        classificationRecyclerView.setAdapter(this.examCourseAdapter);
        // sectionList is rebuilt from each response, so saved ids are re-applied here. For
        // example, a saved list ["12"] checks the child whose id is "12".
        List<String> searchClassList = AppHolder.getInstance().getSearchClassList();
        if (searchClassList != null && searchClassList.size() > 0) {
            for (int i = 0; i < sectionList.size(); i++) {
                if (sectionList.get(i).t != null) {
                    if (searchClassList.contains(sectionList.get(i).t.getId())) {
                        sectionList.get(i).t.setIscheck(true);
                    }
                }
            }
            examCourseAdapter.setNewData(sectionList);
            this.examCourseAdapter.notifyDataSetChanged();
        }
        examCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header entries carry a null t and are left unchanged; a tap on a child flips its
                // check mark.
                examCourseSaveSection = sectionList.get(position);
                if (sectionList.get(position) != null && sectionList.get(position).t != null) {
                    if (sectionList.get(position).t.isIscheck()) {
                        sectionList.get(position).t.setIscheck(false);
                    } else {
                        sectionList.get(position).t.setIscheck(true);
                    }
                }
                examCourseAdapter.notifyDataSetChanged();
            }
        });
        TextView reset = popwindRootView.findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the local fields and check marks but neither touches the saved
                // AppHolder list nor sends a request, so nothing changes until submit.
                stringList = new ArrayList<>();
                minPrice = "";
                maxPrice = "";
                sort = "";
                currentPage = 1;
                for (int i = 0; i < sectionList.size(); i++) {
                    if (sectionList.get(i).t != null) {
                        sectionList.get(i).t.setIscheck(false);
                    }
                }
                examCourseAdapter.notifyDataSetChanged();
            }
        });
        TextView submit = popwindRootView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //分类数据
                for (int i = 0; i < sectionList.size(); i++) {
                    if (sectionList.get(i).t != null) {
                        if (sectionList.get(i).t.isIscheck()) {
                            stringList.add(sectionList.get(i).t.getId());
                        }
                    }
                }
                AppHolder.getInstance().setSearchClassList(stringList);
                currentPage = 1;
                initData("1");
                popupWindow.dismiss();
            }
        });
        // Tapping the backdrop closes the popup without applying any selection.
        FrameLayout framelayout = popwindRootView.findViewById(R.id.framelayout);
        framelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A focusable, full-size popup that can be closed by an outside touch; PopWindowUtil
        // anchors it below the sort bar.
        popupWindow = new PopupWindow(popwindRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        PopWindowUtil.showAsDropDown(popupWindow, mBinding.relative, 0, 0);
    }

    /**
     * Builds and shows the combined filter popup with price inputs, a grid of system entries and a
     * grid of category sections. Entries whose ids are saved in AppHolder start checked. Submit
     * reads the prices and checked ids of both grids, saves them to AppHolder and reloads page
     * one. Either list may be empty, which leaves its grid blank.
     */
    public void showSearchDialog(List<ProductNewBean.ConditionsBean.ApplySystemListBean> systemList, List<ExamCourseSection> sectionList) {
        View popwindRootView = SearchActivity.this.getLayoutInflater().inflate(R.layout.search_window_layout, null);
        et_lowest_price = popwindRootView.findViewById(R.id.et_lowest_price);
        et_high_price = popwindRootView.findViewById(R.id.et_high_price);


        RecyclerView systemRecyclerView = popwindRootView.findViewById(R.id.recycler_system);
        GridLayoutManager systemGridManager = new GridLayoutManager(this, 3);
        systemRecyclerView.setLayoutManager(systemGridManager);
        systemOverseasAdapter = new SystemOverseasAdapter(systemList);
        systemRecyclerView.setAdapter(systemOverseasAdapter);
        // System entries are re-checked by their ids from the saved list, the same way categories
        // are below.
        List<String> searchApplySystemsList = AppHolder.getInstance().getSearchApplySystemsList();
        if (searchApplySystemsList != null && searchApplySystemsList.size() > 0) {
            for (int i = 0; i < systemList.size(); i++) {
                if (searchApplySystemsList.contains(systemList.get(i).getId())) {
                    systemList.get(i).setIscheck(true);
                }
            }
            systemOverseasAdapter.setNewData(systemList);
            this.systemOverseasAdapter.notifyDataSetChanged();
        }
        systemOverseasAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped system entry's check mark; nothing is sent until submit.
                if (systemList.get(position) != null) {
                    if (systemList.get(position).isIscheck()) {
                        systemList.get(position).setIscheck(false);
                    } else {
                        systemList.get(position).setIscheck(true);
                    }
                }
                systemOverseasAdapter.notifyDataSetChanged();
            }
        });

        RecyclerView classificationRecyclerView = popwindRootView.findViewById(R.id.recycler);

        // Both id lists are emptied so that submit rebuilds them from the check marks alone.
        if (this.stringList != null) {
            this.stringList.clear();
        }
        if (this.applySystemsList != null) {
            this.applySystemsList.clear();
        }
        // Replaces any earlier noData view, so initData's empty-view call refers to this popup's
        // category grid.
        this.noData = LayoutInflater.from(this).inflate(R.layout.layout_empty, (ViewGroup) classificationRecyclerView.getParent(), false);
        this.examCourseAdapter = new ExamCourseAdapter(R.layout.item_child, R.layout.item_top, sectionList);
        GridLayoutManager gridManager = new GridLayoutManager(this, 3);
        classificationRecyclerView.setLayoutManager(gridManager);
        classificationRecyclerView.setAdapter(this.examCourseAdapter);
        List<String> searchClassList = AppHolder.getInstance().getSearchClassList();
        if (searchClassList != null && searchClassList.size() > 0) {
            for (int i = 0; i < sectionList.size(); i++) {
                if (sectionList.get(i).t != null) {
                    if (searchClassList.contains(sectionList.get(i).t.getId())) {
                        sectionList.get(i).t.setIscheck(true);
                    }
                }
            }
            examCourseAdapter.setNewData(sectionList);
            this.examCourseAdapter.notifyDataSetChanged();
        }
        examCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (sectionList.get(position) != null && sectionList.get(position).t != null) {
                    if (sectionList.get(position).t.isIscheck()) {
                        sectionList.get(position).t.setIscheck(false);
                    } else {
                        sectionList.get(position).t.setIscheck(true);
                    }
                }
                examCourseAdapter.notifyDataSetChanged();
            }
        });
        TextView reset = popwindRootView.findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears prices, both inputs and every check mark; applySystemsList is left as is,
                // since it was emptied when the popup opened.
                stringList = new ArrayList<>();
                minPrice = "";
                maxPrice = "";
                sort = "";
                currentPage = 1;
                et_lowest_price.setText("");
                et_high_price.setText("");
                for (int i = 0; i < systemList.size(); i++) {
                    if (systemList.get(i) != null) {
                        systemList.get(i).setIscheck(false);
                    }
                }
                systemOverseasAdapter.notifyDataSetChanged();
                for (int i = 0; i < sectionList.size(); i++) {
                    if (sectionList.get(i).t != null) {
                        sectionList.get(i).t.setIscheck(false);
                    }
                }
                examCourseAdapter.notifyDataSetChanged();
            }
        });
        TextView submit = popwindRootView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //价格数据
                maxPrice = et_high_price.getText().toString();
                // Prices are taken as typed, so blank inputs send "" and no numeric check is made.
                minPrice = et_lowest_price.getText().toString();

                //标签数据
                for (int i = 0; i < systemList.size(); i++) {
                    if (systemList.get(i) != null) {
                        if (systemList.get(i).isIscheck()) {
                            applySystemsList.add(systemList.get(i).getId());
                        }
                    }
                }
                //分类数据
                for (int i = 0; i < sectionList.size(); i++) {
                    if (sectionList.get(i).t != null) {
                        if (sectionList.get(i).t.isIscheck()) {
                            stringList.add(sectionList.get(i).t.getId());
                        }
                    }
                }
                // Both selections are saved so that the next opening of either popup re-checks
                // them.
                AppHolder.getInstance().setSearchApplySystemsList(applySystemsList);
                AppHolder.getInstance().setSearchClassList(stringList);
                currentPage = 1;
                initData("1");
                payWindow.dismiss();
            }
        });
        FrameLayout framelayout = popwindRootView.findViewById(R.id.framelayout);
        framelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWindow.dismiss();
            }
        });
        // Shown full size against the right edge; the backdrop and submit are its only explicit
        // closers.
        payWindow = new PopupWindow(popwindRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        payWindow.showAtLocation(popwindRootView, Gravity.RIGHT, 0, 0);
    }

    View noData;

    /**
     * Flattens the category tree into grid sections, with one header per category followed by one
     * entry per child. For example, categories A with children x and y and B with none give
     * [header A, x, y, header B]. An empty tree gives an empty list.
     */
    private List<ExamCourseSection> initList() {
        List<ExamCourseSection> sectionList = new ArrayList<>();
        if (categoryListBeanList.size() == 0) {
            return sectionList;
        }
        for (int i = 0; i < categoryListBeanList.size(); i++) {
            sectionList.add(new ExamCourseSection(true, categoryListBeanList.get(i).getName()));
            if (categoryListBeanList.get(i).getChildren() != null && categoryListBeanList.get(i).getChildren().size() > 0) {
                for (int j = 0; j < categoryListBeanList.get(i).getChildren().size(); j++) {
                    sectionList.add(new ExamCourseSection(categoryListBeanList.get(i).getChildren().get(j)));
                }
            }
        }
        return sectionList;
    }

    /**
     * Creates the chat helper and selects the SDK's request base before any chat session starts.
     */
    private void initKfHelper() {
        helper = new KfStartHelper(this);
        RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
    }

    /**
     * Starts a chat session with the stored user name and id; it is reached only from the
     * permission callback in onCreate.
     */
    private void initSdk(KfStartHelper helper) {
        helper.initSdkChat("YOUR_KF_ACCESS_ID", this.userName, this.userId);//此id为公司id，请更换成所对接的请求地址公司的id
    }

    /**
     * Every call reads the current query text, sort, prices, id lists and page, so callers set
     * those fields first. Type "1" updates the result list, type "2" opens the category popup, and
     * any other type opens the combined popup. A non-zero code shows the server message instead.
     */
    public void initData(final String type) {
        Hospital.getInstance().getProductList(mBinding.search.getText().toString(), sort, maxPrice, minPrice, applySystemsList, stringList, String.valueOf(currentPage), "10", new YResultCallback() {
            @Override
            public void result(YResultBean bean) {
                super.result(bean);
                if (bean.code == 0) {
                    // The spinner is stopped on success for every type, including popup requests.
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    ProductNewBean data = (ProductNewBean) bean.data;
                    if (type.equals("1")) {
                        // With records: show the list and sort bar and hide the empty layout. Page
                        // one replaces the data and later pages append to the same list.
                        if (data.getRecords() != null && data.getRecords().size() > 0) {
                            isFlag = "1";
                            adapter.setIsFollow(isFlag);
                            mBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                            mBinding.relative.setVisibility(View.VISIBLE);
                            mBinding.linearLayout.setVisibility(View.GONE);
                            if (currentPage == 1) {
                                listBeanList = data.getRecords();
                                adapter.setNewData(listBeanList);
                            } else {
                                listBeanList.addAll(data.getRecords());
                                adapter.setNewData(listBeanList);
                            }
                            // Load-more is re-enabled after each page, and
                            // disableLoadMoreIfNotFullPage turns it off again when the first page
                            // does not fill the screen.
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreComplete();
                            adapter.disableLoadMoreIfNotFullPage();
                        } else {
                            // An empty page one shows the empty layout. An empty later page only
                            // ends paging; for example, if page 3 is empty, currentPage stays 3
                            // and loadMoreEnd stops further requests.
                            if (currentPage == 1) {
                                mBinding.swipeRefreshLayout.setRefreshing(false);
                                adapter.setNewData(null);
                                mBinding.relative.setVisibility(View.VISIBLE);
                                mBinding.swipeRefreshLayout.setVisibility(View.GONE);
                                mBinding.linearLayout.setVisibility(View.VISIBLE);
                            }
                            adapter.loadMoreEnd();
                        }
                    } else if (type.equals("2")) {
                        // With categories, the tree is stored and flattened. Without them, the
                        // popup opens empty and is given noData, which must come after the call
                        // because that method creates it.
                        if (data.getConditions().getCategoryList() != null && data.getConditions().getCategoryList().size() > 0) {
                            categoryListBeanList = data.getConditions().getCategoryList();
                            List<ExamCourseSection> sectionList = initList();
                            showClassificationDialog(sectionList);
                        } else {
                            showClassificationDialog(new ArrayList<>());
                            examCourseAdapter.setEmptyView(noData);
                        }

                    } else {
                        // Each of the four cases passes whichever of the system and category lists
                        // is non-empty and gives an empty list for the other; when both are empty,
                        // the category grid gets the empty view.
                        if (data.getConditions().getCategoryList() != null && data.getConditions().getCategoryList().size() > 0
                                && data.getConditions().getApplySystemList() != null && data.getConditions().getApplySystemList().size() > 0) {
                            categoryListBeanList = data.getConditions().getCategoryList();
                            List<ExamCourseSection> sectionList = initList();
                            showSearchDialog(data.getConditions().getApplySystemList(), sectionList);
                        } else if (data.getConditions().getCategoryList() != null && data.getConditions().getCategoryList().size() > 0) {
                            categoryListBeanList = data.getConditions().getCategoryList();
                            List<ExamCourseSection> sectionList = initList();
                            showSearchDialog(new ArrayList<>(), sectionList);
                        } else if (data.getConditions().getApplySystemList() != null && data.getConditions().getApplySystemList().size() > 0) {
                            showSearchDialog(data.getConditions().getApplySystemList(), new ArrayList<>());
                        } else {
                            showSearchDialog(new ArrayList<>(), new ArrayList<>());
                            examCourseAdapter.setEmptyView(noData);
                            examCourseAdapter.setNewData(new ArrayList<>());
                        }
                    }
                } else {
                    Toast.makeText(SearchActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    // A failed load-more restores the page number so the next request retries it.
                    // For example, page 2 fails, currentPage goes back to 1, and the next
                    // load-more asks for 2 again.
                    if (type.equals("1") && currentPage > 1) {
                        currentPage--;
                        adapter.loadMoreFail();
                    }
                }
            }
        });
    }

    //刷新
    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads page one with the current filters, replacing the list.
        currentPage = 1;
        initData("1");
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; the failure branch in initData lowers it again.
        currentPage++;
        initData("1");
    }

    /**
     * Sets up the vertical result list. The adapter starts empty with load-more off until the
     * first page with records turns it on.
     */
    public void initRecView() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(layoutManager1);

        adapter = new MedicineAdapter(null);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        adapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The follow flag flips between 0 and 1 at once and the list redraws before the
                // server answers; position indexes listBeanList.
                if (listBeanList.get(position).getFollow() == 0) {
                    listBeanList.get(position).setFollow(1);
                } else {
                    listBeanList.get(position).setFollow(0);
                }
                isFlag = "2";
                SearchActivity.this.adapter.setIsFollow(isFlag);
                SearchActivity.this.adapter.notifyDataSetChanged();
                // Sends the follow request for the tapped record's id; the toast appears whatever
                // the result.
                Hospital.getInstance().getProductFollow(listBeanList.get(position).getId(), new YResultCallback() {
                    @Override
                    public void result(YResultBean bean) {
                        super.result(bean);
                        Toast.makeText(SearchActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                        // When the call fails, the follow toggle is reverted and the list is redrawn. The
                        // server message is shown as a toast either way.
                        if (bean.code != 0) {
                            isFlag = "2";
                            listBeanList.get(position).setFollow(listBeanList.get(position).getFollow() == 0 ? 1 : 0);
                            SearchActivity.this.adapter.setIsFollow(isFlag);
                            SearchActivity.this.adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens the detail screen, passing the tapped record's id under the extra key
                // "id".
                Intent intent = new Intent(SearchActivity.this, DrugDetailActivity.class);
                intent.putExtra("id", listBeanList.get(i).getId());
                startActivity(intent);
            }
        });
    }
}
