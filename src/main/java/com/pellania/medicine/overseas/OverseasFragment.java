/*
 * Shows a paged product list with swipe-to-refresh, load-more and a three-state price sort, plus
 * two full-screen filter popups: one for categories, and one for categories, systems and a price
 * range. Every request goes through initData, which sends the current sort, price, system and
 * category filters with a page number and a page size of 10 to Hospital.getProductList. The type
 * argument decides what the response drives: "1" fills the list, "2" opens the category popup, and
 * any other value opens the search popup. The popups' submit buttons write the chosen ids into the
 * shared filter lists and AppHolder, then reload page 1 with type "1".
 */
package com.pellania.medicine.overseas;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.Hospital;
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.adapter.ExamCourseAdapter;
import com.pellania.medicine.adapter.MedicineAdapter;
import com.pellania.medicine.adapter.SystemOverseasAdapter;
import com.pellania.medicine.bean.ExamCourseSection;
import com.pellania.medicine.bean.ProductNewBean;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.FragmentOverseasBinding;
import com.pellania.medicine.home.DrugDetailActivity;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.PopWindowUtil;
import com.pellania.medicine.weight.MoneyTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh listener (pull-to-refresh reloads page 1) and load-more listener (next
 * page). The filter fields below are shared by the list requests and both popups.
 */
public class OverseasFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * View binding set in onCreateView and cleared in onDestroy. Network callbacks check it for
     * null so that a response arriving after destruction does nothing.
     */
    FragmentOverseasBinding mBinding;
    /**
     * Records shown in the list. The adapter is handed this same list, so the click handlers index
     * into it by adapter position. It is null until the first successful non-empty page arrives.
     */
    private List<ProductNewBean.RecordsBean> listBeanList;
    /**
     * Category tree from the last type "2" or other non-"1" response. initList reads it, so it
     * must be assigned before initList is called.
     */
    private List<ProductNewBean.ConditionsBean.CategoryListBean> categoryListBeanList;
    /**
     * 1-based page number sent with each request. Load-more increments it before the call, and a
     * failed list call steps it back down.
     */
    private int currentPage = 1;
    /**
     * Sort value passed to the request: null or "" after a reset, otherwise "0" or "1" as chosen
     * by the price-sort cycle.
     */
    private String sort = null;
    /**
     * State of the price-sort cycle, "1" → "2" → "3" → "1", which decides the next sort value and
     * icon.
     */
    private String flag = "1";
    MedicineAdapter adapter;
    /**
     * Value handed to the adapter's setIsFollow: "1" after a list load and "2" after a follow
     * toggle.
     */
    private String isFlag = "1";
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static OverseasFragment newInstance() {
        Bundle args = new Bundle();
        OverseasFragment fragment = new OverseasFragment();
        fragment.setArguments(args);
        return fragment;
    }
    View parentView;
    /**
     * Category-only popup built by showClassificationDialog.
     */
    PopupWindow popupWindow;
    /**
     * Search popup built by showSearchDialog, holding the price range, systems and categories.
     */
    PopupWindow payWindow;
    /**
     * Empty view inflated by whichever popup was built last. initData attaches it to
     * examCourseAdapter when the response has no categories.
     */
    View noData;
    ExamCourseSection examCourseSaveSection;
    RecyclerView recycler;
    SystemOverseasAdapter systemOverseasAdapter;
    ExamCourseAdapter examCourseAdapter;
    String maxPrice = "";
    String minPrice = "";
    /**
     * Category ids sent as a filter. Popups clear it when they open and refill it on submit.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * System ids sent as a filter, filled by the search popup's submit.
     */
    private List<String> applySystemsList = new ArrayList<>();
    EditText et_high_price,et_lowest_price;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentOverseasBinding.inflate(inflater, container, false);
        parentView = mBinding.getRoot();
        return parentView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initData, because the response callback uses the adapter created here.
        initRecyView();
        currentPage = 1;
        initData("1");
        // The first request has already been built with the sort value at the time of the call, so
        // this assignment only affects later requests.
        sort = null;
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        mBinding.relativePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap moves one step through the cycle. Starting from flag "1", the first tap
                // sends sort "0", the second sends "1", and the third sends null and shows the
                // default icon again.
                switch (flag) {
                    case "1":
                        sort = "0";
                        flag = "2";
                        mBinding.imgSort.setImageResource(R.mipmap.img_paixu_shengxu);
                        break;
                    case "2":
                        sort = "1";
                        flag = "3";
                        mBinding.imgSort.setImageResource(R.mipmap.img_paixu_jiangxu2);

                        break;
                    case "3":
                        sort = null;
                        flag = "1";
                        mBinding.imgSort.setImageResource(R.mipmap.img_paixu_moren);
                        break;
                }
               // A new sort order invalidates loaded pages, so the list restarts from page 1 and
               // is replaced rather than appended.
               currentPage = 1;
                initData("1");
            }
        });
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getActivity(), SearchActivity.class));

            }
        });
        mBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every filter field before the request, so the conditions fetch runs
                // unfiltered. The popup then rebuilds the previous selection from the lists kept
                // in AppHolder.
                currentPage = 1;
                applySystemsList = new ArrayList<>();
                stringList = new ArrayList<>();
                minPrice = "";
                maxPrice = "";
                // Sort becomes "" here, not null as in the sort cycle. flag and the icon go back
                // to the unsorted state, so the next price tap starts the cycle again.
                sort = "";
                flag = "1";
                mBinding.imgSort.setImageResource(R.mipmap.img_paixu_moren);
                // Type "3" makes the callback open the search popup with the returned systems and
                // categories instead of touching the list.
                initData("3");
            }
        });
        mBinding.classification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as the filter button. Type "2" makes the callback open the
                // category-only popup.
                currentPage = 1;
                applySystemsList = new ArrayList<>();
                stringList = new ArrayList<>();
                minPrice = "";
                maxPrice = "";
                sort = "";
                flag = "1";
                mBinding.imgSort.setImageResource(R.mipmap.img_paixu_moren);
                initData("2");
            }
        });
    }


    /**
     * Builds the category popup over a sectioned three-column grid. Items whose id is in
     * AppHolder's class list start checked, taps toggle items, reset unchecks everything, and
     * submit collects the checked ids, stores them and reloads the list. Section headers have a
     * null t, so every loop and toggle skips them.
     */
    public void showClassificationDialog(final List<ExamCourseSection> sectionList) {
        View contentView = getLayoutInflater().inflate(R.layout.class_window_layout, null);
        recycler = contentView.findViewById(R.id.recycler);
        // Starts from an empty selection so that submit collects only the ids checked in this
        // popup.
        if (stringList != null) {
            stringList.clear();
        }
        // Inflated with the grid's parent only for layout parameters and not attached. The caller
        // sets it as the empty view when no categories came back.
        noData = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, (ViewGroup) recycler.getParent(), false);
        examCourseAdapter = new ExamCourseAdapter(R.layout.item_child, R.layout.item_top, sectionList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(examCourseAdapter);
        // Restores earlier choices. For example, if AppHolder holds ["7"], the child section whose
        // id is "7" is drawn checked.
        List<String> classList = AppHolder.getInstance().getClassList();
        if (classList != null && classList.size() > 0) {
            for (int i = 0; i < sectionList.size(); i++) {
                if (sectionList.get(i).t != null) {
                    if (classList.contains(sectionList.get(i).t.getId())) {
                        sectionList.get(i).t.setIscheck(true);
                    }

                }

            }
            examCourseAdapter.setNewData(sectionList);
            examCourseAdapter.notifyDataSetChanged();
        }
        // Flips the check mark of a child item and redraws the grid. Taps on headers change
        // nothing.
        examCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                examCourseSaveSection = sectionList.get(position);
                if (sectionList.get(position).t != null) {
                    if (sectionList.get(position).t.isIscheck()) {
                        sectionList.get(position).t.setIscheck(false);
                    } else {
                        sectionList.get(position).t.setIscheck(true);
                    }
                }
                examCourseAdapter.notifyDataSetChanged();
            }
        });
        TextView reset = contentView.findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the selection and the price and sort fields without closing the popup or
                // sending a request. The new values are used by the next submit or reload.
                stringList=new ArrayList<>();
                minPrice="";
                maxPrice="";
                sort = "";
                currentPage=1;
                for (int i = 0; i < sectionList.size(); i++) {
                    if (sectionList.get(i).t != null) {
                        sectionList.get(i).t.setIscheck(false);
                    }
                }
                examCourseAdapter.notifyDataSetChanged();
            }
        });
        TextView submit = contentView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gathers the ids of every checked child, saves them to AppHolder for the next
                // popup, reloads page 1 and closes the popup.
                for (int i = 0; i < sectionList.size(); i++) {
                    if (sectionList.get(i).t != null) {
                        if (sectionList.get(i).t.isIscheck()) {
                            stringList.add(sectionList.get(i).t.getId());
                        }
                    }
                }
                AppHolder.getInstance().setClassList(stringList);
                currentPage = 1;
                initData("1");
                popupWindow.dismiss();

            }
        });
        // The surrounding frame acts as a backdrop, so tapping it closes the popup without
        // applying anything.
        FrameLayout framelayout = contentView.findViewById(R.id.framelayout);
        framelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Focusable and full-screen, dropped below the header row.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        PopWindowUtil.showAsDropDown(popupWindow, mBinding.linearLayout, 0, 0);

    }
    /**
     * Flattens the category tree into grid sections. For example, category A with children a1 and
     * a2 plus category B with no children gives [header A, a1, a2, header B]. Headers carry only
     * the name, and children carry the bean that is checked and whose id is collected.
     */
    private List<ExamCourseSection> initList() {
        List<ExamCourseSection> list = new ArrayList<>();
        // An empty category list yields an empty grid.
        if (categoryListBeanList.size() == 0) {
            return list;
        }
        for (int i = 0; i < categoryListBeanList.size(); i++) {
            list.add(new ExamCourseSection(true, categoryListBeanList.get(i).getName()));
            if (categoryListBeanList.get(i).getChildren() != null) {
                if (categoryListBeanList.get(i).getChildren().size() > 0) {
                    for (int j = 0; j < categoryListBeanList.get(i).getChildren().size(); j++) {
                        list.add(new ExamCourseSection(categoryListBeanList.get(i).getChildren().get(j)));
                    }
                }
            }

        }

        return list;
    }
    /**
     * Builds the search popup with a price range, a system grid and a category grid. Each grid is
     * pre-checked from AppHolder and toggled by taps. Submit reads both prices, collects checked
     * system and category ids into the fragment's fields and AppHolder, then reloads page 1.
     * Either list may be empty when the response lacked that part.
     */
    public void showSearchDialog(final List<ProductNewBean.ConditionsBean.ApplySystemListBean> systemList, final List<ExamCourseSection> sectionList) {
        View contentView = getLayoutInflater().inflate(R.layout.search_window_layout, null);
        et_lowest_price=contentView.findViewById(R.id.et_lowest_price);
        et_high_price=contentView.findViewById(R.id.et_high_price);
        // Each price field gets its own MoneyTextWatcher instance that formats input as it is
        // typed.
        et_lowest_price.addTextChangedListener(new MoneyTextWatcher(et_lowest_price));
        et_high_price.addTextChangedListener(new MoneyTextWatcher(et_high_price));
        RecyclerView recyclerSystem = contentView.findViewById(R.id.recycler_system);
        GridLayoutManager gridLayoutManagerSystem = new GridLayoutManager(getActivity(), 3);
        recyclerSystem.setLayoutManager(gridLayoutManagerSystem);
        systemOverseasAdapter = new SystemOverseasAdapter(systemList);
        recyclerSystem.setAdapter(systemOverseasAdapter);
        // This local holds AppHolder's saved system ids and hides the field of the same name. Code
        // below that means the field uses OverseasFragment.this.
        List<String> applySystemsList = AppHolder.getInstance().getApplySystemsList();
        if (applySystemsList != null && applySystemsList.size() > 0) {
            for (int i = 0; i < systemList.size(); i++) {
                if (applySystemsList.contains(systemList.get(i).getId())) {
                    systemList.get(i).setIscheck(true);
                }
            }
            systemOverseasAdapter.setNewData(systemList);
            systemOverseasAdapter.notifyDataSetChanged();

        }
        systemOverseasAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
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


        RecyclerView recycler = contentView.findViewById(R.id.recycler);
        if (stringList != null) {
            stringList.clear();
        }
        // Both filter lists start empty, so submit adds only what is checked in this popup.
        if (this.applySystemsList != null) {
            this.applySystemsList.clear();
        }
        noData = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, (ViewGroup) recycler.getParent(), false);
        examCourseAdapter = new ExamCourseAdapter(R.layout.item_child, R.layout.item_top, sectionList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(examCourseAdapter);
        List<String> classList = AppHolder.getInstance().getClassList();
        if (classList != null && classList.size() > 0) {
            for (int i = 0; i < sectionList.size(); i++) {
                if (sectionList.get(i).t != null) {
                    if (classList.contains(sectionList.get(i).t.getId())) {
                        sectionList.get(i).t.setIscheck(true);
                    }

                }

            }
            examCourseAdapter.setNewData(sectionList);
            examCourseAdapter.notifyDataSetChanged();
        }
        examCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (sectionList.get(position).t!=null){
                if (sectionList.get(position).t.isIscheck()){
                    sectionList.get(position).t.setIscheck(false);
                }else {
                    sectionList.get(position).t.setIscheck(true);
                }
            }
                examCourseAdapter.notifyDataSetChanged();
            }
        });
        TextView reset = contentView.findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Also clears both price fields and unchecks every system and category, leaving
                // the popup open.
                stringList=new ArrayList<>();
                minPrice="";
                maxPrice="";
                sort = "";
                currentPage=1;
                et_lowest_price.setText("");
                et_high_price.setText("");
                for (int i = 0; i <systemList.size() ; i++) {
                    if (systemList.get(i)!=null){
                        systemList.get(i).setIscheck(false);
                    }
                }
                systemOverseasAdapter.notifyDataSetChanged();
                for (int i = 0; i < sectionList.size(); i++) {
                    if (sectionList.get(i).t!=null){
                        sectionList.get(i).t.setIscheck(false);
                    }
                }
                examCourseAdapter.notifyDataSetChanged();

            }
        });
        TextView submit = contentView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prices are taken as typed text. Empty fields give "", the same value the resets
                // use.
                maxPrice=et_high_price.getText().toString();
               minPrice=et_lowest_price.getText().toString();
                for (int i = 0; i < systemList.size(); i++) {
                    if (systemList.get(i) != null) {
                        if (systemList.get(i).isIscheck()) {
                            // The qualifier is needed here, because a plain applySystemsList would
                            // resolve to the local AppHolder list declared above.
                            OverseasFragment.this.applySystemsList.add(systemList.get(i).getId());
                        }
                    }
                }
                for (int i = 0; i <sectionList.size() ; i++) {
                    if (sectionList.get(i).t!=null){
                        if (sectionList.get(i).t.isIscheck()){
                            stringList.add(sectionList.get(i).t.getId());
                        }
                    }
                }
                AppHolder.getInstance().setApplySystemsList(OverseasFragment.this.applySystemsList);
                AppHolder.getInstance().setClassList(stringList);
                currentPage = 1;
                initData("1");
                payWindow.dismiss();

            }
        });

        FrameLayout framelayout = contentView.findViewById(R.id.framelayout);
        framelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payWindow.dismiss();
            }
        });
        payWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // The popup is anchored to the fragment's root view and pinned to the right edge.
        payWindow.showAtLocation(parentView, Gravity.RIGHT, 0, 0);

    }

    /**
     * Sends one product request with the current filters and page, then routes the response by
     * type: "1" updates the list, "2" opens the category popup, and anything else opens the search
     * popup. For types other than "1", the returned records are ignored and only the conditions
     * are used.
     */
    public void initData(final String type) {

        // Filters are read when the call is made, so changes made afterwards apply only to the
        // next request.
        Hospital.getInstance().getProductList("", sort, maxPrice, minPrice, applySystemsList, stringList,
                String.valueOf(currentPage), "10", new YResultCallback() {
                    @Override
                    public void result(YResultBean bean) {
                        super.result(bean);
                        // The callback may arrive after onDestroy has cleared the binding.
                        // Touching views then would fail, so it returns early.
                        if (mBinding == null) {
                            return;
                        }
                        // Runs for every non-zero code before the branch below, which then also
                        // shows a login screen or a toast.
                        if (bean.code != 0) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            if (type.equals("1")) {
                                // Undoes the load-more increment. For example, if page 3 fails,
                                // currentPage goes back to 2, and the next load-more request asks
                                // for 3 again.
                                if (currentPage > 1) {
                                    currentPage--;
                                }
                                adapter.loadMoreFail();
                            }
                        }
                        if (bean.code == 0) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            // On success, data is cast to ProductNewBean, which supplies both the
                            // records and the filter conditions.
                            ProductNewBean data = (ProductNewBean) bean.data;
                            if (type.equals("1")) {
                                if (data.getRecords() != null && data.getRecords().size() > 0) {
                                    isFlag="1";
                                    adapter.setIsFollow(isFlag);
                                    // Page 1 replaces the list, as after a refresh or a filter
                                    // change. Later pages are appended to the same list and handed
                                    // back to the adapter.
                                    if (currentPage == 1) {
                                        listBeanList = data.getRecords();
                                        adapter.setNewData(listBeanList);
                                    } else {

                                        listBeanList.addAll(data.getRecords());
                                        adapter.setNewData(listBeanList);

                                    }
                                    // Load-more starts disabled and is turned on only here.
                                    // disableLoadMoreIfNotFullPage then switches it off again when
                                    // the rows fit on one screen.
                                    adapter.setEnableLoadMore(true);
                                    adapter.loadMoreComplete();
                                    adapter.disableLoadMoreIfNotFullPage();
                                } else {
                                    // An empty first page clears the list and shows the empty
                                    // view. An empty later page only marks the end of load-more.
                                    if (currentPage == 1) {
                                        mBinding.swipeRefreshLayout.setRefreshing(false);
                                        adapter.setNewData(null);
                                        adapter.setEmptyView(getEmptyView());
                                    }
                                    adapter.loadMoreEnd();
                                }

                            } else if (type.equals("2")) {
                                // With categories, the tree is flattened and shown. Without them,
                                // an empty popup gets the empty view that the popup just inflated.
                                if (data.getConditions().getCategoryList() != null && data.getConditions().getCategoryList().size() > 0) {
                                    categoryListBeanList = data.getConditions().getCategoryList();
                                    List<ExamCourseSection> sectionList = initList();
                                    showClassificationDialog(sectionList);

                                } else {
                                    List<ExamCourseSection> list = new ArrayList<>();
                                    showClassificationDialog(list);
                                    examCourseAdapter.setEmptyView(noData);
                                }

                            } else {
                                // Four cases: both lists present, categories only, systems only,
                                // or neither. A missing part is passed as an empty list, so the
                                // popup opens in every case.
                                if (data.getConditions().getCategoryList() != null && data.getConditions().getCategoryList().size() > 0
                                        && data.getConditions().getApplySystemList() != null && data.getConditions().getApplySystemList().size() > 0) {
                                    categoryListBeanList = data.getConditions().getCategoryList();
                                    List<ExamCourseSection> sectionList = initList();
                                    showSearchDialog(data.getConditions().getApplySystemList(), sectionList);

                                } else if (data.getConditions().getCategoryList() != null
                                        && data.getConditions().getCategoryList().size() > 0){
                                    categoryListBeanList = data.getConditions().getCategoryList();
                                    List<ExamCourseSection> sectionList = initList();
                                    showSearchDialog(new ArrayList<>(), sectionList);

                                }else if (data.getConditions().getApplySystemList() != null && data.getConditions().getApplySystemList().size() > 0){
                                    showSearchDialog(data.getConditions().getApplySystemList(),new ArrayList<>());

                                }else {
                                    // With no conditions, the popup opens with empty grids and the
                                    // category grid shows the empty view.
                                    List<ExamCourseSection> list = new ArrayList<>();
                                    showSearchDialog(new ArrayList<>(), list);
                                    examCourseAdapter.setEmptyView(noData);
                                    examCourseAdapter.setNewData(new ArrayList<>());
                                }

                            }

                        } else if (bean.code == 402) {
                            // Code 402 opens the login screen.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }else {
                            // Any other non-zero code shows the server message as a toast.
                            Toast.makeText(getActivity(),bean.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
    /**
     * Inflates the empty-list layout with the list's parent for layout parameters, without
     * attaching it.
     */
    private View getEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
        TextView errorMessage = (TextView) emptyView.findViewById(R.id.errorMessage);
        return emptyView;
    }
    /**
     * Sets up the vertical list with an empty MedicineAdapter, load-more bound to the
     * RecyclerView, follow toggling on child taps and detail opening on row taps.
     */
    public void initRecyView() {
        LinearLayoutManager mlayout = new LinearLayoutManager(getActivity());
        mBinding.recyclerview.setLayoutManager(mlayout);
        adapter = new MedicineAdapter(null);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        // Stays off until the first successful non-empty page enables it, so no load-more fires on
        // an empty list.
        adapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Follow is flipped locally before the server call, so the row updates at once.
                // Values are treated as 0 and non-zero, and any non-zero value becomes 0.
                if (listBeanList.get(position).getFollow() == 0) {
                    listBeanList.get(position).setFollow(1);
                } else {
                    listBeanList.get(position).setFollow(0);
                }
                isFlag = "2";
                OverseasFragment.this.adapter.setIsFollow(isFlag);
                OverseasFragment.this.adapter.notifyDataSetChanged();
                // Sends the product id to the follow endpoint and always shows the returned
                // message, whether the call succeeded or failed.
                Hospital.getInstance().getProductFollow(listBeanList.get(position).getId(), new YResultCallback() {
                    @Override
                    public void result(YResultBean bean) {
                        super.result(bean);
                        Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                        // On failure the item goes back to what it held before the tap.
                        if (bean.code != 0) {
                            isFlag = "2";
                            listBeanList.get(position).setFollow(listBeanList.get(position).getFollow() == 0 ? 1 : 0);
                            OverseasFragment.this.adapter.setIsFollow(isFlag);
                            OverseasFragment.this.adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        // Opens the detail screen with the tapped record's id under the "id" extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(getActivity(), DrugDetailActivity.class);
                intent.putExtra("id", listBeanList.get(i).getId());
                startActivity(intent);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets pending callbacks see that the views are gone.
        mBinding = null;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1, which replaces the current list.
        currentPage = 1;
        initData("1");
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before the request. initData steps it back if the call fails.
        currentPage++;
        initData("1");
    }

}
