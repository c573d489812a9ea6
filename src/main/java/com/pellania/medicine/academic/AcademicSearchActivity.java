/*
 * Searches articles and shows the results in a paged list, with saved search history shown as
 * tappable chips. onCreate builds one TextView chip per saved entry into the flexbox. Tapping a
 * chip, or pressing the keyboard's search action, starts a page-1 search, and the keyboard path
 * first saves the typed text to history. The delete button asks for confirmation and then clears
 * the history list, the chips and the stored preference. initData fills the list page by page, and
 * refresh and load-more change currentPage before calling it.
 */
package com.pellania.medicine.academic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.Hospital;
import com.pellania.medicine.adapter.ArticleMoreAdapter;
import com.pellania.medicine.bean.ArticleBean;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivitySearchAcademicBinding;
import com.pellania.medicine.util.SPUtils;
import com.pellania.medicine.util.SharedUtils;

import java.util.List;

public class AcademicSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    ActivitySearchAcademicBinding mBinding;
    ArticleMoreAdapter articleAdapter;
    /**
     * One-based page index. It is reset to 1 for each new search and moved back by one when a
     * later page fails.
     */
    private int currentPage = 1;
    /**
     * History entries loaded once in onCreate. The chips are built only from this snapshot, so
     * entries saved later do not appear until the activity is created again.
     */
    List<String> list;
    private String categoryId = "";
    /**
     * Query text of the search in progress, taken from the field when page 1 is requested.
     */
    private String searchKey = "";



    /**
     * Holds the rows shown. The same instance is passed to the adapter, and load-more appends to
     * it.
     */
    private List<ArticleBean.ListBean> listBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySearchAcademicBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        initRecView();
        //添加历史记录
        list = SharedUtils.getSearchHistory(this);
        // The line view is made visible only when saved history exists.
        if (list == null || list.size() <= 0) {
        } else {
            mBinding.line.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                final TextView historyView = new TextView(AcademicSearchActivity.this);
                historyView.setGravity(Gravity.CENTER);
                historyView.setText(list.get(i));
                historyView.setTextSize(14);
                historyView.setBackgroundResource(R.drawable.gray_shape2);
                // Padding is converted from dp to pixels, while the setMargins values below are
                // raw pixels.
                int top = SPUtils.dpToPixel(this, 6);
                int leftandright = SPUtils.dpToPixel(this, 10);
                ViewCompat.setPaddingRelative(historyView, leftandright, top, leftandright, top);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 10, 20, 10);
                historyView.setLayoutParams(params);
                historyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the chip text into the field, places the cursor at its end, hides
                        // the history row and searches from page 1.
                        mBinding.search.setText(historyView.getText());
                        mBinding.search.setSelection(historyView.getText().length());
                        mBinding.line.setVisibility(View.GONE);
                        currentPage = 1;
                        initData();
                    }
                });
                mBinding.flexbox.addView(historyView);
            }
        }
        mBinding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled here. Other actions return false so default
                // handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘

                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // The typed text is saved to history before the search starts, including an
                    // empty query.
                    SharedUtils.saveSearchHistory(mBinding.search.getText().toString(), AcademicSearchActivity.this);
                    mBinding.line.setVisibility(View.GONE);
                    currentPage = 1;
                    initData();
                    return true;
                }
                return false;
            }
        });
        mBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AcademicSearchActivity.this);
                builder.setTitle("提示") //设置对话框标题
                        .setMessage("确定要删除全部历史记录") //设置显示的内容
                        .setCancelable(true)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                if(list!=null&&!list.equals("")){
                                    // Clears the in-memory list, the chips and then the stored
                                    // value. commit writes synchronously before the dialog closes.
                                    list.clear();
                                }
                                mBinding.flexbox.removeAllViews();
                                SharedPreferences spf = mContext.getSharedPreferences("superservice_ly", MODE_PRIVATE);
                                SharedPreferences.Editor editor = spf.edit();
                                editor.putString("linya_history", "");
                                editor.commit();
                            }
                        }).setNegativeButton("取消", null);
                AlertDialog b = builder.create();
                b.show();
            }
        });
    }

    public void initRecView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(manager);
        articleAdapter = new ArticleMoreAdapter(null);
        // Load-more stays disabled until a non-empty page turns it on.
        articleAdapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        articleAdapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(articleAdapter);
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
        // Tapping a result row has no effect.
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    public void initData() {
        // The query text is read from the field when page 1 is requested. Load-more keeps using
        // the text that started the search. Results come 10 per page.
        if (currentPage == 1) {
            searchKey = mBinding.search.getText().toString();
        }
        Hospital.getInstance().getArticleList(searchKey,categoryId, String.valueOf(currentPage), "10", new YResultCallback() {
            @Override
            public void result(YResultBean data) {
                super.result(data);
                if (data.code == 0) {
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    ArticleBean bean =(ArticleBean) data.data;
                    if (bean.getList() != null && bean.getList().size() > 0) {//分页可以显示的数据
                        // Page 1 replaces the rows and later pages append to listBeanList. For
                        // example, two full pages leave 20 rows.
                        if (currentPage == 1) {
                            listBeanList = bean.getList();
                            articleAdapter.setNewData(listBeanList);
                        } else {
                            listBeanList.addAll(bean.getList());
                            articleAdapter.setNewData(listBeanList);
                        }
                        articleAdapter.setEnableLoadMore(true);//启用上拉加载更多
                        articleAdapter.loadMoreComplete();//加载更多完成
                        articleAdapter.disableLoadMoreIfNotFullPage();
                    } else {
                        // An empty first page shows the empty view, while an empty later page ends
                        // load-more and keeps the existing rows.
                        if (currentPage == 1) {
                            mBinding.swipeRefreshLayout.setRefreshing(false);
                            articleAdapter.setNewData(null);
                            articleAdapter.setEmptyView(getEmptyView());
                        }
                        articleAdapter.loadMoreEnd();
                    }
                } else {
                    Toast.makeText(AcademicSearchActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                    // When a later page fails, the page index moves back and load-more is marked
                    // failed so a retry asks for the same page. A failure on page 1 only stops the
                    // spinner and leaves the current rows.
                    if (currentPage > 1) {
                        currentPage--;
                        articleAdapter.loadMoreFail();
                    }
                }
            }
        });
    }

    private View getEmptyView() {
        // The empty view gets layout params from the list's parent but is not attached to it.
        View enptyview = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
        TextView errorMessage = enptyview.findViewById(R.id.errorMessage);
        return enptyview;
    }

    @Override
    public void onRefresh() {
        // Because refresh asks for page 1, initData reads the field again. A query edited without
        // searching again is picked up here, but not by load-more.
        currentPage = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more advances the page and keeps the stored searchKey.
        currentPage++;
        initData();
    }

}
