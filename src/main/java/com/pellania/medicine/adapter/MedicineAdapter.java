/*
 * Binds product records into list_item_medicine rows with a follow icon, a rounded cover, the
 * names, a drug-type badge and a formatted price. A caller may pass a flag string through
 * setIsFollow before rows bind, and the icon code reads both that flag and each item's follow
 * value. Taps on the icon are registered as child clicks, so the hosting screen's child-click
 * listener gets them, not the row's item click.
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
import com.pellania.medicine.bean.ProductNewBean;
import com.pellania.medicine.util.Utils;

import java.util.List;

public class MedicineAdapter extends BaseQuickAdapter<ProductNewBean.RecordsBean, BaseViewHolder> {

    /**
     * Set by setIsFollow and compared as a string such as "2". It stays null until that call.
     */
    private String flag;

    public MedicineAdapter(List<ProductNewBean.RecordsBean> data) {
        super(R.layout.list_item_medicine, data);
    }

    public void setIsFollow(String isFollow) {
        this.flag = isFollow;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductNewBean.RecordsBean item) {
        // In every branch below the icon depends only on getFollow(): 1 shows ic_collect and any
        // other value shows ic_no_collect.
        ImageView no = helper.getView(R.id.ic_isFollow);
        if (flag != null && !flag.equals("")) {
            if (flag.equals("2")) {
                if (item.getFollow() == 1) {
                    no.setImageResource(R.mipmap.ic_collect);
                } else {
                    no.setImageResource(R.mipmap.ic_no_collect);
                }
            } else {
                if (item.getFollow() == 1) {
                    no.setImageResource(R.mipmap.ic_collect);
                } else {
                    no.setImageResource(R.mipmap.ic_no_collect);
                }
            }
        } else if (item.getFollow() == 1) {
            no.setImageResource(R.mipmap.ic_collect);
        } else {
            no.setImageResource(R.mipmap.ic_no_collect);
        }
        ImageView image = helper.getView(R.id.imageView);
        TextView textView2 = helper.getView(R.id.textView2);
        // Registers the icon as a child view, so BaseQuickAdapter reports its taps to the
        // child-click listener together with this row's position.
        helper.addOnClickListener(R.id.ic_isFollow);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext).load("" + item.getProductCover()).apply(options).into(image);
        helper.setText(R.id.name, item.getProductName());
        helper.setText(R.id.textView, item.getCommonName());

        // Drug type is a string here, so "0" shows the badge. Other values hide it with INVISIBLE,
        // which keeps its space so the row layout does not shift.
        if (item.getDrugType().equals("0")) {
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.INVISIBLE);
        }
        // The price goes through Utils.format before the yuan sign is added in front.
        helper.setText(R.id.tx_price, "￥" + Utils.format(item.getPrice()));


    }
}
