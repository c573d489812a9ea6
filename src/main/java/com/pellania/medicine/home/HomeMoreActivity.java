/*
 * Shows a paged, pull-to-refresh list in one of two modes chosen by the "type" Intent extra. "1"
 * lists articles through ArticleApi, and any other value lists products through ProductApi.
 * onCreate must run initView before initData and initEvent, because both use the adapter it
 * builds. Refresh and load-more adjust currentPage and then call initData, whose callbacks replace
 * or append to the list behind the adapter. In product mode, follow toggles are applied at once,
 * broadcast over EventBus as "id|follow", and reversed if the server rejects them.
 */
package com.pellania.medicine.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.article.ArticleAdapter;
import com.pellania.medicine.adapter.medicine.MedicineAdapter;
import com.pellania.medicine.api.ArticleApi;
import com.pellania.medicine.api.ProductApi;
import com.pellania.medicine.article.ArticleDetailActivity;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.entity.Article;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.Product;
import com.pellania.medicine.entity.ProductResult;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.medicine.DrugDetailActivity;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerview;
    /**
     * 1-based page index of the most recent request. It is reset on refresh, incremented on
     * load-more, and stepped back when a later page fails.
     */
    private int currentPage = 1;
    private String type, name;
    ArticleAdapter articleAdapter;
    MedicineAdapter medicineAdapter;
    private List<Article> articleList;
    private List<Product> medicineList;

    @Override
    public String pageName() {
        // Picks the label by the same "1" test used everywhere else, so any type other than "1"
        // reports the product label.
        return type.equals("1") ? "首页搜索-最新文章" : "首页搜索-海外新药";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        // The "name" extra is passed as the first argument of each list request, and "type"
        // selects the mode for the whole life of the activity.
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerview = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);

        TextView title = findViewById(R.id.title);
        if (type.equals("1")) {
            title.setText("最新文章");
            articleAdapter = new ArticleAdapter(null);
            // Load-more stays off until the first page arrives successfully with rows, so
            // scrolling an empty list cannot request page 2 early.
            articleAdapter.setEnableLoadMore(false);
            recyclerview.setAdapter(articleAdapter);
        } else {
            title.setText("海外新药");
            medicineAdapter = new MedicineAdapter(null);
            medicineAdapter.setEnableLoadMore(false);
            recyclerview.setAdapter(medicineAdapter);
        }
    }

    @Override
    public void initData() {
        if (type.equals("1")) {
            initArticle();
        } else {
            initMedicine();
        }
    }

    @Override
    public void initEvent() {
        swipeRefreshLayout.setOnRefreshListener(this);
        if (type.equals("1")) {
            articleAdapter.setOnLoadMoreListener(this, recyclerview);
            // The position indexes articleList directly, which holds because the adapter is always
            // given that same list instance in initArticle.
            articleAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent it = new Intent(context, ArticleDetailActivity.class);
                it.putExtra("articleId", articleList.get(position).getId());
                it.putExtra("articleName", articleList.get(position).getArticleName());
                toActivity(it);
            });
        } else {
            // Registration happens only in product mode, since only receiveMsg's product branch
            // acts on events.
            EventBus.getDefault().register(this);
            medicineAdapter.setOnLoadMoreListener(this, recyclerview);
            medicineAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent it = new Intent(context, DrugDetailActivity.class);
                it.putExtra("id", medicineList.get(position).getId());
                it.putExtra("name", medicineList.get(position).getProductName());
                toActivity(it);
            });
            medicineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.ic_follow) {
                    Product product = medicineList.get(position);
                    // Flips between 0 and 1 before the request so the icon changes immediately.
                    // The callback below flips it back only on failure.
                    product.setFollow(product.getFollow() == 0 ? 1 : 0);
                    medicineAdapter.notifyItemChanged(position);
                    postProductFollow(product.getId(), product.getProductName(), product.getFollow());
                    ProductApi.productFollow(product.getId(), result -> {
                        DataResult<Integer> res = GsonUtil.parseResult(result, Integer.class);
                        // On failure the same flip is applied again, restoring the old value. The
                        // reversal is re-posted so other subscribers also return to the previous
                        // state.
                        if (!res.isSuccess()) {
                            showShortToast(res.getMsg());
                            product.setFollow(product.getFollow() == 0 ? 1 : 0);
                            medicineAdapter.notifyItemChanged(position);
                            postProductFollow(product.getId(), product.getProductName(), product.getFollow());
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the load callback replace the list instead of appending to it.
        currentPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, after page 1 this requests page 2. If that fails, the callback decrements
        // currentPage to 1, so the next load-more retries page 2.
        currentPage++;
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (type.equals("2")) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The MAIN thread mode lets the adapter be notified directly. sticky = true also delivers the
     * latest sticky event of this type when the activity registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveMsg(EventPost event) {
        if (type.equals("2") && event.getCode().equals(EventEnum.PRODUCT_FOLLOW.getCode())) {
            // The data string is "id|follow" as built by postProductFollow, so "17|1" gives
            // data[0] "17" and data[1] "1". The -1 limit keeps trailing empty fields.
            String[] data = event.getData().split("\\|", -1);
            for (Product product : medicineList) {
                if (product.getId().equals(data[0])) {
                    product.setFollow(Integer.valueOf(data[1]));
                }
            }
            medicineAdapter.notifyDataSetChanged();
        }
    }


    private void initArticle() {
        // Snapshots the requested page so the callback decides replace-versus-append by the page
        // this request asked for, even if currentPage changes before the response arrives.
        final int page = currentPage;
        ArticleApi.listArticle(name, "", currentPage, 10, result -> {
            ListResult<Article> res = GsonUtil.parseListResult(result, Article.class);
            if (res.getCode() == 0) {
                swipeRefreshLayout.setRefreshing(false);
                List<Article> list = res.getData();
                if (CollectionUtil.isNotEmpty(list)) {
                    // Page 1 adopts the returned list as articleList, and later pages append to
                    // it. The adapter is then pointed back at that same instance.
                    if (page == 1) {
                        articleList = list;
                    } else {
                        articleList.addAll(list);
                    }
                    articleAdapter.setNewData(articleList);
                    articleAdapter.setEnableLoadMore(true);
                    articleAdapter.loadMoreComplete();
                    // With a page size of 10, a first page that does not fill the screen turns
                    // load-more off again.
                    articleAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty page 1 clears the list and shows the empty view. An empty later
                    // page just marks the end, so no further loads fire.
                    if (page == 1) {
                        swipeRefreshLayout.setRefreshing(false);
                        articleAdapter.setNewData(null);
                        articleAdapter.setEmptyView(getEmptyView());
                    }
                    articleAdapter.loadMoreEnd();
                }
            } else {
                showShortToast(res.getMsg());
                swipeRefreshLayout.setRefreshing(false);
                articleAdapter.loadMoreFail();
                // Rolls back the increment made in onLoadMoreRequested, but never below 1.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }

    private void initMedicine() {
        final int page = currentPage;
        // Mirrors initArticle with the same page snapshot, replace-or-append and rollback rules,
        // but reads rows from the records of a ProductResult.
        ProductApi.listProduct(name, "", "", "", null, null, currentPage, 10, result -> {
            DataResult<ProductResult> res = GsonUtil.parseResult(result, ProductResult.class);
            if (res.isSuccess()) {
                swipeRefreshLayout.setRefreshing(false);
                List<Product> list = res.getData().getRecords();
                if (CollectionUtil.isNotEmpty(list)) {
                    if (page == 1) {
                        medicineList = list;
                    } else {
                        medicineList.addAll(list);
                    }
                    medicineAdapter.setNewData(medicineList);
                    medicineAdapter.setEnableLoadMore(true);
                    medicineAdapter.loadMoreComplete();
                    medicineAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (page == 1) {
                        swipeRefreshLayout.setRefreshing(false);
                        medicineAdapter.setNewData(null);
                        medicineAdapter.setEmptyView(getEmptyView());
                    }
                    medicineAdapter.loadMoreEnd();
                }
            } else {
                showShortToast(res.getMsg());
                swipeRefreshLayout.setRefreshing(false);
                medicineAdapter.loadMoreFail();
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }

    private void postProductFollow(String productId, String productName, int follow) {
        // Builds the string that receiveMsg splits on "|", for example "17|0" when unfollowing. It
        // then posts the event and logs a follow or cancel action for the new state.
        String data = productId + "|" + follow;
        EventPost event = new EventPost(EventEnum.PRODUCT_FOLLOW.getCode(), data);
        EventBus.getDefault().post(event);
        if (follow == 1) {
            operateLog("click", "product_follow", "关注药品：" + productName, productId);
        } else {
            operateLog("click", "product_follow_cancel", "取消关注药品：" + productName, productId);
        }
    }

    private View getEmptyView() {
        // Inflates with the list's parent for layout params but without attaching it, because the
        // adapter attaches the empty view itself.
        return getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerview.getParent(), false);
    }
}
