/*
 * Binds ArticleBean entries to the article row layout. Each row loads the cover through Glide with
 * 30-pixel rounded corners, then writes the name, subtitle, a category line such as "A | B" built
 * from the two category names, and the publish date. No child clicks are registered, so only row
 * clicks reach a listener.
 */
package com.pellania.medicine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.ArticleBean;

import java.util.List;

public class FocusAdapter extends BaseQuickAdapter<ArticleBean.ListBean, BaseViewHolder> {
    public FocusAdapter(List<ArticleBean.ListBean> xxx) {
        super(R.layout.list_item_article, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.ListBean item) {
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
