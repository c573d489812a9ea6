/*
 * Binds the ChildrenBeans entries nested under a province list's ChildrenBean level to the
 * hospital list row layout, writing only each entry's label into its name view.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.ProvinceListBean;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<ProvinceListBean.ListBean.ChildrenBean.ChildrenBeans, BaseViewHolder> {
    public AreaAdapter(List<ProvinceListBean.ListBean.ChildrenBean.ChildrenBeans> xxx) {
        super(R.layout.list_item_hospital, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceListBean.ListBean.ChildrenBean.ChildrenBeans item) {

        helper.setText(R.id.name, item.getLabel());

    }
}
