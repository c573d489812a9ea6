/*
 * Displays Label entries as plain list rows that show only each label's text; unlike the
 * department adapters it ignores the checked flag, so no selection styling appears.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.Label;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<Label, BaseViewHolder> {

    public LabelAdapter(List<Label> list) {
        super(R.layout.list_item_label,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Label item) {
        helper.setText(R.id.name,item.getLabel());
    }
}
