/*
 * Renders replies to an article comment. Each row shows a like icon chosen by whether the item's
 * likes value is zero, and a delete icon only on the cached user's own replies. It also shows a
 * circle-cropped avatar or the default image, the author details, the date, and a reply line that
 * names the recipient in blue. User info is read from the cache once in the constructor. Comment,
 * like and delete views are registered as child click targets.
 */
package com.pellania.medicine.adapter.article;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

public class CommentReplyAdapter extends BaseQuickAdapter<ArticleComment, BaseViewHolder> {

    private final UserInfo userInfo;

    public CommentReplyAdapter(List<ArticleComment> list) {
        super(R.layout.list_item_comment_reply,list);
        userInfo = CacheManager.get("userInfo", UserInfo.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleComment item) {
        // Only the icon changes with likes; this row shows no like count.
        ImageView likeImg=(ImageView)helper.getView(R.id.ic_reply_like);
        if(item.getLikes()==0){
            likeImg.setImageResource(R.mipmap.ic_like_no);
        }else {
            likeImg.setImageResource(R.mipmap.ic_like);
        }

        // Without cached user info, the delete icon stays hidden on every row.
        if(userInfo!=null && userInfo.getId().equals(item.getDoctorId())){
            helper.getView(R.id.iv_reply_delete).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_reply_delete).setVisibility(View.GONE);
        }

        String avatar = item.getAvatar();
        ImageView avatarImg=(ImageView)helper.getView(R.id.iv_reply_avatar);
        if(StringUtil.isNotEmpty(avatar)){
            RequestOptions requestOptions = new RequestOptions().circleCrop();
            Glide.with(mContext).load(avatar).apply(requestOptions).into(avatarImg);
        }else {
            avatarImg.setImageResource(R.mipmap.ic_avatar);
        }

        helper.setText(R.id.tv_nick_name,item.getDoctorNickName());
        helper.setText(R.id.tv_identity,item.getHospitalDepartmentName()+"认证"+item.getIdentityName());
        helper.setText(R.id.tv_comment_date,item.getCommentDate());
        TextView replyContent=(TextView) helper.getView(R.id.tv_reply_content);
        String subName=item.getReceiverCommentDoctorName()+"：";
        String subContent=item.getContent();
        // The text is the prefix "回复", then the recipient name with a full-width colon, then the
        // reply body; for example, name "X" and content "ok" give "回复X：ok".
        String content="回复"+subName+subContent;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // highlight only the receiver's name that follows the "回复" prefix
        int nameStart="回复".length();
        // The span runs from index 2 to 2 plus the length of the name and colon, so for name "X"
        // it colours "X：" (indices 2 to 4), and the colon is coloured too.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0065FF")),
                nameStart, nameStart+subName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        replyContent.setText(spannableStringBuilder);

        helper.addOnClickListener(R.id.iv_reply_comment);
        helper.addOnClickListener(R.id.ic_reply_like);
        helper.addOnClickListener(R.id.iv_reply_delete);
    }
}
