/*
 * Shows hospital search results as list_item_search rows. Each row holds only the hospital's name,
 * written into the name text view.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.HospitalBeans;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<HospitalBeans, BaseViewHolder> {

    public SearchAdapter(List<HospitalBeans> data) {
        super(R.layout.list_item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalBeans item) {

        helper.setText(R.id.name,item.getName());

    }
}
