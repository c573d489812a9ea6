/*
 * Binds PatientOrder rows, each with a nested RecyclerView of its order items. convert fills the
 * header fields: bracketed code, masked agent phone, status with color, optional completion time,
 * creation time and main amount. It then calls setupOrderItems. That method hides the nested list
 * when there are no items. Otherwise it reuses the PatientOrderItemAdapter already attached to the
 * recycled holder, or builds one through setupOrderItemsRecyclerView the first time.
 */
package com.pellania.medicine.adapter.member;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.patient.PatientOrder;
import com.pellania.medicine.entity.patient.PatientOrderItem;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PatientOrderAdapter extends BaseQuickAdapter<PatientOrder, BaseViewHolder> {
    public PatientOrderAdapter(List<PatientOrder> data) {
        super(R.layout.list_item_patient_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientOrder item) {
        // The order code is wrapped in square brackets.
        helper.setText(R.id.tv_order_code, "[" + item.getOrderCode() + "]");
        helper.setText(R.id.tv_agent_mobile, StringUtil.hidePhoneBetween(item.getAgentMobile()));

        // Complete orders show green status text and, only if a completion time exists, the
        // completion-time row. Orders still in progress show red status text and never the
        // completion row.
        if (item.getComplete()) {
            helper.setText(R.id.tv_order_status, "已完成");
            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.green));
            if (StringUtil.isNotEmpty(item.getCompleteTime())) {
                helper.getView(R.id.ll_complete_time).setVisibility(View.VISIBLE);
                // Keeps the first 16 characters, so a "yyyy-MM-dd HH:mm:ss" value loses its
                // seconds; shorter values are shown whole.
                helper.setText(R.id.tv_complete_time, RightOrderAdapter.cutTime(item.getCompleteTime()));
            } else {
                // The row is hidden explicitly, so a recycled holder from a completed order does
                // not keep showing its old time.
                helper.getView(R.id.ll_complete_time).setVisibility(View.GONE);
            }
        } else {
            helper.setText(R.id.tv_order_status, "进行中");
            helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.warning_red));
            helper.getView(R.id.ll_complete_time).setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(item.getCreateDate())) {
            // The same 16-character cut as the completion time; an empty date clears the text.
            helper.setText(R.id.tv_create_date, RightOrderAdapter.cutTime(item.getCreateDate()));
        } else {
            helper.setText(R.id.tv_create_date, "");
        }

        // The main amount uses getPrice without a prefix argument, unlike the prefixed price calls
        // in other adapters.
        helper.setText(R.id.tv_main_amount, StringUtil.getPrice(item.getMainAmount()));
        setupOrderItems(helper, item);
    }

    /**
     * Holders are recycled, so the nested RecyclerView may already carry an adapter from an
     * earlier order. This method either refreshes that adapter or installs a new one, which avoids
     * rebuilding the layout manager on every bind.
     */
    private void setupOrderItems(BaseViewHolder helper, PatientOrder item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_order_item);
        List<PatientOrderItem> data = item.getOrderItemList();
        if (CollectionUtil.isEmpty(data)) {
            recyclerView.setVisibility(View.GONE);
            // When the list is hidden, the existing inner adapter is also emptied, so it holds no
            // rows from the previous order.
            if (recyclerView.getAdapter() instanceof PatientOrderItemAdapter) {
                ((PatientOrderItemAdapter) recyclerView.getAdapter()).setNewData(new ArrayList<>());
            }
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);

        if (recyclerView.getAdapter() == null) {
            // The first bind of this holder has no inner adapter yet, so one is created along with
            // its layout manager.
            setupOrderItemsRecyclerView(recyclerView, data);
        } else if (recyclerView.getAdapter() instanceof PatientOrderItemAdapter) {
            ((PatientOrderItemAdapter) recyclerView.getAdapter()).setNewData(new ArrayList<>(data));
        } else {
            // An adapter of any other type is replaced with a fresh PatientOrderItemAdapter.
            setupOrderItemsRecyclerView(recyclerView, data);
        }
    }

    private void setupOrderItemsRecyclerView(RecyclerView recyclerView, List<PatientOrderItem> data) {
        // The items are copied into a new list, and the nested list scrolls vertically under a
        // LinearLayoutManager.
        PatientOrderItemAdapter adapter = new PatientOrderItemAdapter(new ArrayList<>(data));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }
}
