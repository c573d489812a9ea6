/*
 * Renders a mixed list in which each MultipleItem's type picks its layout: type 1 uses text_view
 * and type 2 uses records_layout. convert writes the item's name into the text view of that
 * layout.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.MultipleItem;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public MultipleItemQuickAdapter(List data) {
        super(data);
        // These type numbers must match what MultipleItem reports and the cases in convert. A type
        // with no registered layout has no view to inflate here.
        addItemType(1, R.layout.text_view);
        addItemType(2, R.layout.records_layout);
    }
    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {

            case 1:
                helper.setText(R.id.title, item.getName());
                break;

            case 2:
                helper.setText(R.id.name, item.getName());
                break;
        }
    }
}
