/*
 * Binds one PatientOrderItem row inside an order's nested list. It shows the cover image or a
 * default picture, the product and spec names, the unit price and the quantity.
 */
package com.pellania.medicine.adapter.member;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.patient.PatientOrderItem;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class PatientOrderItemAdapter extends BaseQuickAdapter<PatientOrderItem, BaseViewHolder> {
    public PatientOrderItemAdapter(List<PatientOrderItem> data) {
        super(R.layout.list_item_patient_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientOrderItem item) {
        ImageView imageView = helper.getView(R.id.iv_product_cover);
        // An item without a cover gets the bundled default image. It is set explicitly so a
        // recycled view does not keep the previous product's picture.
        if (StringUtil.isNotEmpty(item.getProductCover(), true)) {
            Glide.with(mContext).load(item.getProductCover()).into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.ic_default_product);
        }

        // emptyIfNull keeps a null name from reaching setText.
        helper.setText(R.id.tv_product_name, StringUtil.emptyIfNull(item.getProductName()));
        helper.setText(R.id.tv_sale_spec, StringUtil.emptyIfNull(item.getSaleSpecName()));
        helper.setText(R.id.tv_dunit_price, StringUtil.getPrice(item.getDunitPrice()));
        // A null quantity is shown as "x0", and 3 as "x3".
        helper.setText(R.id.tv_sale_number, "x" + (item.getSaleSpecQuantity() == null ? 0 : item.getSaleSpecQuantity()));
    }
}
