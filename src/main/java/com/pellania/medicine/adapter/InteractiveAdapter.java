package com.pellania.medicine.adapter;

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
import com.pellania.medicine.bean.InteractiveBean;

import java.util.List;

/**
 * Rows for reply notices: avatar, doctor nick name, reply text, comment date and an unread dot.
 */
public class InteractiveAdapter extends BaseQuickAdapter<InteractiveBean.ListBean, BaseViewHolder> {

    public InteractiveAdapter(List<InteractiveBean.ListBean> data) {
        super(R.layout.list_item_interactive, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, InteractiveBean.ListBean item) {
        ImageView no = helper.getView(R.id.ic_red_dot);
        helper.setText(R.id.name,item.getDoctorNickName());
        ImageView image = helper.getView(R.id.image);

            String url = "" + item.getAvatar();
            if (url != null && !url.equals("")) {
                RequestOptions options = new RequestOptions();
                options.circleCrop();
                Glide.with(mContext).load("" + item.getAvatar()).apply(options).into(image);
            } else {
                image.setImageResource(R.mipmap.ic_msg);
            }

        TextView textView2 = helper.getView(R.id.textView2);
        String nameList=item.getReceiverCommentDoctorName()+"：";
        String msg=item.getContent();
        // The text reads "回复" + name + full-width colon + content.
        String str="回复" +nameList+msg;
        SpannableStringBuilder span = new SpannableStringBuilder(str);
        // The blue span runs from the name's start to where the content starts, so the name and
        // colon turn blue. E.g. name "Li", content "ok" gives "回复Li：ok", coloured from 2 to 5.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#0065FF")), str.indexOf(nameList),str.indexOf(msg), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView2.setText(span);
        helper.setText(R.id.textView,item.getCommentDate());
        // Readed 0 shows the red dot. Any other value hides it with INVISIBLE, so its space is
        // kept.
        if (item.getReaded()==0){
            no.setVisibility(View.VISIBLE);
        }else{
            no.setVisibility(View.INVISIBLE);
        }
    }
}
