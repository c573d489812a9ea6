/*
 * Lists the user's collected articles with pull-to-refresh and paging at 10 per page. currentPage
 * is shared state: onRefresh resets it to 1, onLoadMoreRequested increments it, and initData
 * requests that page and either replaces or extends articleList. articleList is the adapter's
 * data, so click handlers index it by row position. Deleting a row calls followArticle and then
 * removes the row locally. An empty result swaps the list for an empty layout whose button posts
 * MAIN_TO_ARTICLE and closes the screen.
 */
package com.pellania.medicine.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.article.ArticleAdapter;
import com.pellania.medicine.api.ArticleApi;
import com.pellania.medicine.article.ArticleDetailActivity;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMyCollectionBinding;
import com.pellania.medicine.entity.Article;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    ActivityMyCollectionBinding mBinding;
    ArticleAdapter articleAdapter;

    /**
     * Null until the first non-empty page. The same list object is handed to the adapter, so
     * removing from it and then notifying updates the rows.
     */
    private List<Article> articleList;
    /**
     * 1-based, and sent as the page number of the next request.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMyCollectionBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        // initEvent registers the load-more listener on articleAdapter, so initView must create
        // the adapter first.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(manager);

        // The shared article row hides its delete button; the collection list shows it.
        articleAdapter = new ArticleAdapter(null) {
            @Override
            protected void convert(BaseViewHolder helper, Article item) {
                super.convert(helper, item);
                helper.getView(R.id.txt_delete).setVisibility(View.VISIBLE);
            }
        };
        // Load-more stays off until the first page with rows arrives and initData turns it on.
        articleAdapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(articleAdapter);
    }

    @Override
    public void initData() {
        // The page is captured at request time, so the replace-or-append choice follows the page
        // that was asked for even if currentPage changes before the reply arrives.
        final int page = currentPage;
        ArticleApi.listCollectionArticle(currentPage, 10, response -> {
            // The refresh spinner is stopped for every outcome, including failure.
            mBinding.swipeRefreshLayout.setRefreshing(false);
            ListResult result = GsonUtil.parseListResult(response, Article.class);
            if (result.isSuccess()) {
                List<Article> list = result.getData();
                if (CollectionUtil.isNotEmpty(list)) {
                    mBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                    mBinding.linearLayout.setVisibility(View.GONE);

                    // Page 1 replaces the list, so a refresh drops earlier pages. For example,
                    // after pages 1 and 2 (20 rows), a refresh leaves 10.
                    if (page == 1) {
                        articleList = list;
                    } else {
                        articleList.addAll(list);
                    }

                    articleAdapter.setNewData(articleList);
                    articleAdapter.setEnableLoadMore(true);
                    articleAdapter.loadMoreComplete();
                    // Turns load-more off again when the rows do not fill the list view, so a
                    // short first page does not trigger an immediate load-more request.
                    articleAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty first page shows the empty layout and clears the adapter. An empty
                    // later page keeps the existing rows, and loadMoreEnd marks the end of the
                    // list.
                    if (page == 1) {
                        mBinding.swipeRefreshLayout.setVisibility(View.GONE);
                        mBinding.linearLayout.setVisibility(View.VISIBLE);
                        articleAdapter.setNewData(null);
                    }

                    articleAdapter.loadMoreEnd();
                }
            } else {
                showShortToast(result.getMsg());
                // A failed later page steps currentPage back, so the next load-more asks for the
                // same page again. For example, if page 3 fails, currentPage drops to 2 and the
                // retry requests 3. A failed first page only shows a toast.
                if (currentPage > 1) {
                    currentPage -= 1;
                    articleAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void initEvent() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);

        mBinding.btnArticle.setOnClickListener(v -> {
            EventPost eventPost = new EventPost(EventEnum.MAIN_TO_ARTICLE.getCode());
            EventBus.getDefault().post(eventPost);
            finish();
        });

        articleAdapter.setOnLoadMoreListener(this, mBinding.recyclerview);

        // The position indexes articleList directly; the article's id and name are passed as
        // extras.
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            intent.putExtra("articleId", articleList.get(position).getId());
            intent.putExtra("articleName", articleList.get(position).getArticleName());
            toActivity(intent);
        });

        // The article is captured before the request, and the success path removes that object
        // rather than an index, so the right row goes even if rows shift while the call is in
        // flight.
        articleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.txt_delete) {
                Article article = articleList.get(position);
                ArticleApi.followArticle(article.getId(), response -> {
                    DataResult result = GsonUtil.parseResult(response, Boolean.class);
                    if (result.isSuccess()) {
                        articleList.remove(article);
                        articleAdapter.notifyDataSetChanged();
                        setArticleVisible(article);
                    } else {
                        showShortToast(result.getMsg());
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes initData replace the list instead of appending to it.
        currentPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; initData rolls it back if the request fails.
        currentPage += 1;
        initData();
    }

    /**
     * Re-checks emptiness after a removal, then logs the cancel action with the article's name and
     * id; the article is used only for that log.
     */
    private void setArticleVisible(Article article) {
        if (CollectionUtil.isEmpty(articleList)) {
            mBinding.swipeRefreshLayout.setVisibility(View.GONE);
            mBinding.linearLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            mBinding.linearLayout.setVisibility(View.GONE);
        }
        operateLog("click", "cancel_collect_article", "取消收藏文章：" + article.getArticleName(), article.getId());
    }

    @Override
    public String pageName() {
        return "我的收藏";
    }
}
