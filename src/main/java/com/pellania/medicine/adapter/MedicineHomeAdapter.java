/*
 * Reuses the list_item_medicine row for products found by the home search, binding the cover, the
 * names, the drug-type badge, a formatted price and the follow icon. Unlike MedicineAdapter, it
 * takes no follow flag from the caller and registers no click on the icon, so here the icon only
 * shows each item's follow value.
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
import com.pellania.medicine.bean.HomeSearchBean;
import com.pellania.medicine.util.Utils;

import java.util.List;

public class MedicineHomeAdapter extends BaseQuickAdapter<HomeSearchBean.ProductListBean, BaseViewHolder> {

    public MedicineHomeAdapter(List<HomeSearchBean.ProductListBean> data) {
        super(R.layout.list_item_medicine, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchBean.ProductListBean item) {

        ImageView image = helper.getView(R.id.imageView);
        TextView textView2 = helper.getView(R.id.textView2);
        ImageView ic_isFollow = helper.getView(R.id.ic_isFollow);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext).load("" + item.getProductCover()).apply(options).into(image);
        helper.setText(R.id.name, item.getProductName());
        helper.setText(R.id.textView, item.getCommonName());
        // Drug type is numeric here. 0 shows the badge, and other values hide it with INVISIBLE,
        // so the row keeps its width.
        if (item.getDrugType() == 0) {
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tx_price, "￥" + Utils.format(item.getPrice()));
        // A follow value of 1 picks the collected icon. 0 or any other value picks the uncollected
        // one.
        if (item.getFollow() == 1) {
            ic_isFollow.setImageResource(R.mipmap.ic_collect);
        } else {
            ic_isFollow.setImageResource(R.mipmap.ic_no_collect);
        }


    }
}
