/*
 * Fills a list of Hospital entries into rows built from the hospital row layout, binding only each
 * hospital's name, and registers no child click targets.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.Hospital;

import java.util.List;

public class HospitalAdapter extends BaseQuickAdapter<Hospital, BaseViewHolder> {

    public HospitalAdapter(List<Hospital> list) {
        super(R.layout.list_item_hospital,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Hospital item) {
        helper.setText(R.id.name,item.getName());
    }
}
