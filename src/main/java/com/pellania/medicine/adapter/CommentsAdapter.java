/*
 * Binds comment rows. Each row shows a like icon and count colour picked from the likes flag, a
 * circle-cropped avatar or a placeholder, the author name, a line joining the department and
 * identity names, the like count in parentheses, the content, the reply count and the date. The
 * reply text and the relative container are registered for child clicks, so the host can tell
 * those taps apart by view id.
 */
package com.pellania.medicine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.CommentBean;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<CommentBean.ListBean, BaseViewHolder> {
    public CommentsAdapter(List<CommentBean.ListBean> xxx) {
        super(R.layout.list_item_comments, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.ListBean item) {
        ImageView jpg = (ImageView) helper.getView(R.id.imageView);
        ImageView image = helper.getView(R.id.image);
        TextView textView =helper.getView(R.id.textView);
        // A likes value of 0 gives grey text and the unliked icon; any other value gives blue text
        // and the liked icon.
        if(item.getLikes()==0){
            image.setImageResource(R.mipmap.ic_pl_weizan);
            textView.setTextColor(mContext.getResources().getColor(R.color.gray6));
        }else{
            image.setImageResource(R.mipmap.ic_pl_zan);
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
        // A null or empty avatar shows the placeholder; any other value is loaded with Glide.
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

        // The same view holds both this count, for example "(12)" for 12 likes, and the colour set
        // above.
        helper.setText(R.id.textView,"(" + item.getLikesNumber() + ")");

        helper.setText(R.id.content, item.getContent());
        helper.setText(R.id.reply, item.getAnswerNumber() + "回复" + " >");

        helper.setText(R.id.commentDate, item.getCommentDate());

        helper.addOnClickListener(R.id.reply);
        helper.addOnClickListener(R.id.relative);


    }
}
