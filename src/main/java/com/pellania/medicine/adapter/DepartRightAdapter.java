/*
 * Renders Label entries as rows whose styling is the inverse of the left-hand list. A checked row
 * gets a blue background with white text, and an unchecked row gets a white background with black
 * text.
 */
package com.pellania.medicine.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.Label;

import java.util.List;

public class DepartRightAdapter extends BaseQuickAdapter<Label, BaseViewHolder> {

    public DepartRightAdapter(List<Label> list) {
        super(R.layout.list_item_right_depart,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Label item) {
        helper.setText(R.id.tv_name,item.getLabel());
        LinearLayout linear=(LinearLayout)helper.getView(R.id.linearLayout);
        TextView name=(TextView)helper.getView(R.id.tv_name);
        // Each branch resets both colours so that a recycled row never keeps the look of the item
        // it showed before.
        if(item.getChecked()){
            linear.setBackgroundResource(R.color.blue);
            name.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            linear.setBackgroundResource(R.color.white);
            name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
