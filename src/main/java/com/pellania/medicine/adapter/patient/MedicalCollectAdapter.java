/*
 * Binds each OrderItem to a product row with its cover image, product and common names, a
 * drug-type tag, the unit price and the quantity.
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

import java.util.List;

public class MedicalCollectAdapter extends BaseQuickAdapter<OrderItem, BaseViewHolder> {

    public MedicalCollectAdapter(List<OrderItem> data) {
        super(R.layout.list_item_medical, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderItem orderItem) {
        ImageView productCover = holder.getView(R.id.iv_product_cover);
        Glide.with(mContext).load(orderItem.getProductCover()).into(productCover);

        holder.setText(R.id.tv_product_name, orderItem.getProductName());
        holder.setText(R.id.tv_common_name, orderItem.getCommonName());
        TextView tvDrugType = holder.getView(R.id.tv_drug_type);
        // The tag view appears only when getDrugType() returns 0 and is hidden for every other
        // value. Both branches set visibility because rows are recycled.
        if(orderItem.getDrugType() == 0) {
            tvDrugType.setVisibility(View.VISIBLE);
        } else {
            tvDrugType.setVisibility(View.GONE);
        }

        // The price is joined as-is by string concatenation, without StringUtil.getPrice, so the
        // text follows the value's own toString form.
        holder.setText(R.id.tv_spec_price, "单价：￥" + orderItem.getSpecPrice());
        holder.setText(R.id.tv_buy_quantity, "数量：" + orderItem.getSaleSpecQuantity());
    }
}
