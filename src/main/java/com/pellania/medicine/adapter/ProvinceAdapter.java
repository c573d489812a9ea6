/*
 * Lists provinces by their label. It reuses the list_item_hospital row layout and writes only the
 * name text, so any other view in that layout keeps its default content.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.ProvinceListBean;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceListBean.ListBean, BaseViewHolder> {

    public ProvinceAdapter(List<ProvinceListBean.ListBean> data) {
        super(R.layout.list_item_hospital, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceListBean.ListBean item) {

        helper.setText(R.id.name,item.getLabel());

    }
}
