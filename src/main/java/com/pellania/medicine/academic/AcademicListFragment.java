/*
 * Shows a paged list of second-level categories under the parent id that newInstance stores in the
 * fragment arguments. onCreateView reads that id, builds the adapter and loads page 1.
 * Pull-to-refresh resets currentPage to 1 and load-more increments it, and both call initData,
 * which replaces or extends listBeanList and sets the adapter's load-more state. Tapping an item's
 * child view flips its follow state at once and sends the change; on success the follow count is
 * updated, and on failure the flip is undone. Tapping an item opens MoreActivity for that
 * category, and callbacks do nothing once onDestroy has cleared mBinding.
 */
package com.pellania.medicine.academic;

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
import com.pellania.medicine.activity.LoginActivity;
import com.pellania.medicine.adapter.AcademicAdapter;
import com.pellania.medicine.bean.AcademicBean;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.FragmentAcademicListBinding;
import com.pellania.medicine.home.MoreActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学术界面的 子页面，一级标题下的二级类别列表
 * Use the {@link AcademicListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AcademicListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set in onCreateView and nulled in onDestroy; each network callback checks it before touching
     * views.
     */
    FragmentAcademicListBinding mBinding;
    AcademicAdapter adapter;
    /**
     * One-based page index, moved back by one when a later page fails to load.
     */
    private int currentPage = 1;
    private String parentId;
    /**
     * Passed to the adapter: "1" after a page loads, "2" after a follow state is flipped, "3"
     * after the server accepts the change.
     */
    private String flag = "1";

    public AcademicListFragment() {
        // Required empty public constructor
    }

    /**
     * The same list instance is handed to the adapter, so the click listeners index it by adapter
     * position. It stays null until a non-empty page arrives.
     */
    private List<AcademicBean.ListBean> listBeanList;
    /**
     * Follow state sent for the last clicked row (1 follow, 0 unfollow). It and number hold only
     * the latest click, and the callback reads them when it runs.
     */
    private int isFollow;
    /**
     * Cleared before each request so it carries exactly one category id.
     */
    private List<Object> arrayList = new ArrayList<>();
    int number;

    /**
     * Keeping parentId in the arguments lets it be read again when the system recreates the
     * fragment.
     */
    public static AcademicListFragment newInstance(String parentId) {
        AcademicListFragment fragment = new AcademicListFragment();
        Bundle args = new Bundle();
        args.putString("parentId", parentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = FragmentAcademicListBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        if (args != null) {
            parentId = args.getString("parentId","");
        }
        // The adapter is built before initData runs because the load callback uses it.
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        initRecyView();
        initData();
        return mBinding.getRoot();
    }

    public void initData() {
        Academic.getInstance().getSecondCategoryList(String.valueOf(currentPage), "10", parentId, new YResultCallback() {
            @Override
            public void result(YResultBean data) {
                super.result(data);
                // An answer after onDestroy has no binding or host to show it.
                if (mBinding == null) {
                    return;
                }
                if (data.code == 0) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    AcademicBean bean = (AcademicBean) data.data;
                    if (bean.getList() != null && bean.getList().size() > 0) {//分页可以显示的数据
                        flag="1";
                        adapter.setNumber(flag);
                        // Page 1 replaces the rows and later pages append. For example, if page 2
                        // returns 10 rows after a first page of 10, the list holds 20.
                        if (currentPage == 1) {
                            listBeanList = bean.getList();
                            adapter.setNewData(listBeanList);
                        } else {
                            listBeanList.addAll(bean.getList());
                            adapter.setNewData(listBeanList);
                        }
                        adapter.setEnableLoadMore(true);//启用上拉加载更多
                        adapter.loadMoreComplete();//加载更多完成
                        adapter.disableLoadMoreIfNotFullPage();
                    } else {
                        // An empty page 1 shows the empty view. An empty later page only ends
                        // load-more and keeps the rows already shown.
                        if (currentPage == 1) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            adapter.setNewData(null);
                            adapter.setEmptyView(getEmptyView());
                        }
                        adapter.loadMoreEnd();
                    }
                } else if (data.code == 402) {
                    // A 402 code opens LoginActivity instead of showing the message.
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    // Moving the page back makes the next load-more ask for the same page again.
                    // For example, if page 3 fails, currentPage returns to 2, and the next request
                    // is for page 3.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    adapter.loadMoreFail();
                    Toast.makeText(getActivity(), data.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private View getEmptyView() {
        // The view is inflated with the list's parent for layout params but is not attached,
        // because the adapter places it.
        View enptyview = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerView.getParent(), false);
        TextView errorMessage = enptyview.findViewById(R.id.errorMessage);
        return enptyview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding = null;
    }

    public void initRecyView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(manager);
        adapter = new AcademicAdapter(null);
        adapter.setOnLoadMoreListener(this, mBinding.recyclerView);
        // Load-more stays off until the first non-empty page turns it on.
        adapter.setEnableLoadMore(false);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (arrayList != null) {
                    arrayList.clear();
                }
                arrayList.add(listBeanList.get(position).getId());
                // The follow state is flipped before the request so the row changes at once.
                if (listBeanList.get(position).getFollow() == 0) {
                    isFollow = 1;
                    listBeanList.get(position).setFollow(1);
                } else {
                    isFollow = 0;
                    listBeanList.get(position).setFollow(0);
                }
                flag="2";
                // getFollowNumber must hold a decimal integer string, or parseInt throws
                // NumberFormatException.
                number = Integer.parseInt(listBeanList.get(position).getFollowNumber());
                AcademicListFragment.this.adapter.setIsFollow(flag);
                AcademicListFragment.this.adapter.notifyDataSetChanged();
                Academic.getInstance().getUpdateDoctorCategoryFollow(arrayList, String.valueOf(isFollow), "0", new YResultCallback() {
                    @Override
                    public void result(YResultBean data) {
                        super.result(data);
                        if (mBinding == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), data.msg, Toast.LENGTH_SHORT).show();
                        if (data.code == 0) {
                            flag="3";
                            // The count moves by one in the direction of the change. For example,
                            // "12" becomes "13" after a follow and "11" after an unfollow.
                            if (isFollow == 1) {
                                number = number + 1;
                            } else {
                                number = number - 1;
                            }
                            listBeanList.get(position).setFollowNumber(String.valueOf(number));
                            AcademicListFragment.this.adapter.setNumber(flag);
                            AcademicListFragment.this.adapter.notifyDataSetChanged();
                        } else {
                            // Puts back the row's previous follow state and resets isFollow to 0.
                            listBeanList.get(position).setFollow(isFollow == 1 ? 0 : 1);
                            isFollow = 0;
                            flag="2";
                            AcademicListFragment.this.adapter.setIsFollow(flag);
                            AcademicListFragment.this.adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens MoreActivity for the tapped category, with type "2".
                Intent intent = new Intent(getActivity(), MoreActivity.class);
                intent.putExtra("categoryId", listBeanList.get(i).getId());
                intent.putExtra("articleCategoryName", listBeanList.get(i).getArticleCategoryName());
                intent.putExtra("type", "2");
                startActivity(intent);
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
}
