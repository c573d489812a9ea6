/*
 * Binds each ArticleComment to a reply notification row. The row shows an unread marker, a
 * circular avatar or fallback icon, the doctor nickname, a reply line with the receiving doctor's
 * name highlighted, and the comment date.
 */
package com.pellania.medicine.adapter.message;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class MessageIntAdapter extends BaseQuickAdapter<ArticleComment, BaseViewHolder> {

    public MessageIntAdapter(List<ArticleComment> data) {
        super(R.layout.list_item_message_int, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleComment item) {

        ImageView imgRedDot = holder.getView(R.id.ic_red_dot);
        // Only a readed value of 0 shows the dot. Any other value makes it INVISIBLE, which keeps
        // its space in the layout.
        if(item.getReaded() == 0) {
            imgRedDot.setVisibility(View.VISIBLE);
        } else {
            imgRedDot.setVisibility(View.INVISIBLE);
        }

        ImageView avatar = holder.getView(R.id.iv_avatar);
        if(StringUtil.isNotEmpty(item.getAvatar())) {
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(mContext).load(item.getAvatar()).apply(options).into(avatar);
        } else {
            avatar.setImageResource(R.mipmap.ic_avatar);
        }

        holder.setText(R.id.tv_nick_name, item.getDoctorNickName());

        TextView tvReplyContent = holder.getView(R.id.tv_reply_content);
        String receiverDoctorName = item.getReceiverCommentDoctorName();
        String commentDoctorName =  receiverDoctorName + "：";
        String commentContent = item.getContent();
        String replyContent = "回复" + commentDoctorName + commentContent;

        // 仅将被回复的医生名称标为蓝色
        SpannableStringBuilder builder = new SpannableStringBuilder(replyContent);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#0065FF"));
        // The fixed prefix is two characters and indexOf returns the first match, which falls
        // right after that prefix. For a receiver named Li, the span covers indices 2 to 5: the
        // name plus the full-width colon.
        int nameStart = replyContent.indexOf(commentDoctorName);
        // SPAN_EXCLUSIVE_INCLUSIVE would extend the colour to text inserted at the span's end, but
        // not to text inserted at its start.
        builder.setSpan(blueSpan, nameStart, nameStart + commentDoctorName.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvReplyContent.setText(builder);

        holder.setText(R.id.tv_comment_date, item.getCommentDate());
    }
}
