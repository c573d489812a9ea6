/*
 * Binds a sectioned list of ExamCourseSections items: headers show their header text, and the
 * content items show the wrapped bean's article category name. The caller supplies the item and
 * header layouts, and the base class sends header items to convertHead and the rest to convert.
 */
package com.pellania.medicine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.ExamCourseSections;

import java.util.List;

public class ExamCoursesAdapter extends BaseSectionQuickAdapter<ExamCourseSections,BaseViewHolder> {
    public ExamCoursesAdapter(int layoutResId, int sectionHeadResId,
                              List<ExamCourseSections> data) {
        super(layoutResId,sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ExamCourseSections item) {
        helper.setText(R.id.text_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamCourseSections item) {
        helper.setText(R.id.text_content, item.t.getArticleCategoryName());
        TextView textView = (TextView) helper.getView(R.id.text_content);
            // A checked bean gets the blue outline and blue text, an unchecked one the grey
            // outline and black text; setting both properties in each branch keeps reused views
            // from showing a stale style.
            if(item.t.isIscheck()){
                textView.setBackgroundResource(R.drawable.blue_stroke10);
                textView.setTextColor(mContext.getResources().getColor(R.color.blue));
            }else{
                textView.setBackgroundResource(R.drawable.gray_stroke10);
                textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
