/*
 * Shows a paged list of one member's order records, fetched for the member id passed in the
 * intent. initData asks for page currentPage with ten rows per page. Its callback turns each
 * record's time into a year-month heading that shows only on the first record of each run in the
 * same month. Page 1 replaces the list and later pages are appended to it. Pull-to-refresh resets
 * currentPage to 1, a load-more request increments it, and both call initData; a failed later page
 * moves the counter back so the next request asks for the same page again.
 */
package com.pellania.medicine.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.RecordsAdapter;
import com.pellania.medicine.bean.RecordsBean;
import com.pellania.medicine.bean.User;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityRecordsBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    ActivityRecordsBinding mBinding;
    RecordsAdapter recordsAdapter;
    /**
     * 1-based page number, sent to the server as a string.
     */
    private int currentPage = 1;
    private String memberId;
    /**
     * Holds the list object taken from the last page-1 response; later pages are appended to this
     * same list in place.
     */
    private List<RecordsBean.ListBean> listBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRecordsBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        // getStringExtra returns null when the extra is absent; memberId is then passed on
        // unchanged to the request.
        memberId = getIntent().getStringExtra("memberId");
        // Must run before initData, because the request callback uses recordsAdapter.
        initRecView();
        initData();
        mBinding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    public void initData() {
          User.getInstance().getMemberOrder(String.valueOf(currentPage),"10",memberId, new YResultCallback() {
              @Override
              public void result(YResultBean result) {
                  super.result(result);
                  if(result.code==0){
                      RecordsBean recordsBean = (RecordsBean) result.data;
                      List<RecordsBean.ListBean> beanList = recordsBean.getList();
                      // A null or empty list is handled in the else branch below, as the empty
                      // state on page 1 or as the end of loading on later pages.
                      if (beanList!=null&&recordsBean.getList().size()>0){
                          mBinding.swipeRefreshLayout.setRefreshing(false);
                          // Reset for every response, so the first record of each page always
                          // shows its month, even when the previous page ended in the same month.
                          String lastElementTime = "";
                          for (int i = 0; i < recordsBean.getList().size(); i++) {

                                  String time = recordsBean.getList().get(i).getTime();
                                  try {
                                      // parse reads only the leading yyyy-MM-dd part and ignores
                                      // any text after it; on ParseException the record keeps its
                                      // raw time and lastElementTime is left unchanged.
                                      Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(time);
                                      SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                                      String date = sdf.format(parse);
                                      // Example: three records from one month followed by one from
                                      // the next month get the label, "", "", and then the new
                                      // month's label.
                                      if (date.equals(lastElementTime)) {
                                          //是一个月内
                                          recordsBean.getList().get(i).setTime("");
                                          lastElementTime = date;
                                      } else {
                                          //不是一个月内
                                          recordsBean.getList().get(i).setTime(date);
                                          lastElementTime = date;
                                      }

                                  } catch (ParseException e) {
                                      e.printStackTrace();
                                  }

                          }
                          // Later pages reuse listBeanList and pass the same list to setNewData
                          // again, so the adapter redraws every row loaded so far.
                          if (currentPage == 1) {
                              listBeanList = recordsBean.getList();
                              recordsAdapter.setNewData(listBeanList);
                          } else {
                              listBeanList.addAll(recordsBean.getList());
                              recordsAdapter.setNewData(listBeanList);
                          }
                          // Load-more is enabled only after a non-empty page arrives;
                          // disableLoadMoreIfNotFullPage turns it off again when the rows do not
                          // fill the screen.
                          recordsAdapter.setEnableLoadMore(true);
                          recordsAdapter.loadMoreComplete();
                          recordsAdapter.disableLoadMoreIfNotFullPage();

                      }else{
                          // The empty view appears only when the first page is empty; an empty
                          // later page only marks the end of loading.
                          if (currentPage == 1) {
                              mBinding.swipeRefreshLayout.setRefreshing(false);
                              recordsAdapter.setNewData(null);
                              recordsAdapter.setEmptyView(getEmptyView());
                          }
                          recordsAdapter.loadMoreEnd();
                      }
                  }else{
                      mBinding.swipeRefreshLayout.setRefreshing(false);
                      // On an error for a later page, the increment made in onLoadMoreRequested is
                      // undone so the same page is asked for again; a failed page 1 keeps whatever
                      // is already shown.
                      if (currentPage > 1) {
                          currentPage--;
                          recordsAdapter.loadMoreFail();
                      }
                      showToast(result.msg);
                  }
              }
          });
    }

    private View getEmptyView() {
        // The recycler's parent supplies the layout params; attachToRoot is false, so the adapter
        // attaches the view itself.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) mBinding.recyclerview.getParent(), false);
        TextView errorMessage = emptyView.findViewById(R.id.errorMessage);
        return emptyView;
    }
    public void initRecView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerview.setLayoutManager(linearLayoutManager);
        // Starts with no data, and load-more stays off until the first page arrives.
        recordsAdapter = new RecordsAdapter(null);
        recordsAdapter.setOnLoadMoreListener(this, mBinding.recyclerview);
        recordsAdapter.setEnableLoadMore(false);
        mBinding.recyclerview.setAdapter(recordsAdapter);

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
