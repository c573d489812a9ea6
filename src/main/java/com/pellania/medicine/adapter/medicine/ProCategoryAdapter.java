/*
 * Binds a sectioned list of ConditionSection entries. The library picks the header layout for
 * header entries and passes them to convertHead. It passes the other entries to convert, which
 * draws a chip from item.t's name and checked flag.
 */
package com.pellania.medicine.adapter.medicine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.ConditionSection;

import java.util.List;

import javax.annotation.Nullable;

public class ProCategoryAdapter extends BaseSectionQuickAdapter<ConditionSection, BaseViewHolder> {
    public ProCategoryAdapter(@Nullable List<ConditionSection> data) {
        // The first layout is used for content rows and the second for section headers.
        super(R.layout.item_category, R.layout.item_top, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ConditionSection item) {
        helper.setText(R.id.text_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionSection item) {
        helper.setText(R.id.text_content, item.t.getName());
        TextView textView = helper.getView(R.id.text_content);
        // Checked chips get the blue stroke and text, unchecked ones gray and black. Both styles
        // are set every time because holders are reused.
        if(item.t.getChecked()) {
            textView.setBackgroundResource(R.drawable.blue_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            textView.setBackgroundResource(R.drawable.gray_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
