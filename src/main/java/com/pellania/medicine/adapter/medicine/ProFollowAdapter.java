/*
 * Binds the same kind of sectioned ConditionSection list as the category screen. Headers show
 * their header text, and content rows are chips styled by their checked flag. The content rows use
 * the apply-system chip layout instead of the category item layout.
 */
package com.pellania.medicine.adapter.medicine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.ConditionSection;

import java.util.List;

import javax.annotation.Nullable;

public class ProFollowAdapter extends BaseSectionQuickAdapter<ConditionSection, BaseViewHolder> {
    public ProFollowAdapter(@Nullable List<ConditionSection> data) {
        // Rows reuse item_apply_system, the same chip layout ProApplySysAdapter uses, while
        // headers use item_top.
        super(R.layout.item_apply_system, R.layout.item_top, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ConditionSection item) {
        helper.setText(R.id.text_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionSection item) {
        helper.setText(R.id.text_content, item.t.getName());
        TextView textView = helper.getView(R.id.text_content);
        // The checked flag alone decides the style: blue stroke and text when true, gray stroke
        // and black text when false.
        if(item.t.getChecked()) {
            textView.setBackgroundResource(R.drawable.blue_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            textView.setBackgroundResource(R.drawable.gray_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
