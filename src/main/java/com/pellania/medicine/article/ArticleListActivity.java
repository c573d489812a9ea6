/*
 * Shows a paged list of articles in one of two modes, chosen by the "type" extra. Type "1" lists
 * the latest articles with an empty category id and hides the search icon. Any other type lists
 * one category whose id and name come from the intent, and offers search within it. onCreate runs
 * initView, initData and initEvent in that order. initData fetches currentPage, and its callback
 * replaces or extends articleList, which both the adapter and the item click read. Pull-to-refresh
 * resets currentPage to 1, and load-more increments it before fetching again.
 */
package com.pellania.medicine.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.article.ArticleAdapter;
import com.pellania.medicine.api.ArticleApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMoreBinding;
import com.pellania.medicine.entity.Article;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so both gestures reach initData through the
 * shared currentPage.
 */
public class ArticleListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    ActivityMoreBinding mBinding;
    ArticleAdapter articleAdapter;

    /**
     * Compared with "1" in initView, pageName, logContent and relationId, so it must be set before
     * any of them run.
     */
    private String type = "";
    /**
     * Stays "" in type "1" mode, so that request carries an empty category id.
     */
    private String categoryId = "";
    private String categoryName = "";
    /**
     * One-based page number shared by refresh, load-more and the failure rollback in the request
     * callback.
     */
    private int currentPage = 1;

    /**
     * Null until the first non-empty page arrives. Page 1 replaces it with the response list, and
     * later pages append to that same list, so adapter positions match what the item click
     * indexes.
     */
    private List<Article> articleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMoreBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        // Read first because the whole mode switch below and the page metadata depend on it.
        type = StringUtil.trim(getIntent().getStringExtra("type"));
        if (type.equals("1")) {
            mBinding.title.setText("最新文章");
            mBinding.icSearch.setVisibility(View.GONE);
            mBinding.textView.setVisibility(View.GONE);
        } else {
            categoryId = getIntent().getStringExtra("categoryId");
            categoryName = getIntent().getStringExtra("categoryName");
            mBinding.title.setText("文章列表");
            mBinding.icSearch.setVisibility(View.VISIBLE);
            mBinding.textView.setVisibility(View.VISIBLE);
            mBinding.textView.setText(categoryName);
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        // Load-more stays off until a non-empty page arrives, so the footer cannot ask for page 2
        // before page 1 has loaded.
        articleAdapter = new ArticleAdapter(null);
        articleAdapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(articleAdapter);
    }

    @Override
    public void initData() {
        // The keyword is always empty here. The callback chooses between replacing and appending
        // by the page asked for, so currentPage must be set before this call.
        final int page = currentPage;
        // Page size is 10; disableLoadMoreIfNotFullPage in the callback drops the footer when page
        // 1 fills less than the screen.
        ArticleApi.listArticle("", categoryId, currentPage, 10, (stringResult -> {
            // The spinner stops on every response, success or failure, so a pull never leaves it
            // spinning.
            mBinding.swipeRefreshLayout.setRefreshing(false);
            ListResult<Article> result = GsonUtil.parseListResult(stringResult, Article.class);
            if (result.isSuccess()) {
                List<Article> data = result.getData();
                if (CollectionUtil.isNotEmpty(data)) {
                    if (page == 1) {
                        articleList = data;
                    } else {
                        articleList.addAll(data);
                    }
                    // The same list object is handed over each time, so appended items and earlier
                    // ones stay in one adapter list.
                    articleAdapter.setNewData(articleList);
                    articleAdapter.setEnableLoadMore(true);
                    articleAdapter.loadMoreComplete();
                    // 第一页如果不够一页就不显示没有更多数据布局
                    articleAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty page 1 clears the list and shows the empty layout. An empty later
                    // page only marks the end: if page 3 comes back empty, pages 1 and 2 stay
                    // visible and the footer shows no more data.
                    if (page == 1) {
                        articleAdapter.setNewData(null);
                        articleAdapter.setEmptyView(getEmptyView());
                    }
                    articleAdapter.loadMoreEnd();
                }
            } else {
                // A failed later page steps the counter back so the next load-more asks for it
                // again: if page 3 fails, currentPage becomes 2, and the retry increments it to 3.
                if (currentPage > 1) {
                    currentPage--;
                    articleAdapter.loadMoreFail();
                }
                showShortToast(result.getMsg());
            }
        }));
    }

    @Override
    public void initEvent() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);

        mBinding.icSearch.setOnClickListener((view) -> {
            Intent intent = new Intent(context, ArticleSearchActivity.class);
            intent.putExtra("categoryId", categoryId);
            toActivity(intent);
        });

        // Binding to the RecyclerView lets the adapter call onLoadMoreRequested when the list
        // scrolls to its footer.
        articleAdapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            // position indexes articleList directly, which holds because the adapter was given
            // that same list.
            intent.putExtra("articleId", articleList.get(position).getId());
            intent.putExtra("articleName", articleList.get(position).getArticleName());
            toActivity(intent);
        });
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

    private View getEmptyView() {
        // Inflated against the list's parent for correct layout params but not attached; the
        // adapter places it.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
    }

    @Override
    public String pageName() {
        // Latest mode has no category, so logContent is empty and relationId is null for it.
        if(type.equals("1")) {
            return "首页-最新文章";
        }else{
            return "学术百科-文章列表";
        }
    }

    @Override
    public String logContent() {
        if(type.equals("1")) {
            return "";
        }else{
            return "文章专题：" + categoryName;
        }
    }

    @Override
    public String relationId() {
        if(type.equals("1")) {
            return null;
        }else{
            return categoryId;
        }
    }
}
