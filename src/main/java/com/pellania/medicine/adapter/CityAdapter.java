/*
 * Binds the ChildrenBean level of a province list to the hospital list row layout, showing each
 * entry's label in the name view and nothing else.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.ProvinceListBean;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<ProvinceListBean.ListBean.ChildrenBean,
        BaseViewHolder> {
    public CityAdapter(List<ProvinceListBean.ListBean.ChildrenBean> xxx) {
        super(R.layout.list_item_hospital, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceListBean.ListBean.ChildrenBean item) {
        helper.setText(R.id.name, item.getLabel());
    }
}
