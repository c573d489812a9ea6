package com.pellania.medicine.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.MessageAdapter;
import com.pellania.medicine.bean.MessageBean;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.FragmentMessageBinding;
import com.pellania.medicine.eventBus.HomeToOtherPage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * System notices, loaded 10 per page. The list reloads from page 1 on event 6 and when a detail
 * page returns result 2.
 */
public class MessageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private List<MessageBean.ListBean> listBeanList;
    MessageAdapter adapter;
    FragmentMessageBinding mBinding;
    /**
     * Starts at 1. Page 1 replaces the list and higher pages append to it.
     */
    private int currentPage = 1;

    public static MessageFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentMessageBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecView();
        currentPage = 1;
        initData();
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMsg(HomeToOtherPage homeToOtherPage) {
        int isPaySuccess = homeToOtherPage.getPaySuccess();
        // Code 6 is posted by MessageActivity after all system notices are marked read.
        if (isPaySuccess == 6) {
            currentPage = 1;
            initData();
        }
    }

    /***
     * 系统通知
     */
    public void initData() {
        User.getInstance().getSysMessageList(String.valueOf(currentPage), "10", new YResultCallback() {
            @Override
            public void result(YResultBean iBaseResult) {
                super.result(iBaseResult);
                if (mBinding == null) {
                    return;
                }
                if (iBaseResult.code == 0) {
                    MessageBean data = (MessageBean) iBaseResult.data;
                    // A non-empty page: page 1 replaces listBeanList and later pages append to the
                    // same list, which the adapter shows.
                    if (data.getList() != null && data.getList().size() > 0) {
                        mBinding.swipeRefreshLayout.setRefreshing(false);

                        if (currentPage == 1) {
                            listBeanList = data.getList();
                            adapter.setNewData(listBeanList);
                        } else {
                            listBeanList.addAll(data.getList());
                            adapter.setNewData(listBeanList);

                        }
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreComplete();
                        // Load-more stays off while the items do not fill the RecyclerView.
                        adapter.disableLoadMoreIfNotFullPage();

                    } else {
                        // Only an empty first page shows the empty view. An empty later page just
                        // ends paging.
                        if (currentPage == 1) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView());
                        }
                        adapter.loadMoreEnd();
                    }
                } else {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    adapter.loadMoreFail();
                    Toast.makeText(getActivity(), iBaseResult.msg, Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    private View getEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
        TextView tvTitle = view.findViewById(R.id.errorMessage);

        return view;
    }

    public void initRecView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerview.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(null);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        // Load-more stays off until a first non-empty page arrives.
        adapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                // position indexes listBeanList, the same list handed to the adapter.
                intent.putExtra("sysMessageId", listBeanList.get(position).getId());
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 2 comes from MessageDetailActivity's button. Reload page 1 and
        // post 4 so MessageActivity refreshes the system badge.
        if (requestCode == 1 && resultCode == 2) {
            currentPage = 1;
            initData();
            HomeToOtherPage homeToOtherPage1 = new HomeToOtherPage();
            homeToOtherPage1.setPaySuccess(4);
            EventBus.getDefault().post(homeToOtherPage1);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding = null;

    }

    @Override
    public void onRefresh() { //刷新
        currentPage = 1;
        initData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so initData fetches the next page.
        currentPage++;
        initData();
    }
}
