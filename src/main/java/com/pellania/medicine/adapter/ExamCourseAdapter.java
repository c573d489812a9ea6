/*
 * Binds a sectioned list of ExamCourseSection items: header items show their header text, and the
 * other items show the wrapped bean's name as an outlined chip. The chip style follows the bean's
 * check flag, so a changed flag shows only once the row is bound again.
 */
package com.pellania.medicine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.ExamCourseSection;

import java.util.List;

public class ExamCourseAdapter extends BaseSectionQuickAdapter<ExamCourseSection,BaseViewHolder> {
    /**
     * The caller passes both layout ids, and the base class sends header items to convertHead and
     * the rest to convert.
     */
    public ExamCourseAdapter(int layoutResId, int sectionHeadResId,
                              List<ExamCourseSection> data) {
        super(layoutResId,sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamCourseSection item) {
        helper.setText(R.id.text_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCourseSection item) {
        helper.setText(R.id.text_content, item.t.getName());
        TextView textView = (TextView) helper.getView(R.id.text_content);
        // Both branches set the background and the text colour, so a reused view never keeps the
        // other state's style.
        if(item.t.isIscheck()){
            textView.setBackgroundResource(R.drawable.blue_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        }else{
            textView.setBackgroundResource(R.drawable.gray_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
