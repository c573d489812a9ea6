/*
 * Renders article comments as rows with a like icon and count, a delete icon, the author's avatar
 * and identity line, the content, the reply count and the date. The icon and the count colour
 * switch on whether the item's likes value is zero. The cached user info is read once in the
 * constructor and compared with each comment's doctor id during binding, so the delete icon
 * appears only on that user's own comments. Reply, like and delete views are registered as child
 * click targets for the host to handle.
 */
package com.pellania.medicine.adapter.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.ArticleComment;
import com.pellania.medicine.entity.UserInfo;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<ArticleComment, BaseViewHolder> {

    /**
     * This is read once at construction, so a later change to the cached user is not picked up
     * until a new adapter is created.
     */
    private final UserInfo userInfo;

    public CommentAdapter(List<ArticleComment> list) {
        super(R.layout.list_item_comment,list);
        userInfo = CacheManager.get("userInfo", UserInfo.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleComment item) {
        ImageView likeImg=(ImageView)helper.getView(R.id.iv_like);
        TextView tvLikeNum=(TextView)helper.getView(R.id.tv_like_num);
        if(item.getLikes()==0){
            likeImg.setImageResource(R.mipmap.ic_pl_weizan);
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.gray6));
        }else {
            likeImg.setImageResource(R.mipmap.ic_pl_zan);
            tvLikeNum.setTextColor(mContext.getResources().getColor(R.color.blue));
        }

        // When no user is cached, the null check hides the delete icon on every row.
        if(userInfo!=null && userInfo.getId().equals(item.getDoctorId())){
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        }

        String avatar = item.getAvatar();
        ImageView avatarImg=(ImageView)helper.getView(R.id.iv_avatar);
        // A non-empty URL is loaded and circle-cropped by Glide; otherwise the default avatar
        // resource is shown.
        if(StringUtil.isNotEmpty(avatar)){
            RequestOptions requestOptions = new RequestOptions().circleCrop();
            Glide.with(mContext).load(avatar).apply(requestOptions).into(avatarImg);
        }else {
            avatarImg.setImageResource(R.mipmap.ic_avatar);
        }

        helper.setText(R.id.tv_nick_name,item.getDoctorNickName());
        helper.setText(R.id.tv_identity,item.getHospitalDepartmentName()+"认证"+item.getIdentityName());
        helper.setText(R.id.tv_like_num,"("+item.getLikesNumber()+")");
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_reply,item.getAnswerNumber()+"回复 >");
        helper.setText(R.id.tv_comment_date,item.getCommentDate());
        helper.addOnClickListener(R.id.tv_reply);
        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
