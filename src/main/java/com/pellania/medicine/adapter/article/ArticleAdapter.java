/*
 * Binds Article entries to rows that show a rounded cover image loaded by Glide, the title, the
 * subtitle, a combined category line and the publish date, and exposes a delete view as a child
 * click target.
 */
package com.pellania.medicine.adapter.article;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.Article;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<Article, BaseViewHolder> {

    public ArticleAdapter(List<Article> list) {
        super(R.layout.list_item_article,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Article item) {
        ImageView coverImg=(ImageView)helper.getView(R.id.iv_article_cover);
        // The 30-pixel corner radius is applied as a bitmap transform, so each cover is cropped to
        // rounded corners before display.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext).load(item.getArticleCover()).apply(requestOptions).into(coverImg);

        helper.setText(R.id.tv_article_name,item.getArticleName());
        helper.setText(R.id.tv_article_subtitle,item.getArticleSubtitle());
        helper.setText(R.id.tv_article_category,item.getOneCategoryName()+" | "+item.getTwoCategoryName());
        helper.setText(R.id.tv_publish_date,item.getPublishDate());
        // Registering the delete view lets the host handle its taps through the child click
        // listener, separately from row clicks.
        helper.addOnClickListener(R.id.txt_delete);
    }
}
