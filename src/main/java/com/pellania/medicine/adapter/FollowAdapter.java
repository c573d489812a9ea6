/*
 * Binds followed product rows. Each row loads a rounded cover through Glide and writes the product
 * and common names, a price line and a follow icon, and shows or hides textView2 by drug type.
 * Taps on the follow icon are registered as child clicks, so the host gets them with the row
 * position instead of as row clicks.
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
import com.pellania.medicine.bean.FollowBean;
import com.pellania.medicine.util.Utils;

import java.util.List;

public class FollowAdapter extends BaseQuickAdapter<FollowBean.ListBean, BaseViewHolder> {
    public FollowAdapter(List<FollowBean.ListBean> xxx) {
        super(R.layout.list_item_medicine, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean.ListBean item) {
        ImageView jpg = (ImageView) helper.getView(R.id.imageView);
        TextView textView2 = (TextView) helper.getView(R.id.textView2);
        ImageView followImageView = (ImageView) helper.getView(R.id.ic_isFollow);


        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext)
                .load("" + item.getProductCover())
                .apply(options)
                .into(jpg);

        helper.setText(R.id.name, item.getProductName()); //药品名称
        helper.setText(R.id.textView, item.getCommonName());
        helper.addOnClickListener(R.id.ic_isFollow);
        // Drug type 0 shows textView2; any other type hides it with INVISIBLE, which keeps its
        // space so the row layout does not shift.
        if (item.getDrugType() == 0) {
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.INVISIBLE);
        }
        // The price goes through Utils.format before the fixed prefix is added in front of it.
        helper.setText(R.id.tx_price, "单价：￥"+Utils.format(item.getPrice()));


        // A follow value of 1 shows the collected icon and any other value the uncollected one, so
        // a reused row always gets the current item's icon.
        if (item.getFollow() == 1) {
            followImageView.setImageResource(R.mipmap.ic_collect);
        } else {
            followImageView.setImageResource(R.mipmap.ic_no_collect);
        }
    }
}
