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
import com.pellania.medicine.adapter.message.MessageSysAdapter;
import com.pellania.medicine.api.MessageApi;
import com.pellania.medicine.base.BaseFragment;
import com.pellania.medicine.databinding.FragmentMessageBinding;
import com.pellania.medicine.entity.MessageDetail;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of system messages. It works like the interaction tab but uses flag "2" and a
 * separate unread counter.
 */
public class MessageSysFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private final static String TAG = "MessageSysFragment";
    MessageSysAdapter messageSysAdapter;
    FragmentMessageBinding mBinding;
    /**
     * 1-based page number. Refresh resets it to 1, and load-more increments it before the request
     * goes out.
     */
    private int currentPage = 1;
    private List<MessageDetail> messageDetailList = new ArrayList<>();

    public static MessageSysFragment newInstance() {
        return new MessageSysFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentMessageBinding.inflate(inflater, container, false);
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
        messageSysAdapter = new MessageSysAdapter(null);
        // Load-more stays off until the first non-empty page has loaded.
        messageSysAdapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(messageSysAdapter);
    }

    @Override
    public void initData() {
        final int page = currentPage;
        MessageApi.listSysMessage(currentPage, 10, result -> {
            if (mBinding == null) {
                return;
            }
            mBinding.swipeRefreshLayout.setRefreshing(false);
            ListResult<MessageDetail> listResult = GsonUtil.parseListResult(result, MessageDetail.class);
            if (listResult.isSuccess()) {
                List<MessageDetail> dataList = listResult.getData();
                if (CollectionUtil.isNotEmpty(dataList)) {
                    // Page 1 replaces the list. Later pages are appended to the same list in
                    // place, which is also the one the adapter shows.
                    if (page == 1) {
                        messageDetailList = dataList;
                    } else {
                        messageDetailList.addAll(dataList);
                    }
                    // The count is taken after merging, so unread items from every loaded page are
                    // included.
                    readSysMessage();
                    messageSysAdapter.setNewData(messageDetailList);
                    messageSysAdapter.setEnableLoadMore(true);
                    messageSysAdapter.loadMoreComplete();
                    // Load-more is switched off again if the items don't fill the RecyclerView.
                    messageSysAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty page 1 clears the adapter and shows the empty layout. An empty
                    // later page only ends load-more.
                    if (page == 1) {
                        messageSysAdapter.setNewData(null);
                        messageSysAdapter.setEmptyView(getEmptyView());
                    }
                    messageSysAdapter.loadMoreEnd();
                }
            } else {
                if (currentPage > 1) {
                    currentPage--;
                    messageSysAdapter.loadMoreFail();
                }
                showShortToast(listResult.getMsg());
            }
        });
    }

    @Override
    public void initEvent() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        messageSysAdapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        messageSysAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageDetail detail = messageDetailList.get(position);
            // Only local state and the counter change here. No read request is sent from this
            // list.
            if (detail.getReaded() == 0) {
                detail.setReaded(1);
                messageSysAdapter.notifyItemChanged(position);
                readSysMessage();
            }
            // Type 0 opens the auth detail screen with just the id. Any other type opens the text
            // screen with title and content. Both start with request code 1.
            if (detail.getType() == 0) {
                Intent intent = new Intent(context, MessageDetailAuthActivity.class);
                intent.putExtra("messageId", detail.getId());
                toActivity(intent, 1);
            } else {
                Intent intent = new Intent(context, MessageDetailTextActivity.class);
                intent.putExtra("title", detail.getTitle());
                intent.putExtra("content", detail.getContent());
                intent.putExtra("messageId", detail.getId());
                toActivity(intent, 1);
            }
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
        // Flag "2" zeroes the system unread counter and marks every loaded item read.
        if (flag.equals("2")) {
            AppHolder.getInstance().setUnReadSysMsgCount(0);
            for (MessageDetail messageDetail : messageDetailList) {
                messageDetail.setReaded(1);
            }
            messageSysAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Counts unread items among loaded pages only, stores the count, and notifies the host with
     * flag "2".
     */
    private void readSysMessage() {
        int count = 0;
        for (MessageDetail messageDetail : messageDetailList) {
            if (messageDetail.getReaded() == 0) {
                count++;
            }
        }
        AppHolder.getInstance().setUnReadSysMsgCount(count);
        context.fragmentCall("2");
    }

    /**
     * The parent is given for layout params. The view is not attached because the adapter adds it.
     */
    private View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
    }

    @Override
    public String pageName() {
        return "我的消息-系统消息";
    }
}
