/*
 * Displays the applicable system options from the product filter conditions as selectable tags in
 * item_child2. Each tag is styled by the option's checked flag, in the same blue and gray scheme
 * that MedicalSearchAdapter uses.
 */
package com.pellania.medicine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.ProductNewBean;

import java.util.List;

public class SystemOverseasAdapter extends BaseQuickAdapter<ProductNewBean.ConditionsBean.ApplySystemListBean, BaseViewHolder> {


    public SystemOverseasAdapter(List<ProductNewBean.ConditionsBean.ApplySystemListBean> list) {
        super(R.layout.item_child2, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductNewBean.ConditionsBean.ApplySystemListBean item) {
        TextView textView = helper.getView(R.id.text_content);
        textView.setText(item.getName());
        // Checked options get the blue outline and text. Unchecked ones are reset to a gray
        // outline and black text, so reused rows do not show a stale selection.
        if (item.isIscheck()) {
            textView.setBackgroundResource(R.drawable.blue_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            textView.setBackgroundResource(R.drawable.gray_stroke10);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }

}
