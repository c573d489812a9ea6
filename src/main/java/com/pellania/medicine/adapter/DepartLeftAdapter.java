/*
 * Binds a list of Label entries to rows of a RecyclerView through BaseQuickAdapter. Each row shows
 * the label's text. A checked row gets a white background and blue text, and an unchecked row gets
 * a gray background and black text.
 */
package com.pellania.medicine.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.Label;

import java.util.List;

public class DepartLeftAdapter extends BaseQuickAdapter<Label, BaseViewHolder> {

    public DepartLeftAdapter(List<Label> list) {
        super(R.layout.list_item_left_depart,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Label item) {
        helper.setText(R.id.tv_name,item.getLabel());
        RelativeLayout relative=(RelativeLayout)helper.getView(R.id.relative);
        TextView name=(TextView)helper.getView(R.id.tv_name);
        // Both branches set the background and the text colour, because recycled rows keep the
        // previous item's styling.
        if(item.getChecked()){
            relative.setBackgroundResource(R.color.white);
            name.setTextColor(mContext.getResources().getColor(R.color.blue));
        }else {
            relative.setBackgroundResource(R.color.gray4);
            name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
