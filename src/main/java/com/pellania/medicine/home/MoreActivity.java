package com.pellania.medicine.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.academic.AcademicSearchActivity;
import com.pellania.medicine.activity.Hospital;
import com.pellania.medicine.adapter.ArticleMoreAdapter;
import com.pellania.medicine.bean.ArticleBean;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityMoreBinding;

import java.util.List;

/***
 * 点击更多进来的
 */
public class MoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    ActivityMoreBinding mBinding;
    ArticleMoreAdapter articleAdapter;
    private int currentPage = 1;
    /**
     * Stays empty when type is "1" and is sent to getArticleList as it is.
     */
    private String categoryId = "";
    private List<ArticleBean.ListBean> listBeanList;
    private String type;
    private String articleCategoryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMoreBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        type = getIntent().getStringExtra("type");
        // The "type" extra must be present; equals would throw on null.
        if (type.equals("1")) {//最新文章
            mBinding.title.setText("最新文章");
            mBinding.icSearch.setVisibility(View.GONE);
            mBinding.textView.setVisibility(View.GONE);
        } else {
            categoryId = getIntent().getStringExtra("categoryId");
            articleCategoryName = getIntent().getStringExtra("articleCategoryName");
            mBinding.title.setText("");
            mBinding.icSearch.setVisibility(View.VISIBLE);
            mBinding.textView.setVisibility(View.VISIBLE);
            mBinding.textView.setText(articleCategoryName);
        }

        mBinding.icSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreActivity.this, AcademicSearchActivity.class);
                startActivity(intent);
            }
        });

        // The result callback uses articleAdapter, which initRecyView creates below. The response
        // must therefore arrive after onCreate has finished.
        initData();

        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        initRecyView();


    }

    /***
     * 获取文章列表
     */
    public void initData() {
        // Asks for page currentPage with 10 items per page.
        Hospital.getInstance().getArticleList("", categoryId, String.valueOf(currentPage), "10", new YResultCallback() {
            @Override
            public void result(YResultBean iBaseResult) {
                super.result(iBaseResult);
                if (iBaseResult.code == 0) {
                    // Any successful response stops the refresh spinner, even an empty page.
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    ArticleBean data = (ArticleBean) iBaseResult.data;
                    // Page 1 replaces listBeanList and later pages append to the same list given
                    // to the adapter.
                    if (data.getList() != null && data.getList().size() > 0) {
                        if (currentPage == 1) {
                            listBeanList = data.getList();
                            articleAdapter.setNewData(listBeanList);
                        } else {
                            listBeanList.addAll(data.getList());
                            articleAdapter.setNewData(listBeanList);
                        }
                        articleAdapter.setEnableLoadMore(true);
                        articleAdapter.loadMoreComplete();
                        // Load-more stays off while the items do not fill the RecyclerView.
                        articleAdapter.disableLoadMoreIfNotFullPage();

                    } else {
                        // Only an empty first page shows the empty view. An empty later page ends
                        // paging through loadMoreEnd.
                        if (currentPage == 1) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            articleAdapter.setNewData(null);
                            articleAdapter.setEmptyView(getEmptyView());
                        }
                        articleAdapter.loadMoreEnd();
                    }
                } else {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    articleAdapter.loadMoreFail();
                    Toast.makeText(MoreActivity.this, iBaseResult.msg, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    private View getEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
        TextView tvTitle = view.findViewById(R.id.errorMessage);

        return view;
    }

    public void initRecyView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(layoutManager);
        articleAdapter = new ArticleMoreAdapter(null);
        articleAdapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        // Load-more stays off until a first non-empty page arrives.
        articleAdapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(articleAdapter);

        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MoreActivity.this, ArticleDetailActivity.class);
                // position indexes listBeanList, the list the adapter shows.
                intent.putExtra("articleId", listBeanList.get(position).getId());
                startActivity(intent);
            }
        });


    }

    @Override
    public void onRefresh() {
        // Reset to page 1 so the next result replaces the list.
        currentPage = 1;
        initData();

    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so initData fetches the next page.
        currentPage++;
        initData();
    }
}
