/*
 * Binds ArticleBean entries to the same article row layout as the other article adapters: a
 * rounded cover, then the name, subtitle, category and date texts. It also registers the delete
 * view for child clicks, so taps there reach the item-child click listener with the row position,
 * while a tap elsewhere stays a row click.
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

public class ArticleFocusAdapter extends BaseQuickAdapter<ArticleBean.ListBean, BaseViewHolder> {
    public ArticleFocusAdapter(List<ArticleBean.ListBean> xxx) {
        super(R.layout.list_item_article, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean.ListBean item) {
        ImageView jpg = (ImageView) helper.getView(R.id.image);

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext)
                .load("" + item.getArticleCover())
                .apply(options)
                .into(jpg);

        helper.setText(R.id.name,item.getArticleName());
        helper.setText(R.id.subtitle,item.getArticleSubtitle());
        helper.setText(R.id.categoryName,item.getOneCategoryName()+" | "+item.getTwoCategoryName());
        helper.setText(R.id.publishDate,item.getPublishDate());

        // Of the article adapters here, only this one registers txt_delete.
        helper.addOnClickListener(R.id.txt_delete);

    }
}
