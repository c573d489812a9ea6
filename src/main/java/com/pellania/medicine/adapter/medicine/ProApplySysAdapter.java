/*
 * Binds Simple items as selectable text chips. Each chip shows the item's name, with a blue
 * outline and blue text when checked and a gray outline and black text otherwise.
 */
package com.pellania.medicine.adapter.medicine;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.Simple;

import java.util.List;

public class ProApplySysAdapter extends BaseQuickAdapter<Simple, BaseViewHolder> {
    public ProApplySysAdapter(List<Simple> data){
        super(R.layout.item_apply_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Simple item) {
        TextView textView = helper.getView(R.id.text_content);
        textView.setText(item.getName());
        // Both branches reset the background and text color, so a recycled chip never keeps the
        // previous item's checked styling.
        if(item.getChecked()) {
            textView.setBackgroundResource(R.drawable.blue_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            textView.setBackgroundResource(R.drawable.gray_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
