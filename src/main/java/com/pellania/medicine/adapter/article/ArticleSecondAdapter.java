/*
 * Binds ArticleCategory entries to rows that show a rounded cover picture, the category name, a
 * follower count and a follow icon. The icon's image comes from the item's follow flag, and the
 * icon is also registered as a child click target.
 */
package com.pellania.medicine.adapter.article;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.ArticleCategory;

import java.util.List;

public class ArticleSecondAdapter extends BaseQuickAdapter<ArticleCategory, BaseViewHolder> {

    public ArticleSecondAdapter(List<ArticleCategory> list) {
        super(R.layout.list_item_article_category,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleCategory item) {
        ImageView coverImg=(ImageView)helper.getView(R.id.iv_category_cover);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30));
        Glide.with(mContext).load(item.getPicture()).apply(requestOptions).into(coverImg);
        ImageView follow=(ImageView)helper.getView(R.id.iv_follow);
        // Only a follow value of exactly 1 shows the followed icon; any other value, including 0,
        // shows the unfollowed one.
        if(item.getFollow()==1){
            follow.setImageResource(R.mipmap.ic_collect);
        }else {
            follow.setImageResource(R.mipmap.ic_no_collect);
        }
        // The count gets a Chinese suffix meaning "people following", so 12 becomes "12人关注".
        helper.setText(R.id.tv_follow_num,item.getFollowNumber()+"人关注");
        helper.setText(R.id.tv_category_name,item.getArticleCategoryName());
        helper.addOnClickListener(R.id.iv_follow);
    }
}
