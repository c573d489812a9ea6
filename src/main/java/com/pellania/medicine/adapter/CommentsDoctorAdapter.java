/*
 * Binds reply rows. Each row shows a like icon chosen from the likes flag, a circle-cropped avatar
 * or a placeholder, the name and identity line, and a reply text whose addressee name is coloured
 * with a span. Clicks on imageView and on the like icon are registered as child clicks, so the
 * host receives them by view id and position.
 */
package com.pellania.medicine.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.CommentBean;

import java.util.List;

public class CommentsDoctorAdapter extends BaseQuickAdapter<CommentBean.ListBean, BaseViewHolder> {
    public CommentsDoctorAdapter(List<CommentBean.ListBean> xxx) {
        super(R.layout.list_item_comments_doctor, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ListBean item) {
        ImageView jpg = (ImageView) helper.getView(R.id.image);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.reply_linear);
        ImageView image = helper.getView(R.id.ic_give_like);
        // Zero shows the unliked icon and any other value the liked one; unlike CommentsAdapter,
        // no text colour changes here.
        if(item.getLikes()==0){
            image.setImageResource(R.mipmap.ic_weizan);
        }else{
            image.setImageResource(R.mipmap.ic_zan);
        }
        // A null or empty avatar shows the placeholder.
        String avatar = item.getAvatar() == null ? "" : ""+item.getAvatar();

        if (avatar != null && !avatar.equals("")){

            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(mContext)
                    .load("" + item.getAvatar())
                    .apply(options)
                    .into(jpg);

        }else {
            jpg.setImageResource(R.mipmap.ic_msg);
        }

        helper.setText(R.id.name, item.getDoctorNickName());

        helper.setText(R.id.identity, item.getHospitalDepartmentName() + "认证" + item.getIdentityName());


        TextView textView = (TextView) helper.getView(R.id.textView);

        // The full-width colon is part of the name string, so the coloured span ends after it.
        String  receiverCommentDoctorName =  item.getReceiverCommentDoctorName()+"：";
        String  content = item.getContent();

        String str = "回复"+receiverCommentDoctorName+content;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(str);

        // Color.parseColor turns the hex text into an ARGB int and throws IllegalArgumentException
        // on text it cannot parse.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0065FF"));

        // The span covers the name, which starts right after the "回复" prefix. For
        // example, name "Li" and content "ok" give "回复Li：ok", which colours indices 2 to 5, that
        // is "Li：".
        spannableString.setSpan(colorSpan, "回复".length(),
                "回复".length() + receiverCommentDoctorName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // EXCLUSIVE_INCLUSIVE would stretch the colour over text inserted at the span's end; the
        // builder is passed to the view unchanged, so no such text appears.
        textView.setText(spannableString);


        helper.setText(R.id.commentDate, item.getCommentDate());


        helper.addOnClickListener(R.id.imageView);
        helper.addOnClickListener(R.id.ic_give_like);


    }
}
