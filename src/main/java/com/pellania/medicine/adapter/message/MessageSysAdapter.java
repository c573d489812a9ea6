/*
 * Binds each MessageDetail to a system message row with an unread dot, a title, the creation date
 * and the content text.
 */
package com.pellania.medicine.adapter.message;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.MessageDetail;

import java.util.List;

public class MessageSysAdapter extends BaseQuickAdapter<MessageDetail, BaseViewHolder> {

    public MessageSysAdapter(List<MessageDetail> data) {
        super(R.layout.list_item_message_sys, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDetail item) {

        ImageView imgRedDot = holder.getView(R.id.ic_red_dot);
        // Only a readed value of 0 shows the dot. Unlike the reply list, a read message hides the
        // dot with GONE, so the layout closes the space it took.
        if(item.getReaded() == 0) {
            imgRedDot.setVisibility(View.VISIBLE);
        } else {
            imgRedDot.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_date_time, item.getCreateDate());
        holder.setText(R.id.tv_content, item.getContent());
    }
}
