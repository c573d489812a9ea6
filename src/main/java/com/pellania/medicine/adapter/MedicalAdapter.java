/*
 * Fills list_item_medical rows from MedicalBean list entries: a rounded cover, the product and
 * common names, a drug-type badge, and a labelled unit price and purchase quantity. Each bind sets
 * every view, including the badge's visibility, so a reused row does not keep the previous item's
 * state.
 */
package com.pellania.medicine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.MedicalBean;

import java.util.List;

public class MedicalAdapter extends BaseQuickAdapter<MedicalBean.ListBean, BaseViewHolder> {

    public MedicalAdapter(List<MedicalBean.ListBean> data) {
        super(R.layout.list_item_medical, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalBean.ListBean item) {

        ImageView image = helper.getView(R.id.image);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext).load("" + item.getProductCover()).apply(options).into(image);
        helper.setText(R.id.name, item.getProductName());
        TextView textView = helper.getView(R.id.drugType);
        helper.setText(R.id.common_name, item.getCommonName());
        // Drug type 0 shows the badge. Any other value removes it with GONE, so it takes no space
        // in the row.
        if (item.getDrugType() == 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        // The labels are fixed text for unit price, with a yuan sign, and for purchase quantity.
        // The raw values are appended without formatting.
        helper.setText(R.id.tx_spec_price, "单价：￥" + item.getSpecPrice());
        helper.setText(R.id.sale_spec_quantity, "购买数量：" + item.getSaleSpecQuantity());


    }
}
