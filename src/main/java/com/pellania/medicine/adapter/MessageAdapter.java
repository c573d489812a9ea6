/*
 * Turns message entries into list_item_message rows with a title chosen by message type, a red
 * unread dot, the creation time and the message text.
 */
package com.pellania.medicine.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListBean, BaseViewHolder> {

    public MessageAdapter(List<MessageBean.ListBean> data) {
        super(R.layout.list_item_message, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListBean item) {
        ImageView no = helper.getView(R.id.ic_red_dot);
        // Type "0" gives the title for certification succeeded. Every other type is shown as
        // certification failed.
        if (item.getMessageType().equals("0")){
            helper.setText(R.id.name, "认证成功");
        }else{
            helper.setText(R.id.name, "认证失败");
        }
        // A readed value of 0 shows the dot and 1 hides it. Any other value sets nothing, so the
        // dot keeps the visibility the reused view already had.
        if (item.getReaded() == 0) {
            no.setVisibility(View.VISIBLE);
        } else if (item.getReaded() == 1) {
            no.setVisibility(View.GONE);
        }
            helper.setText(R.id.tx_date_time, item.getCreateDate());
            helper.setText(R.id.content, item.getMessage());

    }
}
