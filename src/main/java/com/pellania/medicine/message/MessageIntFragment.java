package com.pellania.medicine.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.message.MessageIntAdapter;
import com.pellania.medicine.api.MessageApi;
import com.pellania.medicine.article.ArticleDetailActivity;
import com.pellania.medicine.base.BaseFragment;
import com.pellania.medicine.databinding.FragmentInteractiveBinding;
import com.pellania.medicine.entity.ArticleComment;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of interaction messages. Pull-to-refresh reloads page 1 and load-more appends the
 * next page. Every load or read change pushes the unread count to AppHolder.
 */
public class MessageIntFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private final static String TAG = "MessageIntFragment";
    MessageIntAdapter messageIntAdapter;
    FragmentInteractiveBinding mBinding;
    /**
     * 1-based page number. Refresh resets it to 1, and load-more increments it before the request
     * goes out.
     */
    private int currentPage = 1;
    private List<ArticleComment> articleCommentList = new ArrayList<>();

    public static MessageIntFragment newInstance() {
        return new MessageIntFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentInteractiveBinding.inflate(inflater, container, false);
        setContentView(mBinding.getRoot());
        Log.d(TAG, "onCreateView");
        initView();
        initData();
        initEvent();
        return this.view;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        messageIntAdapter = new MessageIntAdapter(null);
        // Load-more stays off until the first non-empty page arrives, so the adapter cannot ask
        // for page 2 before page 1 has loaded.
        messageIntAdapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(messageIntAdapter);
    }

    @Override
    public void initData() {
        final int page = currentPage;
        MessageApi.listIntMessage(currentPage, 10, result -> {
            if (mBinding == null) {
                return;
            }
            mBinding.swipeRefreshLayout.setRefreshing(false);
            ListResult<ArticleComment> listResult = GsonUtil.parseListResult(result, ArticleComment.class);
            if (listResult.isSuccess()) {
                List<ArticleComment> dataList = listResult.getData();
                if (CollectionUtil.isNotEmpty(dataList)) {
                    // Page 1 replaces the list with the returned one. Later pages are appended to
                    // that same list in place, so it keeps every loaded page.
                    if (page == 1) {
                        articleCommentList = dataList;
                    } else {
                        articleCommentList.addAll(dataList);
                    }
                    // The count is taken after merging, so it covers all loaded pages, not just
                    // the newest one.
                    readIntMessage();
                    messageIntAdapter.setNewData(articleCommentList);
                    messageIntAdapter.setEnableLoadMore(true);
                    messageIntAdapter.loadMoreComplete();
                    // Load-more is switched on, then turned off again if the loaded items don't
                    // fill the RecyclerView.
                    messageIntAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty page 1 clears the adapter and shows the empty layout. An empty
                    // later page only marks the end of the list.
                    if (page == 1) {
                        messageIntAdapter.setNewData(null);
                        messageIntAdapter.setEmptyView(getEmptyView());
                    }
                    messageIntAdapter.loadMoreEnd();
                }
            } else {
                if (currentPage > 1) {
                    currentPage--;
                    messageIntAdapter.loadMoreFail();
                }
                showShortToast(listResult.getMsg());
            }
        });
    }

    @Override
    public void initEvent() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        messageIntAdapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        messageIntAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes articleCommentList, the same list handed to the adapter, so both
            // stay aligned.
            ArticleComment articleComment = articleCommentList.get(position);
            // The item is marked read locally first so the row and the counter update at once. The
            // server read call passes no callback, so its result is ignored.
            if (articleComment.getReaded() == 0) {
                articleComment.setReaded(1);
                messageIntAdapter.notifyItemChanged(position);
                readIntMessage();
                MessageApi.readIntMessage(articleComment.getId(), null);
            }
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            intent.putExtra("articleId", articleComment.getArticleId());
            intent.putExtra("articleName", articleComment.getArticleName());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding = null;
    }

    @Override
    public void activityCall(String flag) {
        // Flag "1" zeroes the interaction unread counter and marks every loaded item read.
        if (flag.equals("1")) {
            AppHolder.getInstance().setUnReadIntMsgCount(0);
            for (ArticleComment articleComment : articleCommentList) {
                articleComment.setReaded(1);
            }
            messageIntAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts unread items among loaded pages only, stores the count, and notifies the host with
     * flag "1".
     */
    private void readIntMessage() {
        int count = 0;
        for (ArticleComment articleComment : articleCommentList) {
            if (articleComment.getReaded() == 0) {
                count++;
            }
        }
        AppHolder.getInstance().setUnReadIntMsgCount(count);
        context.fragmentCall("1");
    }

    /**
     * The parent is passed so layout params resolve. attachToRoot is false because the adapter
     * adds the view itself.
     */
    private View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
    }

    @Override
    public String pageName() {
        return "我的消息-互动消息";
    }
}
