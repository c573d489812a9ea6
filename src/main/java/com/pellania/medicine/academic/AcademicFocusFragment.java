/*
 * Shows a paged list of articles from the categories the user follows, with pull-to-refresh and
 * load-more, plus a full-screen popup for choosing which categories to follow. Every article load
 * first asks for the follow list; if it is empty an empty view is shown, otherwise page
 * currentPage of followed articles is requested ten at a time. The popup path fetches the whole
 * category tree into beanList, then the follow list, marks followed children as checked and
 * flattens the tree into header and child sections for examCourseAdapter. Submitting sends the
 * checked ids and reloads page 1. currentPage is shared by refresh, load-more, visibility changes
 * and the post-submit reload, and a failed later page rolls it back.
 */
package com.pellania.medicine.academic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.ExamCoursesAdapter;
import com.pellania.medicine.adapter.FocusAdapter;
import com.pellania.medicine.bean.AllCategoryBean;
import com.pellania.medicine.bean.ArticleBean;
import com.pellania.medicine.bean.ArticleCategoryBean;
import com.pellania.medicine.bean.ExamCourseSections;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.FragmentFocusBinding;
import com.pellania.medicine.home.ArticleDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class AcademicFocusFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Null until onCreateView runs; setUserVisibleHint uses that to skip loading before the view
     * exists.
     */
    FragmentFocusBinding mBinding;
    FocusAdapter adapter;
    /**
     * One-based page number; refresh and follow changes reset it to 1, load-more raises it before
     * requesting, and a failed page above 1 puts it back.
     */
    private int currentPage = 1;
    /**
     * Articles gathered across pages; the item click indexes it by adapter position, so it must
     * stay the same list handed to the adapter.
     */
    private  List<ArticleBean.ListBean> listBeanList;
    /**
     * Category tree from the server; getFollowList sets check flags on its children and initList
     * flattens it for the popup.
     */
    private List<AllCategoryBean.ListBean> beanList;
    View noData;
    /**
     * Flattened popup rows; item clicks and submit both index it by adapter position.
     */
    List<ExamCourseSections> examCourseSectionList;
    ExamCoursesAdapter examCourseAdapter;
    PopupWindow payWindow = null;
    private int isFollow = 0;
    /**
     * Ids collected on submit; cleared each time the popup opens so only that session's picks are
     * sent.
     */
    private List<Object> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentFocusBinding.inflate(inflater, container, false);
        // initRecyView must run before initData, because initData's callbacks write into adapter.
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        initRecyView();
        initData();
        mBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer fills examCourseAdapter, which showFocusDialog creates on the next
                // line, so the adapter must exist before this callback runs.
                getAllCategoryList("1");
                showFocusDialog();
            }
        });
        return mBinding.getRoot();
    }

    /**
     * On success with a non-empty tree, stores it and chains getFollowList so check marks are
     * applied to this fresh tree; an empty tree leaves the popup empty, and an error shows the
     * server message.
     */
    public void getAllCategoryList(String type) {
        Academic.getInstance().getAllCategoryList(new YResultCallback() {
            @Override
            public void result(YResultBean resultBean) {
                super.result(resultBean);
                if (resultBean.code == 0) {
                    AllCategoryBean allCategoryBean = (AllCategoryBean)resultBean.data;
                    if (allCategoryBean.getList() != null && allCategoryBean.getList().size() > 0) {
                        beanList = allCategoryBean.getList();
                        getFollowList(type);
                    }
                } else {
                    Toast.makeText(getActivity(), resultBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mBinding != null) {
            currentPage = 1;
            initData();
        }
    }

    /**
     * Marks each child whose id is in the server's follow list as checked, then rebuilds the popup
     * rows from beanList; nothing happens if beanList is null or empty.
     */
    public void getFollowList(String type) {
        Academic.getInstance().getFollowList(new YResultCallback() {
            @Override
            public void result(YResultBean resultBean) {
                super.result(resultBean);
                if (resultBean.code == 0) {
                    ArticleCategoryBean articleCategoryBean = (ArticleCategoryBean)resultBean.data;
                    if (beanList != null && beanList.size() > 0) {
                        if (articleCategoryBean.getList() != null && articleCategoryBean.getList().size() > 0) {
                            for (int i = 0; i < beanList.size(); i++) {
                                List<String> followIDList = articleCategoryBean.getList();
                                List<AllCategoryBean.ListBean.ChildrenBean> children = beanList.get(i).getChildren();
                                for (int k = 0; children != null && k < children.size(); k++) {
                                    if (followIDList.contains(children.get(k).getId())) {
                                        // Flags are only ever set to true here; unchecking happens
                                        // only through taps in the popup.
                                        children.get(k).setIscheck(true);
                                    }
                                }
                            }
                            if (type.equals("1")) {
                                examCourseSectionList = initList();
                                examCourseAdapter.setNewData(examCourseSectionList);
                            } else {
                                examCourseSectionList = initList();
                                examCourseAdapter.setNewData(examCourseSectionList);
                            }
                        } else {
                            if (type.equals("1")) {
                                examCourseSectionList = initList();
                                examCourseAdapter.setNewData(examCourseSectionList);
                            } else {
                                examCourseSectionList = initList();
                                examCourseAdapter.setNewData(examCourseSectionList);
                            }
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), resultBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Emits one header section per top category followed by one section per child, e.g. A with
     * children a1, a2 and B with none gives [A, a1, a2, B]; an empty tree gives an empty list.
     * beanList must not be null.
     */
    private List<ExamCourseSections> initList() {
        List<ExamCourseSections> examCourseSections = new ArrayList<>();
        if (beanList.size() != 0) {
            for (int i = 0; i < beanList.size(); i++) {
                examCourseSections.add(new ExamCourseSections(true, beanList.get(i).getArticleCategoryName()));
                if (beanList.get(i).getChildren() != null && beanList.get(i).getChildren().size() > 0) {
                    for (int j = 0; j < beanList.get(i).getChildren().size(); j++) {
                        examCourseSections.add(new ExamCourseSections(beanList.get(i).getChildren().get(j)));
                    }
                }
            }
            return examCourseSections;
        } else {
            return examCourseSections;
        }
    }

    /**
     * Builds a new view, adapter and popup on every call; the adapter starts empty and is filled
     * later by getFollowList.
     */
    public void showFocusDialog() {
        @SuppressLint("InflateParams") View chatView = getLayoutInflater().inflate(R.layout.focus_window_layout, null);
        RecyclerView recyclerView = chatView.findViewById(R.id.recycler);
        if (arrayList != null) {
            arrayList.clear();
        }
        FrameLayout frameLayout = chatView.findViewById(R.id.framelayout);
        // Tapping the backdrop closes the popup without sending anything.
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWindow.dismiss();
            }
        });
        noData = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        examCourseAdapter = new ExamCoursesAdapter(R.layout.item_child2, R.layout.item_top, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(examCourseAdapter);
        examCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows have a null t, so tapping them only redraws.
                if (examCourseSectionList.get(position).t != null) {
                    if (examCourseSectionList.get(position).t.isIscheck()) {
                        examCourseSectionList.get(position).t.setIscheck(false);
                    } else {
                        examCourseSectionList.get(position).t.setIscheck(true);
                    }
                }
                // Redraws the whole list so the changed check state shows.
                examCourseAdapter.notifyDataSetChanged();
            }
        });
        TextView reset = chatView.findViewById(R.id.reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the tree and follow list again, replacing the rows and discarding taps
                // made in this popup.
                getAllCategoryList("2");
            }
        });
        TextView textView = chatView.findViewById(R.id.submit);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWindow.dismiss();
                // If the rows never loaded, the popup closes and nothing is sent.
                if (examCourseSectionList == null) {
                    return;
                }
                isFollow = 1;
                // Collects the ids of every checked child across all categories, so the request
                // carries the full chosen set.
                for (int i = 0; i < examCourseSectionList.size(); i++) {
                    if (examCourseSectionList.get(i).t != null) {
                        if (examCourseSectionList.get(i).t.isIscheck()) {
                            arrayList.add(examCourseSectionList.get(i).t.getId());
                        }
                    }
                }
                getUpdateDoctorCategoryFollow(arrayList, isFollow);
            }
        });
        // -1 is MATCH_PARENT for width and height, and true makes the popup focusable so it takes
        // touches first.
        payWindow = new PopupWindow(chatView, -1,
                -1, true);
        payWindow.showAtLocation(chatView, Gravity.RIGHT, 0, 0);
    }

    public void getUpdateDoctorCategoryFollow(List<Object> ids,int isFollow) {
        // Whatever the result code, the message is shown and the list reloads from page 1.
        Academic.getInstance().getUpdateDoctorCategoryFollow(ids, String.valueOf(isFollow), "1", new YResultCallback() {
            @Override
            public void result(YResultBean resultBean) {
                super.result(resultBean);
                Toast.makeText(getActivity(), resultBean.msg, Toast.LENGTH_SHORT).show();
                currentPage = 1;
                initData();
            }
        });
    }

    public void initData() {
        // Captures the requested page so the nested callbacks compare and roll back against it
        // even if currentPage changes in the meantime.
        final int page = currentPage;
        Academic.getInstance().getFollowList(new YResultCallback() {
            @Override
            public void result(YResultBean resultBean) {
                super.result(resultBean);
                if (resultBean.code == 0) {
                    ArticleCategoryBean articleCategoryBean = (ArticleCategoryBean)resultBean.data;
                    // With no followed categories, articles are not requested and empty view "1"
                    // is shown.
                    if (articleCategoryBean.getList() == null || articleCategoryBean.getList().size() == 0) {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        adapter.setNewData(null);
                        adapter.setEmptyView(getEmptyView("1"));
                    } else {
                        // Requests ten articles per page.
                        User.getInstance().getArticleFollowList(String.valueOf(page), "10", 0, new YResultCallback() {
                            @Override
                            public void result(YResultBean resultBean) {
                                super.result(resultBean);
                                if (resultBean.code == 0) {
                                    ArticleBean bean = (ArticleBean)resultBean.data;
                                    if (bean.getList() != null && bean.getList().size() > 0) {
                                        mBinding.swipeRefreshLayout.setRefreshing(false);
                                        // Page 1 replaces the list, and later pages append to it,
                                        // so the adapter always holds every loaded page.
                                        if (page == 1) {
                                            listBeanList =  bean.getList();
                                            adapter.setNewData(listBeanList);
                                        } else {
                                            listBeanList.addAll(bean.getList());
                                            adapter.setNewData(listBeanList);
                                        }
                                        adapter.setEnableLoadMore(true);
                                        adapter.loadMoreComplete();
                                        // Turns load-more off again when the first page does not
                                        // fill the screen.
                                        adapter.disableLoadMoreIfNotFullPage();
                                    } else {
                                        // An empty page ends paging; only on page 1 does it also
                                        // show empty view "2". With 25 articles, pages 1 to 3 hold
                                        // 10, 10 and 5, and page 4 comes back empty and calls
                                        // loadMoreEnd.
                                        if (page == 1) {
                                            mBinding.swipeRefreshLayout.setRefreshing(false);
                                            adapter.setNewData(null);
                                            adapter.setEmptyView(getEmptyView("2"));
                                        }
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    mBinding.swipeRefreshLayout.setRefreshing(false);
                                    // Rolls back the failed page, e.g. a failed page 3 leaves
                                    // currentPage at 2, so the next load-more asks for page 3
                                    // again.
                                    if (page > 1) {
                                        currentPage = page - 1;
                                    }
                                    adapter.loadMoreFail();
                                    Toast.makeText(getActivity(), resultBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                } else {
                    // The same rollback applies when the follow list itself fails.
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    if (page > 1) {
                        currentPage = page - 1;
                    }
                    adapter.loadMoreFail();
                    Toast.makeText(getActivity(), resultBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Type "1" is used when no categories are followed and any other type when followed categories
     * have no articles; the recycler's parent is passed only for layout params, and the view is
     * not attached.
     */
    private View getEmptyView(String type) {
        View badNetView = getLayoutInflater().inflate(R.layout.layout_guanzhu, (ViewGroup) mBinding.recyclerView.getParent(), false);
        TextView textView = badNetView.findViewById(R.id.errorMessage);
        if (type.equals("1")) {
            textView.setText("您还没有关注任何专题！");
        } else {
            textView.setText("已经关注的专题下没有文章！");
        }
        return badNetView;
    }

    public void initRecyView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(llm);
        adapter = new FocusAdapter(null);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        // Load-more stays off until the first non-empty page turns it on.
        adapter.setEnableLoadMore(false);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                // Passes the article id to the detail screen under the "articleId" key.
                intent.putExtra("articleId",listBeanList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Arguments are empty; the fragment needs no input.
     */
    public static AcademicFocusFragment newInstance() {
        AcademicFocusFragment fragment = new AcademicFocusFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onRefresh() {
        currentPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        initData();
    }
}
