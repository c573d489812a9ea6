/*
 * Shows each search option as a tag in item_child and styles it by the option's checked flag: blue
 * outline and blue text when checked, gray outline and black text otherwise. A tag's look changes
 * only when the bean's flag changes and the row is bound again.
 */
package com.pellania.medicine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.MedicalSearchBean;

import java.util.List;

public class MedicalSearchAdapter extends BaseQuickAdapter<MedicalSearchBean.ListBean, BaseViewHolder> {
    public MedicalSearchAdapter(List<MedicalSearchBean.ListBean> list) {
        super(R.layout.item_child, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicalSearchBean.ListBean item) {
        helper.setText(R.id.text_content,item.getName());
        TextView textView = helper.getView(R.id.text_content);
        // Both branches set the background and the text colour, so a reused row never keeps the
        // previous item's style.
        if (item.isIscheck()){
            textView.setBackgroundResource(R.drawable.blue_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        }else{
            textView.setBackgroundResource(R.drawable.gray_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
