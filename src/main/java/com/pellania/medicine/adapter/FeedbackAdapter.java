/*
 * Binds feedback types into the single-text list_item_doctor row, writing each type's name into
 * textView, in the same way as the doctor option adapters.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.FeedbackBean;

import java.util.List;

public class FeedbackAdapter extends BaseQuickAdapter<FeedbackBean.CrmFeedbackTypeBean, BaseViewHolder> {
    public FeedbackAdapter(List<FeedbackBean.CrmFeedbackTypeBean> xxx) {
        super(R.layout.list_item_doctor, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean.CrmFeedbackTypeBean item) {

        helper.setText(R.id.textView, item.getName());

    }
}
