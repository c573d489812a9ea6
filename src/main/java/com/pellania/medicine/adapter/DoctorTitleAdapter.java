/*
 * Binds doctor title entries into the list_item_doctor row, putting each entry's name into
 * textView and binding nothing else, like the other single-text adapters.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.DoctorTitleBean;

import java.util.List;

public class DoctorTitleAdapter extends BaseQuickAdapter<DoctorTitleBean.CrmDoctorTitleBean, BaseViewHolder> {
    public DoctorTitleAdapter(List<DoctorTitleBean.CrmDoctorTitleBean> xxx) {
        super(R.layout.list_item_doctor, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorTitleBean.CrmDoctorTitleBean item) {
        helper.setText(R.id.textView, item.getName());

    }
}
