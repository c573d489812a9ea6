/*
 * Binds each Product row of a medicine list. Every bind sets the follow icon, a rounded cover
 * loaded with Glide, the product and common names, a tag shown only for drug type 0, and a
 * prefixed price. It then registers the follow icon as a child-click target, so taps on the icon
 * go to the adapter's child-click listener rather than the row.
 */
package com.pellania.medicine.adapter.medicine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.Product;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class MedicineAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public MedicineAdapter(List<Product> data){
        super(R.layout.list_item_medicine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        ImageView follow = helper.getView(R.id.ic_follow);
        // Only a follow value of exactly 1 gets the collected icon; 0, any other number or an
        // unset value shows the uncollected one. Both branches set an image because row views are
        // recycled.
        if(item.getFollow() == 1) {
            follow.setImageResource(R.mipmap.ic_collect);
        } else {
            follow.setImageResource(R.mipmap.ic_no_collect);
        }

        ImageView imageView = helper.getView(R.id.iv_product_cover);
        // RoundedCorners takes its radius in pixels, so the corners stay 30px on every screen
        // density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext).load(item.getProductCover()).apply(options).into(imageView);

        helper.setText(R.id.tv_product_name, item.getProductName());
        helper.setText(R.id.tv_common_name, item.getCommonName());
        TextView tag = helper.getView(R.id.tv_drug_type);
        if(item.getDrugType() == 0) {
            tag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so names and prices line up
            // whether or not the tag shows.
            tag.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.tx_price, StringUtil.getPrice(item.getPrice(), StringUtil.PRICE_FORMAT_PREFIX));
        helper.addOnClickListener(R.id.ic_follow);
    }




}
