/*
 * Binds each PatientOrder to an order row showing a circular avatar or fallback icon, the masked
 * agent mobile, the status text and colour, trimmed create and complete times, the formatted main
 * amount, and a nested list of order items. convert fills the fixed views, then hands the row's
 * inner RecyclerView to setupOrderItems. That method creates a PatientOrderItemAdapter the first
 * time a row view is bound and afterwards only swaps its data. Row views are recycled, so every
 * branch sets visibility and text explicitly and nothing from a previously bound order survives.
 */
package com.pellania.medicine.adapter.member;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.patient.PatientOrder;
import com.pellania.medicine.entity.patient.PatientOrderItem;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RightOrderAdapter extends BaseQuickAdapter<PatientOrder, BaseViewHolder> {

    public RightOrderAdapter(List<PatientOrder> data) {
        super(R.layout.list_item_right_order, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PatientOrder item) {

        ImageView avatar = holder.getView(R.id.iv_avatar);
        String photo = item.getAvatar();
        // The else branch must set the fallback resource, because a recycled ImageView may still
        // show the previous order's avatar.
        if (StringUtil.isNotEmpty(photo, true)) {
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(mContext).load(photo).apply(options).into(avatar);
        } else {
            avatar.setImageResource(R.mipmap.ic_avatar);
        }

        holder.setText(R.id.tv_nick_name, StringUtil.emptyIfNull(item.getNickName()));
        holder.setText(R.id.tv_order_code, "[" + item.getOrderCode() + "]");
        holder.setText(R.id.tv_agent_mobile, StringUtil.hidePhoneBetween(item.getAgentMobile()));

        // A completed order shows green status text, and shows the complete-time row only when a
        // complete time exists. An unfinished order always hides that row.
        if (item.getComplete()) {
            holder.setText(R.id.tv_order_status, "已完成");
            holder.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.green));
            if (StringUtil.isNotEmpty(item.getCompleteTime())) {
                holder.getView(R.id.ll_complete_time).setVisibility(View.VISIBLE);
                // Only the first 16 characters are shown. Shorter values are shown whole.
                holder.setText(R.id.tv_complete_time, cutTime(item.getCompleteTime()));
            } else {
                holder.getView(R.id.ll_complete_time).setVisibility(View.GONE);
            }
        } else {
            holder.setText(R.id.tv_order_status, "进行中");
            holder.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(R.color.warning_red));
            holder.getView(R.id.ll_complete_time).setVisibility(View.GONE);
        }

        if (StringUtil.isNotEmpty(item.getCreateDate())) {
            holder.setText(R.id.tv_create_date, cutTime(item.getCreateDate()));
        } else {
            holder.setText(R.id.tv_create_date, "");
        }

        holder.setText(R.id.tv_main_amount, StringUtil.getPrice(item.getMainAmount().doubleValue()));

        setupOrderItems(holder, item);
    }

    /**
     * An attached adapter of the right type is reused and given a copy of the order's list, so the
     * inner adapter never holds the order's own list. A missing or foreign adapter is replaced by
     * a new one.
     */
    private void setupOrderItems(BaseViewHolder holder, PatientOrder order) {
        RecyclerView rvOrderItem = holder.getView(R.id.rv_order_item);
        List<PatientOrderItem> orderItems = order.getOrderItemList();
        if (CollectionUtil.isEmpty(orderItems)) {
            // 没有订单项时，隐藏RecyclerView
            rvOrderItem.setVisibility(View.GONE);
            // 清空适配器数据
            if (rvOrderItem.getAdapter() instanceof PatientOrderItemAdapter) {
                // Clearing matters because a recycled row would otherwise keep the previous
                // order's items in its hidden inner adapter.
                PatientOrderItemAdapter adapter = (PatientOrderItemAdapter) rvOrderItem.getAdapter();
                adapter.setNewData(new ArrayList<>());
            }
        } else {
            // 有订单项时，显示RecyclerView
            rvOrderItem.setVisibility(View.VISIBLE);
            if (rvOrderItem.getAdapter() == null) {
                setupOrderItemsRecyclerView(rvOrderItem, orderItems);
            } else if (rvOrderItem.getAdapter() instanceof PatientOrderItemAdapter) {
                PatientOrderItemAdapter adapter = (PatientOrderItemAdapter) rvOrderItem.getAdapter();
                adapter.setNewData(new ArrayList<>(orderItems));
            } else {
                setupOrderItemsRecyclerView(rvOrderItem, orderItems);
            }
        }
    }

    private void setupOrderItemsRecyclerView(RecyclerView recyclerView, List<PatientOrderItem> data) {
        PatientOrderItemAdapter orderItemAdapter = new PatientOrderItemAdapter(new ArrayList<>(data));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderItemAdapter);
    }

    /**
     * Example: a 19-character value is cut to its first 16, dropping the last 3. Callers check
     * isNotEmpty first, since a null argument would throw NullPointerException from length().
     */
    static String cutTime(String time) {
        return time.length() > 16 ? time.substring(0, 16) : time;
    }
}
