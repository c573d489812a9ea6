/*
 * Shows each DictItem as one list row whose only bound content is the item's name in the row's
 * text view; no click targets or selection state are added.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.DictItem;

import java.util.List;

public class DictItemAdapter extends BaseQuickAdapter<DictItem, BaseViewHolder> {

    public DictItemAdapter(List<DictItem> list) {
        super(R.layout.list_item_dict,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictItem item) {
        helper.setText(R.id.textView,item.getName());
    }
}
