/*
 * Runs the home-screen keyword search. Pressing the keyboard search action or tapping a saved
 * history chip calls initData, which fetches articles and products for the trimmed query and shows
 * or hides each result section. Touching or clearing the search box rebuilds the history view
 * through showSearchHistory, which also hides the results and empties the cached lists. Product
 * follow toggles are applied to the row at once and reverted if the server rejects them. Each
 * change is broadcast as an "id|follow" EventBus post, which receiveMsg here and other subscribers
 * apply to their own product lists. initEvent registers with EventBus and onDestroy unregisters.
 */
package com.pellania.medicine.home;

import android.app.AlertDialog;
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

import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.article.ArticleAdapter;
import com.pellania.medicine.adapter.medicine.MedicineAdapter;
import com.pellania.medicine.api.AppApi;
import com.pellania.medicine.api.ProductApi;
import com.pellania.medicine.article.ArticleDetailActivity;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivitySearchHomeBinding;
import com.pellania.medicine.entity.Article;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.HomeSearch;
import com.pellania.medicine.entity.Product;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.medicine.DrugDetailActivity;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.SPUtils;
import com.pellania.medicine.util.SearchHistoryUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页搜索
 */
public class HomeSearchActivity extends BaseActivity {
    ActivitySearchHomeBinding mBinding;
    ArticleAdapter articleAdapter;
    MedicineAdapter medicineAdapter;

    /**
     * Last non-empty lists shown in each section; item click listeners index into them by adapter
     * position, so they must stay the same lists handed to the adapters.
     */
    private List<Article> articleList;
    private List<Product> productList;
    /**
     * Replaced by the stored "home" history on every initSearchHistory call; the delete dialog
     * clears this same list in place.
     */
    List<String> historyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchHomeBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        // initView must come first because initEvent attaches listeners to the adapters it
        // creates; initData is not called here, so the screen opens on the history view.
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initSearchHistory();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerViewArticle.setLayoutManager(layoutManager);
        // Both adapters start without data and are filled by setNewData in initData.
        articleAdapter = new ArticleAdapter(null);
        mBinding.recyclerViewArticle.setAdapter(articleAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        mBinding.recyclerViewMedicine.setLayoutManager(layoutManager1);
        medicineAdapter = new MedicineAdapter(null);
        mBinding.recyclerViewMedicine.setAdapter(medicineAdapter);
    }

    @Override
    public void initData() {
        // History and empty views are hidden before the request; the result sections are only
        // changed in the callback.
        mBinding.llSearchHistory.setVisibility(View.GONE);
        mBinding.llSearchEmpty.setVisibility(View.GONE);

        AppApi.homeSearch(StringUtil.trim(mBinding.search), response -> {
            DataResult<HomeSearch> result = GsonUtil.parseResult(response, HomeSearch.class);
            if (result.isSuccess()) {
                List<Article> articleList = result.getData().getArticleList();
                List<Product> productList = result.getData().getProductList();

                // The empty view appears only when both articles and products are empty. Products
                // hidden by MainActivity.isShowProduct() count as empty.
                if (!CollectionUtil.isNotEmpty(articleList) && !(MainActivity.isShowProduct() && CollectionUtil.isNotEmpty(productList))) {
                    mBinding.llSearchEmpty.setVisibility(View.VISIBLE);
                } else {
                    mBinding.llSearchEmpty.setVisibility(View.GONE);
                }

                // The locals shadow the fields, and a field is replaced only when the new list is
                // non-empty, so an empty result keeps the previous list while its section is
                // hidden.
                if (CollectionUtil.isNotEmpty(articleList)) {
                    this.articleList = articleList;
                    mBinding.article.setVisibility(View.VISIBLE);
                    mBinding.recyclerViewArticle.setVisibility(View.VISIBLE);
                    articleAdapter.setNewData(this.articleList);
                } else {
                    mBinding.article.setVisibility(View.GONE);
                    mBinding.recyclerViewArticle.setVisibility(View.GONE);
                }

                // Uses the same condition as the empty-view check, so the product section and the
                // empty view never show together.
                if (MainActivity.isShowProduct() && CollectionUtil.isNotEmpty(productList)) {
                    this.productList = productList;
                    mBinding.medicine.setVisibility(View.VISIBLE);
                    mBinding.recyclerViewMedicine.setVisibility(View.VISIBLE);
                    medicineAdapter.setNewData(this.productList);
                } else {
                    mBinding.medicine.setVisibility(View.GONE);
                    mBinding.recyclerViewMedicine.setVisibility(View.GONE);
                }

            } else {
                // On failure only a toast appears; the result sections keep whatever visibility
                // they had before.
                showShortToast(result.getMsg());
            }

        });
    }

    @Override
    public void initEvent() {
        EventBus.getDefault().register(this);

        // Returning true consumes the search action; any other action returns false so the default
        // handling still runs.
        mBinding.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                String keyword = StringUtil.trim(mBinding.search);

                //保存历史记录
                SearchHistoryUtil.save("home", keyword);

                initData();

                operateLog("search", "home_search", "【输入】搜索关键字：" + keyword);

                return true;
            }
            return false;
        });

        // Returns false so the text field still takes focus and places the cursor; every touch
        // rebuilds history and hides any shown results.
        mBinding.search.setOnTouchListener((v, event) -> {
            showSearchHistory();
            return false;
        });

        //删除按钮
        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field has text.
                if (StringUtil.isNotEmpty(mBinding.search)) {
                    mBinding.clearSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearSearch.setVisibility(View.GONE);
                }
            }
        });

        //清除输入按钮
        mBinding.clearSearch.setOnClickListener(v -> {
            // Setting empty text also fires afterTextChanged, which hides the clear button.
            mBinding.search.setText("");
            //展示历史
            showSearchHistory();
        });

        mBinding.btnCustomerService.setOnClickListener(view -> {
            openKfChat();
        });

        //删除历史记录
        mBinding.delete.setOnClickListener(v -> {
            // Confirming clears the in-memory list, the chips and the stored history together;
            // cancel leaves all three untouched.
            new AlertDialog.Builder(context).setTitle("提示").setMessage("确定要删除全部历史记录")
                    .setCancelable(true)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (arg0, arg1) -> {
                        //清除历史
                        historyList.clear();
                        mBinding.flexbox.removeAllViews();
                        SearchHistoryUtil.clear("home");
                    }).create().show();
        });

        mBinding.txMoreArticle.setOnClickListener(v -> {
            Intent intent = new Intent(context, HomeMoreActivity.class);
            // "1" asks HomeMoreActivity for more articles and "2" for more medicines, each with
            // the current trimmed keyword as "name".
            intent.putExtra("type", "1");
            intent.putExtra("name", StringUtil.trim(mBinding.search));
            toActivity(intent);
        });

        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            //文章详情
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            //文章id
            intent.putExtra("articleId", articleList.get(position).getId());
            //文章名称
            intent.putExtra("articleName", articleList.get(position).getArticleName());
            toActivity(intent);
        });

        mBinding.txMoreMedicine.setOnClickListener(v -> {
            Intent intent = new Intent(context, HomeMoreActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("name", StringUtil.trim(mBinding.search));
            toActivity(intent);
        });

        medicineAdapter.setOnItemClickListener((adapter, view, position) -> {
            //药品详情
            Intent intent = new Intent(context, DrugDetailActivity.class);
            //指定药品id
            intent.putExtra("id", productList.get(position).getId());
            //指定药品名称
            intent.putExtra("name", productList.get(position).getProductName());
            toActivity(intent);
        });

        medicineAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the follow icon inside a product row is handled; other child clicks do nothing.
            if (view.getId() == R.id.ic_follow) {
                //关注/取消关注
                Product product = productList.get(position);
                // Flips between 0 and 1: 0 becomes 1, and 1, or any other non-zero value, becomes
                // 0.
                product.setFollow(product.getFollow() == 0 ? 1 : 0);
                medicineAdapter.notifyItemChanged(position);
                // The change is posted before the server replies; on failure the flag is flipped
                // again and posted again, so subscribers end with the restored value.
                postProductFollow(product.getId(), product.getProductName(), product.getFollow());

                // The callback uses the captured product and position, so a failed request reverts
                // the same object it changed.
                ProductApi.productFollow(product.getId(), response -> {
                    DataResult<Integer> result = GsonUtil.parseResult(response, Integer.class);
                    if (!result.isSuccess()) {
                        showShortToast(result.getMsg());
                        //请求失败恢复status
                        product.setFollow(product.getFollow() == 0 ? 1 : 0);
                        medicineAdapter.notifyItemChanged(position);
                        postProductFollow(product.getId(), product.getProductName(), product.getFollow());
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, it also receives the last sticky EventPost when register is called; MAIN
     * delivery lets it touch the adapter directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN) //在ui线程执行
    public void receiveMsg(EventPost eventPost) {
        if (eventPost.getCode().equals(EventEnum.PRODUCT_FOLLOW.getCode())) {
            // The limit of -1 keeps trailing empty fields; "p7|1" splits into id "p7" and follow
            // 1, matching the format built in postProductFollow.
            String[] data = eventPost.getData().split("\\|", -1);
            if (productList != null) {
                for (Product product : productList) {
                    if (product.getId().equals(data[0])) {
                        product.setFollow(Integer.valueOf(data[1]));
                    }
                }
            }
            // Runs even when productList is null, in which case the adapter is just redrawn.
            medicineAdapter.notifyDataSetChanged();
        }
    }

    private void initSearchHistory() {
        // This empty list is overwritten by the stored history on the next statement.
        historyList = new ArrayList<>();
        //获取搜索历史关键字
        historyList = SearchHistoryUtil.get("home");
        // The history section is shown even when there are no entries; removing old chips first
        // keeps repeated calls from adding duplicates.
        mBinding.llSearchHistory.setVisibility(View.VISIBLE);
        mBinding.flexbox.removeAllViews();

        if (CollectionUtil.isNotEmpty(historyList)) {
            //利用循环将搜索历史添加到动态创建的布局中
            for (String history : historyList) {
                TextView textView = new TextView(this);
                textView.setGravity(Gravity.CENTER);
                textView.setText(history);
                textView.setTextSize(14);
                textView.setBackgroundResource(R.drawable.gray_shape2);

                // Padding is given in dp and converted to pixels, while the margins below are raw
                // pixel values.
                int paddingVertical = SPUtils.dpToPixel(this, 6);
                int paddingHorizontal = SPUtils.dpToPixel(this, 10);
                ViewCompat.setPaddingRelative(textView, paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(20, 10, 20, 10);
                textView.setLayoutParams(lp);

                //给每一个历史记录添加点击事件
                textView.setOnClickListener(view -> {
                    //把点击的关键字设置到搜索栏
                    mBinding.search.setText(textView.getText());
                    // Puts the cursor after the chip's text; the chip search is logged as history
                    // input and is not saved to history again.
                    mBinding.search.setSelection(textView.getText().length());

                    //进行搜索
                    initData();

                    operateLog("search", "home_search", "【历史】搜索关键字：" + textView.getText().toString());
                });
                mBinding.flexbox.addView(textView);
            }
        }
    }

    /**
     * Rebuilds history from storage, then hides every result part and empties the cached lists so
     * stale positions cannot be clicked.
     */
    private void showSearchHistory() {
        initSearchHistory();

        mBinding.llSearchEmpty.setVisibility(View.GONE);

        if(CollectionUtil.isNotEmpty(articleList)) articleList.clear();
        mBinding.article.setVisibility(View.GONE);
        mBinding.recyclerViewArticle.setVisibility(View.GONE);

        if(CollectionUtil.isNotEmpty(productList)) productList.clear();
        mBinding.medicine.setVisibility(View.GONE);
        mBinding.recyclerViewMedicine.setVisibility(View.GONE);
    }

    private void postProductFollow(String productId, String productName, int follow) {
        // Builds the "id|follow" text that receiveMsg splits on the pipe.
        String post = productId + "|" + follow;
        EventPost eventPost = new EventPost(EventEnum.PRODUCT_FOLLOW.getCode(), post);
        EventBus.getDefault().post(eventPost);

        // A value of 1 is logged as a follow; any other value is logged as a cancel.
        if (follow == 1) {
            operateLog("click", "product_follow", "关注药品：" + productName, productId);
        } else {
            operateLog("click", "product_follow_cancel", "取消关注药品：" + productName, productId);
        }
    }

    @Override
    public String pageName() {
        return "首页搜索";
    }
}
