/*
 * Shows articles from the categories the user follows, with a popup on the right for choosing
 * which child categories to follow. The category tree passed to newInstance is flattened into
 * header and child sections, and children whose follow flag is 1 seed followCategoryList. Each
 * time the popup opens, its check marks are rebuilt from followCategoryList. Submitting calls
 * ArticleApi.followCategory only when the checked set differs, then broadcasts the selection over
 * EventBus and reloads page 1. Sticky ARTICLE_CATEGORY_FOLLOW events also edit followCategoryList,
 * and listFollowArticle pages through the results using currentPage.
 */
package com.pellania.medicine.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.article.ArtCategoryAdapter;
import com.pellania.medicine.adapter.article.ArticleAdapter;
import com.pellania.medicine.api.ArticleApi;
import com.pellania.medicine.base.BaseFragment;
import com.pellania.medicine.databinding.FragmentFocusBinding;
import com.pellania.medicine.entity.Article;
import com.pellania.medicine.entity.ArticleCategory;
import com.pellania.medicine.entity.ConditionSection;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.Simple;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleFocusFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "ArticleFocusFragment";

    /**
     * Header sections have a null t. Child sections hold a Simple with id, name and checked state,
     * and only these are selectable.
     */
    List<ConditionSection> conditionSections = new ArrayList<>();
    /**
     * Ids of the followed child categories. The popup checks are reset to this list, and it
     * decides which empty view appears.
     */
    List<String> followCategoryList = new ArrayList<>();
    PopupWindow focusPopupWindow;
    View categoryEmptyView;

    /**
     * One-based. It is raised before a load-more request and lowered again if that request fails.
     */
    private int currentPage = 1;
    FragmentFocusBinding mBinding;
    ArticleAdapter articleAdapter;
    /**
     * The same list is given to the adapter, so item click positions index into it. It stays null
     * until the first non-empty page arrives.
     */
    List<Article> articleList;
    ArtCategoryAdapter categoryAdapter;

    public static ArticleFocusFragment newInstance(List<ArticleCategory> list) {
        ArticleFocusFragment fragment = new ArticleFocusFragment();
        Bundle bundle = new Bundle();
        // The cast to ArrayList makes the list Serializable for the bundle; a list of any other
        // class would throw ClassCastException here.
        bundle.putSerializable("categoryList", (ArrayList)list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentFocusBinding.inflate(inflater, container, false);
        setContentView(mBinding.getRoot());
        Log.d(TAG, "onCreateView");
        // Order matters here: initView creates articleAdapter, which initData and initEvent both
        // use.
        initView();
        initData();
        initEvent();
        return view;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        articleAdapter = new ArticleAdapter(null);
        // Load-more stays off until a page with data arrives in listFollowArticle.
        articleAdapter.setEnableLoadMore(false);
        mBinding.recyclerView.setAdapter(articleAdapter);
        initFocusDialog();
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        // Without arguments or categories, the method returns early, so no request is made and no
        // empty view is set.
        if (bundle == null) { return; }
        List<ArticleCategory> categoryList = (List<ArticleCategory>) bundle.getSerializable("categoryList");
        if (CollectionUtil.isEmpty(categoryList)) { return; }
        conditionSections.clear();
        followCategoryList.clear();
        for (ArticleCategory category : categoryList) {
            // Each top-level category becomes a header and each child becomes an item. For
            // example, one parent with two children yields three sections: header, child, child.
            conditionSections.add(new ConditionSection(true, category.getArticleCategoryName()));
            if (CollectionUtil.isEmpty(category.getChildren())) { continue; }
            for (ArticleCategory child : category.getChildren()) {
                Simple item = new Simple();
                item.setId(child.getId());
                item.setName(child.getArticleCategoryName());
                conditionSections.add(new ConditionSection(item));
                if (child.getFollow() == 1) {
                    followCategoryList.add(child.getId());
                }
            }
        }
        // With nothing followed, no request is sent, and empty view "1" asks the user to follow
        // categories.
        if (CollectionUtil.isEmpty(followCategoryList)) {
            articleAdapter.setNewData(null);
            articleAdapter.setEmptyView(getEmptyView("1"));
        } else {
            listFollowArticle();
        }
    }

    @Override
    public void initEvent() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        articleAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        mBinding.ivFocus.setOnClickListener(v -> {
            showFocusDialog();
            operateLog("click", "show_focus", "打开关注弹窗");
        });
        articleAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            // Position indexes articleList directly; this relies on the adapter holding that same
            // list from setNewData.
            intent.putExtra("articleId", articleList.get(position).getId());
            intent.putExtra("articleName", articleList.get(position).getArticleName());
            toActivity(intent);
        });
        // Because receiveMsg is a sticky subscriber, a sticky event posted earlier is delivered
        // right at registration. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        listFollowArticle();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; listFollowArticle rolls it back if the request
        // fails.
        currentPage++;
        listFollowArticle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMsg(EventPost event) {
        if (event.getCode().equals(EventEnum.ARTICLE_CATEGORY_FOLLOW.getCode())) {
            // Data must have the form "id|flag", and the limit of -1 keeps a trailing empty field.
            // For example, "x|1" adds x to the followed list, while "x|0" or "x|" removes it.
            String[] args = event.getData().split("\\|", -1);
            String categoryId = args[0];
            if (args[1].equals("1")) {
                if (!followCategoryList.contains(categoryId)) {
                    followCategoryList.add(categoryId);
                }
            } else {
                followCategoryList.remove(categoryId);
            }
            // Any follow change reloads from page 1, so the shown list matches the new set.
            currentPage = 1;
            listFollowArticle();
        }
    }

    private void initFocusDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_article_focus, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_category);
        categoryEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        categoryAdapter = new ArtCategoryAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // The position maps into conditionSections because showFocusDialog gave the adapter
            // that same list. Taps on headers, whose t is null, do nothing.
            Simple item = conditionSections.get(position).t;
            if (item == null) {
                return;
            } else {
                // Toggling changes only the popup state; followCategoryList stays as it is until a
                // submit succeeds.
                item.setChecked(!item.getChecked());
                categoryAdapter.notifyItemChanged(position);
            }
        });
        FrameLayout frameLayout = view.findViewById(R.id.frame_layout);
        // Dismissing by tapping the frame drops unsubmitted toggles, because the next opening
        // resets the checks.
        frameLayout.setOnClickListener(v -> focusPopupWindow.dismiss());
        view.findViewById(R.id.reset).setOnClickListener(v -> {
            // Reset restores the checks to the currently followed set; it does not clear them.
            resetCheckedSection();
            categoryAdapter.notifyDataSetChanged();
            operateLog("click", "reset_focus", "重置关注");
        });
        view.findViewById(R.id.submit).setOnClickListener(v -> {
            List<String> categoryIds = new ArrayList<>();
            List<String> categoryNames = new ArrayList<>();
            for (ConditionSection section : conditionSections) {
                if (section.t == null) {
                    continue;
                }
                if (section.t.getChecked()) {
                    categoryIds.add(section.t.getId());
                    categoryNames.add(section.t.getName());
                }
            }

            // the selection is unchanged when it has the same size and every id is already followed
            boolean same = (categoryIds.size() == followCategoryList.size());
            // For example, with followed [a, b], checking [b, a] counts as the same and sends
            // nothing. Checking [a, c] finds c missing and sends the request.
            for (String id : categoryIds) {
                if (same) {
                    same = followCategoryList.contains(id);
                }
            }
            if (!same) {
                showProgressDialog();
                ArticleApi.followCategory(categoryIds, 1, 1, result -> {
                    DataResult dataResult = GsonUtil.parseResult(result, Boolean.class);
                    if (dataResult.isSuccess()) {
                        // The followed list is replaced only after the server accepts. The
                        // progress dialog is then closed by the reload's callback.
                        followCategoryList = categoryIds;
                        postCategoryFocus();
                        currentPage = 1;
                        listFollowArticle();
                    } else {
                        // On failure, the dialog is closed here, since no reload follows to close
                        // it.
                        dismissProgressDialog();
                        showShortToast(dataResult.getMsg());
                    }
                });
                operateLog("click", "confirm_focus", "关注文章专题：" + CollectionUtil.join(categoryNames, ","));
            }
            // The popup closes right away, whether or not a request was sent or has succeeded.
            focusPopupWindow.dismiss();
        });
        // The popup is created last; the click handlers above read focusPopupWindow only when
        // clicked, after this assignment.
        focusPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    private void showFocusDialog() {
        // conditionSections is empty only when initData found no categories, so the popup then
        // shows an empty view.
        if (CollectionUtil.isEmpty(conditionSections)) {
            categoryAdapter.setEmptyView(categoryEmptyView);
        } else {
            // Checks are rebuilt from followCategoryList, so toggles left from an earlier opening
            // without a submit are dropped.
            resetCheckedSection();
            categoryAdapter.setNewData(conditionSections);
        }
        focusPopupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }

    private void resetCheckedSection() {
        for (ConditionSection section : conditionSections) {
            if (section.t == null) {
                continue;
            }
            section.t.setChecked(followCategoryList.contains(section.t.getId()));
        }
    }

    /**
     * Broadcasts every child item with its checked state as JSON. After a submit these states
     * equal the new followed set.
     */
    private void postCategoryFocus() {
        List<Simple> categories = new ArrayList<>();
        for (ConditionSection section : conditionSections) {
            if (section.t == null) {
                continue;
            }
            categories.add(section.t);
        }
        String data = GsonUtil.toJsonString(categories);
        EventPost post = new EventPost(EventEnum.ARTICLE_CATEGORY_FOCUS.getCode(), data);
        EventBus.getDefault().post(post);
    }

    private void listFollowArticle() {
        // The requested page is captured so the callback can tell a first page from a later one.
        final int page = currentPage;
        ArticleApi.listFollowArticle(currentPage, 10, result -> {
            // Every response, successful or not, closes the progress dialog and the refresh
            // spinner.
            dismissProgressDialog();
            mBinding.swipeRefreshLayout.setRefreshing(false);
            ListResult listResult = GsonUtil.parseListResult(result, Article.class);
            if (listResult.isSuccess()) {
                List<Article> data = listResult.getData();
                if (CollectionUtil.isNotEmpty(data)) {
                    // Page 1 replaces the list with the response data; later pages append to the
                    // list already held.
                    if (page == 1) {
                        articleList = data;
                    } else {
                        articleList.addAll(data);
                    }
                    articleAdapter.setNewData(articleList);
                    articleAdapter.setEnableLoadMore(true);
                    articleAdapter.loadMoreComplete();
                    articleAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty later page keeps the list already shown and ends load-more. An
                    // empty first page shows empty view "1" when nothing is followed, else "2",
                    // which says categories are followed but have no articles.
                    if (page == 1) {
                        articleAdapter.setNewData(null);
                        articleAdapter.setEmptyView(getEmptyView(CollectionUtil.isEmpty(followCategoryList) ? "1" : "2"));
                    }
                    articleAdapter.loadMoreEnd();
                }
            } else {
                // A failed load-more page is rolled back so a retry asks for the same page. A
                // failed page 1 keeps whatever list is shown.
                if (currentPage > 1) {
                    currentPage--;
                    articleAdapter.loadMoreFail();
                }
                showShortToast(listResult.getMsg());
            }
        });
    }

    /**
     * A new view is inflated on each call. Type "1" shows the no-followed-categories text, and any
     * other type shows the followed-but-empty text.
     */
    private View getEmptyView(String type) {
        View view = getLayoutInflater().inflate(R.layout.layout_guanzhu, (ViewGroup) mBinding.recyclerView.getParent(), false);
        TextView textView = view.findViewById(R.id.errorMessage);
        if (type.equals("1")) {
            textView.setText(R.string.no_focus_article_cate);
        } else {
            textView.setText(R.string.focus_not_have_article);
        }
        return view;
    }

    @Override
    public String pageName() {
        return "学术百科-关注";
    }
}
