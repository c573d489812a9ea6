/*
 * Shows the user's interactive messages as a paged list, requesting 10 per page through
 * User.getInteractiveMessageList with the shared currentPage. Pull-to-refresh, a successful
 * mark-as-read, a result code 2 from the article screen and a sticky HomeToOtherPage event with
 * value 5 each reset to page 1 and reload. Load-more increments the page instead. Tapping a
 * message first marks it read, then opens ArticleDetailActivity with request code 1. The EventBus
 * registration lives between onCreateView and onDestroyView, while mBinding is cleared in
 * onDestroy, and network callbacks check for that.
 */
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
import com.pellania.medicine.adapter.InteractiveAdapter;
import com.pellania.medicine.bean.InteractiveBean;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.FragmentInteractiveBinding;
import com.pellania.medicine.eventBus.HomeToOtherPage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 互动消息
 **/

public class InteractiveFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set to null in onDestroy; network callbacks test it before touching any view.
     */
    FragmentInteractiveBinding mBinding;

    InteractiveAdapter adapter;

    /**
     * 1-based page index shared by every load. It is reset to 1 for full reloads, raised by
     * load-more and lowered again when a request fails.
     */
    private int currentPage = 1; // 第一页
    /**
     * Holds page 1 and then every appended page. It is the same list handed to the adapter, so
     * click positions index it directly. It stays null until a non-empty page arrives.
     */
    private List<InteractiveBean.ListBean> listBeanList;

    /**
     * Stores the given type under the "type" argument key.
     */
    public static InteractiveFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        InteractiveFragment fragment = new InteractiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentInteractiveBinding.inflate(inflater, container, false);
        // The subscription is sticky, so a HomeToOtherPage posted earlier can be delivered as soon
        // as this registers.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecView();
        initData();
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void initData() {
        // Page and page size are sent as strings; the size is fixed at "10".
        User.getInstance().getInteractiveMessageList(String.valueOf(currentPage), "10", new YResultCallback() {
            @Override
            public void result(YResultBean yResultBean) {
                super.result(yResultBean);
                if (mBinding == null) {
                    return;
                }
                if (yResultBean.code == 0) {
                    InteractiveBean data = (InteractiveBean) yResultBean.data;
                    if (data.getList() != null && data.getList().size() > 0) {
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                        // Page 1 replaces the list, and later pages are appended to it. Either way
                        // the adapter is given the whole list again.
                        if (currentPage == 1) {
                            listBeanList = data.getList();
                            adapter.setNewData(listBeanList);
                        } else {
                            listBeanList.addAll(data.getList());
                            adapter.setNewData(listBeanList);
                        }
                        // Load-more is enabled only after the first non-empty page.
                        // disableLoadMoreIfNotFullPage stops it from firing when that page does
                        // not fill the screen.
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreComplete();
                        adapter.disableLoadMoreIfNotFullPage();
                    } else {

                        // An empty page 1 clears the list and shows the empty view. An empty later
                        // page only ends load-more, and the items already shown stay.
                        if (currentPage == 1) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView());
                        }

                        adapter.loadMoreEnd();
                    }
                } else {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    adapter.loadMoreFail();
                    // Rolls the page back so the next load-more asks for the same page again. If
                    // page 3 fails, currentPage returns to 2 and the next request is for 3 again;
                    // page 1 never drops below 1.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    Toast.makeText(getActivity(), yResultBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private View getEmptyView() {
        // The recycler's parent supplies the layout params, and the false flag leaves the empty
        // view unattached so the adapter can place it.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
        TextView errorMessage = emptyView.findViewById(R.id.errorMessage);
        return emptyView;
    }

    public void initRecView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new InteractiveAdapter(null);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        // Off until the first successful page, so an empty adapter never asks for more.
        adapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 设置成已阅读
                String getMessageId = listBeanList.get(position).getId();
                // The read request and the article screen start together. The read call's success
                // later reloads from page 1.
                getReadInteractiveMessage(getMessageId);
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("articleId", listBeanList.get(position).getArticleId());
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1);
            }
        });

    }

    // 设置互动消息已读
    public void getReadInteractiveMessage(String id) {
        User.getInstance().getReadInteractiveMessage(id, new YResultCallback() {
            @Override
            public void result(YResultBean yResultBean) {
                super.result(yResultBean);
                if (yResultBean.code == 0) {
                    // A successful mark-as-read reloads from page 1 so the list shows the new read
                    // state.
                    currentPage = 1;
                    initData();
                } else {
                    Toast.makeText(getActivity(), yResultBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the request-1 article screen triggers a reload. The posted value
        // 7 passes on to other HomeToOtherPage subscribers.
        if (requestCode == 1 && resultCode == 2) {
            currentPage = 1;
            initData();
            HomeToOtherPage homeToOtherPage = new HomeToOtherPage();
            homeToOtherPage.setPaySuccess(7);
            EventBus.getDefault().post(homeToOtherPage);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMsg(HomeToOtherPage homeToOtherPage) {
        // Only the value 5 reloads this list; any other value is ignored here.
        if (homeToOtherPage.getPaySuccess() == 5) {

            currentPage = 1;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in onDestroyView to pair with the registration in onCreateView, so a
        // recreated view can register again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1.
        currentPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; if it fails, initData lowers it again.
        currentPage++;
        initData();
    }
}
