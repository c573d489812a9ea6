/*
 * Shows ConditionSection items in a sectioned list. Header entries display their header text
 * through convertHead. Content entries display the wrapped item's name as a chip whose outline and
 * text colour follow its checked flag.
 */
package com.pellania.medicine.adapter.article;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.ConditionSection;

import java.util.List;

public class ArtCategoryAdapter extends BaseSectionQuickAdapter<ConditionSection, BaseViewHolder>{

    public ArtCategoryAdapter(List<ConditionSection> data) {
        // The first layout serves content rows and the second serves headers, matching the
        // argument order of BaseSectionQuickAdapter's constructor.
        super(R.layout.item_apply_system, R.layout.item_top, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ConditionSection item) {
        helper.setText(R.id.text_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionSection item) {
        helper.setText(R.id.text_content, item.t.getName());
        TextView name=(TextView)helper.getView(R.id.text_content);
        if(item.t.getChecked()){
            name.setBackgroundResource(R.drawable.blue_stroke10);
            name.setTextColor(mContext.getResources().getColor(R.color.blue));
        }else {
            name.setBackgroundResource(R.drawable.gray_stroke10);
            name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
