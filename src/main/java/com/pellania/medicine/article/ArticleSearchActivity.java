/*
 * Searches articles by keyword within the category id passed in, and shows saved search history as
 * tappable chips whenever results are not shown. initData rebuilds the chips from
 * SearchHistoryUtil under the key "article". listArticle hides the history, shows the result list
 * and fetches currentPage for the trimmed text in the search box. A keyboard search saves the
 * keyword and then searches page 1. Tapping a chip fills the box and searches page 1. Touching or
 * clearing the box returns to history through showSearchHistory. Refresh and load-more share
 * currentPage and follow the same paging rules as the category article list.
 */
package com.pellania.medicine.article;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.article.ArticleAdapter;
import com.pellania.medicine.api.ArticleApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivitySearchAcademicBinding;
import com.pellania.medicine.entity.Article;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.SPUtils;
import com.pellania.medicine.util.SearchHistoryUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own refresh and load-more listener; both gestures go through listArticle
 * with the text currently in the box.
 */
public class ArticleSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    ActivitySearchAcademicBinding mBinding;

    ArticleAdapter articleAdapter;
    /**
     * Taken from the launching intent and sent with every search, so results stay inside that
     * category.
     */
    String categoryId = "";
    private int currentPage = 1;
    /**
     * Null until the first non-empty result. showSearchHistory empties it in place, which also
     * empties what the adapter shows, since both hold the same list.
     */
    private List<Article> articleList;
    /**
     * Emptied in place by the clear-history dialog, together with the chips and the stored
     * history.
     */
    private List<String> historyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchAcademicBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        initView();
        // Here initData only builds history chips, so opening the screen shows history and runs no
        // search.
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        categoryId = getIntent().getStringExtra("categoryId");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        articleAdapter = new ArticleAdapter(null);
        // Load-more is off until a search returns a non-empty page.
        articleAdapter.setEnableLoadMore(false);
        mBinding.recyclerView.setAdapter(articleAdapter);
    }

    @Override
    public void initData() {
        historyList = new ArrayList<>();
        historyList = SearchHistoryUtil.get("article");
        mBinding.llSearchHistory.setVisibility(View.VISIBLE);

        // Removing existing chips first keeps repeated calls from duplicating them;
        // showSearchHistory calls this on every touch of the box.
        mBinding.flexbox.removeAllViews();

        if (CollectionUtil.isNotEmpty(historyList)) {
            for (String history : historyList) {
                TextView textView = new TextView(this);
                textView.setGravity(Gravity.CENTER);
                textView.setText(history);
                textView.setTextSize(14);
                textView.setBackgroundResource(R.drawable.gray_shape2);

                // Padding is converted from dp, whereas setMargins below takes raw pixels, so the
                // 20 and 10 margins are not scaled by screen density.
                int padding_vertical = SPUtils.dpToPixel(this, 6);
                int padding_horizontal = SPUtils.dpToPixel(this, 10);
                ViewCompat.setPaddingRelative(textView, padding_horizontal, padding_vertical, padding_horizontal, padding_vertical);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 10, 20, 10);
                textView.setLayoutParams(params);
                // A chip sets the box text, moves the caret to the end and searches from page 1.
                // Unlike a keyboard search, it does not save the keyword again.
                textView.setOnClickListener((view) -> {
                    mBinding.search.setText(textView.getText());
                    mBinding.search.setSelection(textView.getText().length());
                    currentPage = 1;
                    listArticle();
                    operateLog("click", "article_search", "【历史】搜索关键字：" + textView.getText().toString());
                });
                mBinding.flexbox.addView(textView);
            }
        }
    }

    @Override
    public void initEvent() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        articleAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            intent.putExtra("articleId", articleList.get(position).getId());
            intent.putExtra("articleName", articleList.get(position).getArticleName());
            toActivity(intent);
        });

        // 搜索框键盘点击搜索事件
        mBinding.search.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search key is handled and consumed. Other editor actions return false, so
            // the system keeps its default handling for them.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                String search = StringUtil.trim(mBinding.search);

                // 保存历史
                SearchHistoryUtil.save("article", search);
                // Reset before listArticle because its callback replaces the list only for page 1.
                currentPage = 1;
                listArticle();
                operateLog("click", "article_search", "【输入】搜索关键字：" + search);
                return true;
            }
            return false;
        });

        // 搜索框内容变化事件
        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button shows only while the box holds text; setText("") in the clear
                // handler fires this and hides it.
                if (StringUtil.isNotEmpty(mBinding.search)) {
                    mBinding.clearSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearSearch.setVisibility(View.GONE);
                }
            }
        });

        // 搜索框点击
        mBinding.search.setOnTouchListener((view, event) -> {
            // This runs on every touch event, each time rebuilding the history chips and hiding
            // the results. Returning false lets the EditText still take focus and place the caret.
            showSearchHistory();
            return false;
        });

        // 清除搜索框
        mBinding.clearSearch.setOnClickListener((view) -> {
            mBinding.search.setText("");
            showSearchHistory();
        });

        // 清空历史
        mBinding.delete.setOnClickListener((view) -> {
            // Cancel has no listener, so it only dismisses the dialog. Confirm clears the
            // in-memory list, the chips and the stored history.
            new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage("确定要删除全部历史记录")
                    .setCancelable(true)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        historyList.clear(); // 清空历史记录
                        mBinding.flexbox.removeAllViews();
                        SearchHistoryUtil.clear("article");
                    }).create().show();
        });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        listArticle();
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        listArticle();
    }

    private void listArticle() {
        // Swaps the panes, hiding history and showing results, before the request is sent.
        mBinding.llSearchHistory.setVisibility(View.GONE);
        mBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);

        final int page = currentPage;
        // The keyword is read from the box when the request is made, so refresh and load-more
        // reuse whatever text is currently there.
        ArticleApi.listArticle(StringUtil.trim(mBinding.search), categoryId, currentPage, 10, (stringResult -> {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            ListResult<Article> result = GsonUtil.parseListResult(stringResult, Article.class);
            // Same handling as the category article list: page 1 replaces, later pages append, an
            // empty page 1 shows the empty view, and a failed later page rolls currentPage back.
            if (result.isSuccess()) {
                List<Article> data = result.getData();
                if (CollectionUtil.isNotEmpty(data)) {
                    if (page == 1) {
                        articleList = data;
                    } else {
                        articleList.addAll(data);
                    }
                    articleAdapter.setNewData(articleList);
                    articleAdapter.setEnableLoadMore(true);
                    articleAdapter.loadMoreComplete();
                    // 第一页如果不够一页就不显示没有更多数据布局
                    articleAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (page == 1) {
                        articleAdapter.setNewData(null);
                        articleAdapter.setEmptyView(getEmptyView());
                    }
                    articleAdapter.loadMoreEnd();
                }
            } else {
                // Example: if page 2 fails, currentPage drops to 1, so the next load-more asks for
                // page 2 again.
                if (currentPage > 1) {
                    currentPage--;
                    articleAdapter.loadMoreFail();
                }
                showShortToast(result.getMsg());
            }
        }));
    }

    private void showSearchHistory() {
        initData();
        // The list is cleared in place, so the adapter, which holds the same list, shows nothing.
        // When it is null or already empty, no notify is needed.
        if (CollectionUtil.isNotEmpty(articleList)) {
            articleList.clear();
            articleAdapter.notifyDataSetChanged();
        }
        mBinding.swipeRefreshLayout.setVisibility(View.GONE);
    }

    /**
     * Inflated with the list's parent for layout params but not attached; the adapter places it.
     */
    private View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerView.getParent(), false);
    }

    @Override
    public String pageName() {
        return "学术百科搜索";
    }
}
