/*
 * Binds each OrderItem to a medication history row. The row shows an optional time header, the
 * product cover and names, a completed-or-not status, a drug-type tag, and the spec name,
 * formatted unit price and quantity.
 */
package com.pellania.medicine.adapter.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.OrderItem;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class MedicalHistoryAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {

    public MedicalHistoryAdapter(List<OrderItem> data) {
        super(R.layout.layout_medical_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderItem orderItem) {
        TextView tvTime = holder.getView(R.id.tv_time);
        // Only items carrying a time show the header. The text is set only in the visible branch,
        // and the hidden branch leaves whatever text was there.
        if(StringUtil.isNotEmpty(orderItem.getTime())) {
            tvTime.setText(orderItem.getTime());
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }

        ImageView productCover = holder.getView(R.id.iv_product_cover);
        Glide.with(mContext).load(orderItem.getProductCover()).into(productCover);

        holder.setText(R.id.tv_product_name, orderItem.getProductName());
        holder.setText(R.id.tv_common_name, orderItem.getCommonName());

        TextView tvStatus =  holder.getView(R.id.tv_status);
        // 410: 已完成状态
        if(orderItem.getStatus() == 410) {
            tvStatus.setText("已完成");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            tvStatus.setText("未完成");
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.gray));
        }

        TextView tvDrugType = holder.getView(R.id.tv_drug_type);
        // Only a drug type of 0 shows the tag view.
        if(orderItem.getDrugType() == 0) {
            tvDrugType.setVisibility(View.VISIBLE);
        } else {
            tvDrugType.setVisibility(View.GONE);
        }

        holder.setText(R.id.tv_spec_name, "规格：" + orderItem.getSaleSpecName());
        // The spec price is converted to double before formatting, so it must be non-null. The 1
        // is passed through as getPrice's second argument.
        holder.setText(R.id.tv_spec_price, "单价：" + StringUtil.getPrice(orderItem.getSpecPrice().doubleValue(),1));
        holder.setText(R.id.tv_spec_quantity, "数量：" + orderItem.getSaleSpecQuantity());
    }
}
