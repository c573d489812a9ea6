/*
 * Binds HomeBean article entries. Each row loads the article cover through Glide with 30-pixel
 * rounded corners, then fills in the name, subtitle, category line and publish date. The category
 * line joins the first-level and second-level category names with " | ", so "A" and "B" show as "A
 * | B".
 */
package com.pellania.medicine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.HomeBean;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<HomeBean.ArticleListBean, BaseViewHolder> {
    public ArticleAdapter(List<HomeBean.ArticleListBean> xxx) {
        super(R.layout.list_item_article, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.ArticleListBean item) {
        ImageView jpg = (ImageView) helper.getView(R.id.image);

        // The options are rebuilt on every bind, and RoundedCorners takes its radius in pixels.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext)
                .load("" + item.getArticleCover())
                .apply(options)
                .into(jpg);

        helper.setText(R.id.name,item.getArticleName());
        helper.setText(R.id.subtitle,item.getArticleSubtitle());
        helper.setText(R.id.categoryName,item.getOneCategoryName()+" | "+item.getTwoCategoryName());
        helper.setText(R.id.publishDate,item.getPublishDate());
    }
}
