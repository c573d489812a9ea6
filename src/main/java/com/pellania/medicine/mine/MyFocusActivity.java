/*
 * Lists the products the user follows, with the same refresh and 10-per-page paging scheme driven
 * by currentPage and productList. Tapping a row opens the drug detail page. Tapping the follow
 * icon opens a confirmation dialog whose submit calls ProductApi.productFollow. On success, after
 * a one-second delay, the row is removed, the empty state is updated, and a PRODUCT_FOLLOW event
 * is posted so EventBus subscribers can update their own follow state.
 */
package com.pellania.medicine.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.medicine.MedicineAdapter;
import com.pellania.medicine.api.ProductApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMyFocusBinding;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.Product;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.medicine.DrugDetailActivity;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.weight.MyDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyFocusActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    ActivityMyFocusBinding mBinding;
    MedicineAdapter medicineAdapter;

    /**
     * Replaced on page 1 and appended to on later pages; it is the adapter's data, and positions
     * from click events index it.
     */
    private List<Product> productList;
    /**
     * 1-based page for the next request; load-more increments it and a failed later page rolls it
     * back.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityMyFocusBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        // initView must run before initEvent, because initEvent attaches listeners to
        // medicineAdapter.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(manager);

        medicineAdapter = new MedicineAdapter(null);
        medicineAdapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(medicineAdapter);
    }

    @Override
    public void initData() {
        // Captured so the callback decides replace or append by the page that was requested.
        final int page = currentPage;
        ProductApi.listFollow(currentPage, 10, response -> {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            ListResult result = GsonUtil.parseListResult(response, Product.class);
            if (result.isSuccess()) {
                List<Product> list = result.getData();
                if (CollectionUtil.isNotEmpty(list)) {
                    mBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
                    mBinding.linearLayout.setVisibility(View.GONE);

                    // Page 1 replaces the list; later pages append. For example, pages 1 and 2
                    // give 20 rows.
                    if (page == 1) {
                        productList = list;
                    } else {
                        productList.addAll(list);
                    }

                    medicineAdapter.setNewData(productList);
                    medicineAdapter.setEnableLoadMore(true);
                    medicineAdapter.loadMoreComplete();
                    medicineAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // Only an empty first page switches to the empty layout; an empty later page
                    // just ends load-more.
                    if (page == 1) {
                        mBinding.swipeRefreshLayout.setVisibility(View.GONE);
                        mBinding.linearLayout.setVisibility(View.VISIBLE);
                        medicineAdapter.setNewData(null);
                    }

                    medicineAdapter.loadMoreEnd();
                }
            } else {
                // Unlike the collection screen, the rollback happens before the toast; a failed
                // first page only toasts.
                if (currentPage > 1) {
                    currentPage -= 1;
                    medicineAdapter.loadMoreFail();
                }
                showShortToast(result.getMsg());
            }
        });
    }

    @Override
    public void initEvent() {
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);

        // The empty-state button posts MAIN_TO_MEDICINE and closes this screen.
        mBinding.btnProduct.setOnClickListener(v -> {
            EventPost eventPost = new EventPost(EventEnum.MAIN_TO_MEDICINE.getCode());
            EventBus.getDefault().post(eventPost);
            finish();
        });

        medicineAdapter.setOnLoadMoreListener(this, mBinding.recyclerview);

        // Passes the product's id and name to the detail page, indexed from productList by row
        // position.
        medicineAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, DrugDetailActivity.class);
            intent.putExtra("id", productList.get(position).getId());
            intent.putExtra("name", productList.get(position).getProductName());
            toActivity(intent);
        });

        medicineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ic_follow) {
                showCancelDialog(position);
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
        currentPage += 1;
        initData();
    }

    /**
     * The product is read at submit time and captured. The dialog is dismissed right after the
     * request is sent, without waiting for the reply, and the progress dialog covers the wait.
     */
    public void showCancelDialog(int position) {
        View cancelView = getLayoutInflater().inflate(R.layout.select_cancel, null);

        MyDialog dialog = new MyDialog(MyFocusActivity.this,0,0, cancelView, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();

        cancelView.findViewById(R.id.submit).setOnClickListener(v -> {
            showProgressDialog();
            Product product = productList.get(position);
            ProductApi.productFollow(product.getId(), response -> {
                DataResult result = GsonUtil.parseResult(response, Integer.class);
                if (result.isSuccess()) {
                    // On success the progress dialog stays up for 1000 ms before the row is
                    // removed. A failure hides it at once and toasts the server message.
                    new Handler().postDelayed(() -> {
                        dismissProgressDialog();
                        // Removal by object rather than by the original position, so it still hits
                        // the right product if rows moved meanwhile.
                        productList.remove(product);
                        medicineAdapter.notifyDataSetChanged();
                        postProductFollow(product.getId(), product.getProductName());
                    }, 1000);
                } else {
                    dismissProgressDialog();
                    showShortToast(result.getMsg());
                }
            });
            dialog.dismiss();
        });

        // Cancel only closes the dialog and sends no request.
        cancelView.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Runs after a successful unfollow: it re-checks emptiness, tells subscribers through
     * EventBus, and logs the action with the product's name and id.
     */
    private void postProductFollow(String productId, String productName) {
        if (CollectionUtil.isEmpty(productList)) {
            mBinding.swipeRefreshLayout.setVisibility(View.GONE);
            mBinding.linearLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.swipeRefreshLayout.setVisibility(View.VISIBLE);
            mBinding.linearLayout.setVisibility(View.GONE);
        }

        // "<productId>|0" marks the product as no longer followed
        String attachData = productId + "|0";
        // The event carries the PRODUCT_FOLLOW code plus the attach string; for id 42 the string
        // is "42|0".
        EventPost eventPost = new EventPost(EventEnum.PRODUCT_FOLLOW.getCode(), attachData);
        EventBus.getDefault().post(eventPost);

        operateLog("click", "product_follow_cancel", "取消关注药品：" + productName, productId);
    }

    @Override
    public String pageName() {
        return "我的关注";
    }
}
