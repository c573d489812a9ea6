/*
 * Binds each article from a home search result into a list_item_article row: a cover image with
 * rounded corners, the name, the subtitle, a combined category line and the publish date. The base
 * adapter calls convert for each row it shows, so every text and the image are set again on each
 * bind.
 */
package com.pellania.medicine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.HomeSearchBean;

import java.util.List;

public class HomeSearchAdapter extends BaseQuickAdapter<HomeSearchBean.ArticleListBean, BaseViewHolder> {

    public HomeSearchAdapter(List<HomeSearchBean.ArticleListBean> data) {
        super(R.layout.list_item_article, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSearchBean.ArticleListBean item) {

        ImageView image = helper.getView(R.id.image);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        // Prefixing an empty string turns a null cover into the text "null" rather than passing
        // null to Glide.
        Glide.with(mContext).load("" + item.getArticleCover()).apply(options).into(image);
        helper.setText(R.id.name,item.getArticleName());
        helper.setText(R.id.subtitle,item.getArticleSubtitle());
        // Joins the two category levels with a bar; for example "A" and "B" give "A | B".
        helper.setText(R.id.categoryName,item.getOneCategoryName()+" | "+item.getTwoCategoryName());
        helper.setText(R.id.publishDate,item.getPublishDate());
    }
}
