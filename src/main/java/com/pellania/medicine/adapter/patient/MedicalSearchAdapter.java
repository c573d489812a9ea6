/*
 * Renders each OrderQuery as a selectable chip. The chip's text is the query name, and its outline
 * and text colour follow its checked flag.
 */
package com.pellania.medicine.adapter.patient;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.OrderQuery;

import java.util.List;

public class MedicalSearchAdapter extends BaseQuickAdapter<OrderQuery, BaseViewHolder> {

    public MedicalSearchAdapter(List<OrderQuery> data) {
        super(R.layout.item_category, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderQuery item) {
        holder.setText(R.id.text_content, item.getName());
        TextView textCategory = holder.getView(R.id.text_content);
        // Both branches set the background and the colour together, so a recycled chip never keeps
        // the selected look after its item is unchecked.
        if(item.getChecked()) {
            textCategory.setBackgroundResource(R.drawable.blue_stroke10);
            textCategory.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            textCategory.setBackgroundResource(R.drawable.gray_stroke10);
            textCategory.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
