/*
 * Shows the member's masked phone number and membership expiry above two tabs, auto-renew
 * contracts and activation records, each a paged list of 10 items per request with pull-to-refresh
 * and load-more. switchTab sets tabIndex, which onRefresh and onLoadMoreRequested read to pick the
 * list, page counter and DoctorVipApi call, so the same two listeners serve both tabs. Page 1 of a
 * response replaces the stored list and later pages are appended to it. A contract can be
 * cancelled through a confirmation dialog; after the server agrees, it is removed from the list on
 * the device.
 */
package com.pellania.medicine.membership;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pellania.medicine.R;
import com.pellania.medicine.adapter.member.ActivationRecordAdapter;
import com.pellania.medicine.adapter.member.ContractSignAdapter;
import com.pellania.medicine.api.DoctorVipApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityMemberRenewBinding;
import com.pellania.medicine.entity.DoctorVipLog;
import com.pellania.medicine.entity.DoctorVipSign;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.http.model.ListResult;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

/**
 * 会员续费页面
 */
public class MemberRenewActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    ActivityMemberRenewBinding mBinding;
    ContractSignAdapter contractAdapter;
    ActivationRecordAdapter recordAdapter;
    /**
     * Holds the loaded contracts and is handed to the adapter after each page; the delete button
     * looks rows up in it by adapter position.
     */
    private List<DoctorVipSign> vipSignList;
    private List<DoctorVipLog> vipLogList;
    /**
     * 0 selects the contract tab and any other value the record tab, both in onRefresh and in
     * onLoadMoreRequested.
     */
    private int tabIndex = 0;//标签索引
    /**
     * Page of the latest contract request, starting at 1; it is raised before a load-more request
     * and lowered again if that request fails.
     */
    private int currentContractPage = 1;//当前签约页
    private int currentRecordPage = 1;//当前记录页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMemberRenewBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        // initView ends with switchTab(0), which already starts the first contract request before
        // initEvent registers the listeners.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.signContractRecyclerView.setLayoutManager(layoutManager);
        contractAdapter = new ContractSignAdapter(null);
        // Load-more stays off until a non-empty page arrives, where listSignContract turns it on.
        contractAdapter.setEnableLoadMore(false);
        mBinding.signContractRecyclerView.setAdapter(contractAdapter);
        LinearLayoutManager layoutManager0 = new LinearLayoutManager(this);
        mBinding.activeRecordRecyclerView.setLayoutManager(layoutManager0);
        recordAdapter = new ActivationRecordAdapter(null);
        recordAdapter.setEnableLoadMore(false);
        mBinding.activeRecordRecyclerView.setAdapter(recordAdapter);
        // vipSignList is still null here, so selecting tab 0 shows the empty placeholder and
        // triggers the first contract load through onRefresh.
        switchTab(0);//默认加载列表数据
    }

    @Override
    public void initData() {
        UserInfo userInfo = getUserInfo();
        // Without user info the header views keep whatever text the layout gives them.
        if (userInfo == null) return;
        mBinding.tvUserName.setText(StringUtil.hidePhoneBetween(userInfo.getMobile()));
        // An empty expiry time means no membership yet, so a fixed message is shown instead of a
        // date.
        mBinding.tvExpireTime.setText(StringUtil.isEmpty(userInfo.getExpireTime()) ? "暂未开通超级会员" : "会员有效期至：" + userInfo.getExpireTime());
    }

    @Override
    public void initEvent() {
        mBinding.signContractTab.setOnClickListener(this);
        mBinding.activeRecordTab.setOnClickListener(this);
        mBinding.signContractRefreshLayout.setOnRefreshListener(this);
        contractAdapter.setOnLoadMoreListener(this, mBinding.signContractRecyclerView);
        // The position indexes vipSignList, the list last given to the adapter, so a row's delete
        // button targets that row's contract.
        contractAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_delete_contract)
                showUnsubscribeDialog(vipSignList.get(position));
        });
        mBinding.activeRecordRefreshLayout.setOnRefreshListener(this);
        recordAdapter.setOnLoadMoreListener(this, mBinding.activeRecordRecyclerView);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sign_contract_tab) switchTab(0);
        else if (id == R.id.active_record_tab) switchTab(1);
    }

    @Override
    public void onRefresh() {
        // Example: on the contract tab at page 3, a pull resets currentContractPage to 1, and the
        // page-1 response then replaces vipSignList instead of being appended to it.
        if (tabIndex == 0) {
            if (CollectionUtil.isNotEmpty(vipSignList)) {
                // Clearing first removes the stale rows at once, before the new first page
                // arrives.
                vipSignList.clear();
                contractAdapter.notifyDataSetChanged();
            }
            currentContractPage = 1;
            listSignContract();
        } else {
            if (CollectionUtil.isNotEmpty(vipLogList)) {
                vipLogList.clear();
                recordAdapter.notifyDataSetChanged();
            }
            currentRecordPage = 1;
            listActiveLog();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (tabIndex == 0) {
            // The counter is raised before the request; if the request fails, listSignContract
            // lowers it again so the next attempt asks for the same page.
            currentContractPage++;
            listSignContract();
        } else {
            currentRecordPage++;
            listActiveLog();
        }
    }

    /**
     * 切换签约列表和开通记录
     */
    private void switchTab(int tabIndex) {
        // tabIndex must be set before onRefresh below, because onRefresh reads it to decide which
        // list to reload.
        this.tabIndex = tabIndex;
        if (tabIndex == 0) {
            mBinding.signContractTab.setTextColor(getResources().getColor(R.color.primary_blue));
            mBinding.signContractIndicator.setVisibility(View.VISIBLE);
            mBinding.signContractFrameLayout.setVisibility(View.VISIBLE);
            mBinding.signContractDataEmpty.setVisibility(View.GONE);
            mBinding.activeRecordTab.setTextColor(getResources().getColor(R.color.text_secondary));
            mBinding.activeRecordIndicator.setVisibility(View.GONE);
            mBinding.activeRecordFrameLayout.setVisibility(View.GONE);
            mBinding.activeRecordDataEmpty.setVisibility(View.GONE);
            // A tab whose list is still empty shows its placeholder and loads page 1; a tab that
            // already has rows is shown as it is, with no new request.
            if (CollectionUtil.isEmpty(vipSignList)) {
                mBinding.signContractFrameLayout.setVisibility(View.GONE);
                mBinding.signContractDataEmpty.setVisibility(View.VISIBLE);
                onRefresh();
            } else {
                mBinding.signContractFrameLayout.setVisibility(View.VISIBLE);
                mBinding.signContractDataEmpty.setVisibility(View.GONE);
            }
            // The switch is logged on every call, including the default selection made from
            // initView.
            operateLog("click", "switch_tab", "自动续费");
        } else {
            mBinding.signContractTab.setTextColor(getResources().getColor(R.color.text_secondary));
            mBinding.signContractIndicator.setVisibility(View.GONE);
            mBinding.signContractFrameLayout.setVisibility(View.GONE);
            mBinding.signContractDataEmpty.setVisibility(View.GONE);
            mBinding.activeRecordTab.setTextColor(getResources().getColor(R.color.primary_blue));
            mBinding.activeRecordIndicator.setVisibility(View.VISIBLE);
            mBinding.activeRecordFrameLayout.setVisibility(View.VISIBLE);
            mBinding.activeRecordDataEmpty.setVisibility(View.GONE);
            if (CollectionUtil.isEmpty(vipLogList)) {
                mBinding.activeRecordFrameLayout.setVisibility(View.GONE);
                mBinding.activeRecordDataEmpty.setVisibility(View.VISIBLE);
                onRefresh();
            } else {
                mBinding.activeRecordFrameLayout.setVisibility(View.VISIBLE);
                mBinding.activeRecordDataEmpty.setVisibility(View.GONE);
            }
            operateLog("click", "switch_tab", "开通记录");
        }
    }

    /**
     * 查询签约列表
     */
    private void listSignContract() {
        // The page is captured when the request is made, so the callback chooses between replacing
        // and appending for the page it actually asked for.
        final int page = currentContractPage;
        DoctorVipApi.listSignContract(currentContractPage, 10, json -> {
            // The refresh spinner is stopped whatever the outcome.
            mBinding.signContractRefreshLayout.setRefreshing(false);
            ListResult<DoctorVipSign> listResult = GsonUtil.parseListResult(json, DoctorVipSign.class);
            if (listResult.isSuccess()) {
                List<DoctorVipSign> signList = listResult.getData();
                if (CollectionUtil.isNotEmpty(signList)) {
                    mBinding.signContractFrameLayout.setVisibility(View.VISIBLE);
                    mBinding.signContractDataEmpty.setVisibility(View.GONE);
                    // Page 1 replaces the list with the response; later pages append, e.g. page 2
                    // adds its 10 items after the first 10.
                    if (page == 1)
                        vipSignList = signList;
                    else
                        vipSignList.addAll(signList);
                    contractAdapter.setNewData(vipSignList);
                    // Load-more is enabled and the current load marked done, then load-more is
                    // switched off again when the loaded rows do not fill the list.
                    contractAdapter.setEnableLoadMore(true);
                    contractAdapter.loadMoreComplete();
                    contractAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    // An empty first page clears the adapter and shows the empty placeholder; an
                    // empty later page keeps the rows and only ends load-more.
                    if (page == 1) {
                        mBinding.signContractFrameLayout.setVisibility(View.GONE);
                        mBinding.signContractDataEmpty.setVisibility(View.VISIBLE);
                        contractAdapter.setNewData(null);
                    }
                    contractAdapter.loadMoreEnd();
                }
            } else {
                showShortToast(listResult.getMsg());
                // Only a failed load-more steps the counter back, e.g. page 3 failing returns it
                // to 2, so the next load-more asks for page 3 again.
                if (currentContractPage > 1) {
                    currentContractPage--;
                    contractAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 显示签约合同解约弹窗
     */
    private void showUnsubscribeDialog(DoctorVipSign signItem) {
        // Because the dialog is not cancelable, it closes only through one of its two buttons.
        new AlertDialog.Builder(this)
                .setTitle("续费解约提示")
                .setMessage("您是否要解约超级会员自动续费？")
                .setPositiveButton("确认解约", (dialog, which) -> {
                    // The confirm log is written right after the asynchronous delete starts, not
                    // after it succeeds.
                    handleDeleteContract(signItem);
                    operateLog("click", "delete_contract_confirm", "用户解约协议：" + signItem.getContractId());
                })
                .setNegativeButton("再想一想", (dialog, which) -> {
                    dialog.dismiss();
                    operateLog("click", "delete_contract_cancel", "取消解约弹窗");
                })
                .setCancelable(false)
                .show();
        // This tap is logged as soon as the dialog is shown, before the user chooses.
        operateLog("click", "delete_contract_click", "点击解约按钮：" + signItem.getContractId());
    }

    /**
     * 处理解除签约
     */
    private void handleDeleteContract(DoctorVipSign signItem) {
        showProgressDialog();
        // The request sends the item's id, while the logs record its contract id.
        DoctorVipApi.deleteContract(signItem.getId(), json -> {
            dismissProgressDialog();
            DataResult result = GsonUtil.parseResult(json);
            if (result.isSuccess()) {
                // The item is removed by object, and setContractVisible then shows the empty
                // placeholder if that was the last contract.
                vipSignList.remove(signItem);
                contractAdapter.notifyDataSetChanged();
                setContractVisible();
            } else showShortToast(result.getMsg());
        });
    }

    /**
     * 签约显示设置
     */
    private void setContractVisible() {
        // Makes the same list-or-placeholder choice as switchTab, for use after a delete.
        if (CollectionUtil.isEmpty(vipSignList)) {
            mBinding.signContractFrameLayout.setVisibility(View.GONE);
            mBinding.signContractDataEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.signContractFrameLayout.setVisibility(View.VISIBLE);
            mBinding.signContractDataEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * 查询开通记录
     */
    private void listActiveLog() {
        // Mirrors listSignContract for the record tab, with its own page counter, list and
        // adapter; e.g. a failed record page 2 sets currentRecordPage back to 1.
        final int page = currentRecordPage;
        DoctorVipApi.listActiveLog(currentRecordPage, 10, json -> {
            mBinding.activeRecordRefreshLayout.setRefreshing(false);
            ListResult<DoctorVipLog> listResult = GsonUtil.parseListResult(json, DoctorVipLog.class);
            if (listResult.isSuccess()) {
                List<DoctorVipLog> logList = listResult.getData();
                if (CollectionUtil.isNotEmpty(logList)) {
                    mBinding.activeRecordFrameLayout.setVisibility(View.VISIBLE);
                    mBinding.activeRecordDataEmpty.setVisibility(View.GONE);
                    if (page == 1)
                        vipLogList = logList;
                    else
                        vipLogList.addAll(logList);
                    recordAdapter.setNewData(vipLogList);
                    recordAdapter.setEnableLoadMore(true);
                    recordAdapter.loadMoreComplete();
                    recordAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    if (page == 1) {
                        mBinding.activeRecordFrameLayout.setVisibility(View.GONE);
                        mBinding.activeRecordDataEmpty.setVisibility(View.VISIBLE);
                        recordAdapter.setNewData(null);
                    }
                    recordAdapter.loadMoreEnd();
                }
            } else {
                showShortToast(listResult.getMsg());
                if (currentRecordPage > 1) {
                    currentRecordPage--;
                    recordAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public String pageName() {
        return "续费管理";
    }
}
