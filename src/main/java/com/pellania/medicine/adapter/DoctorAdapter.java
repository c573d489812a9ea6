/*
 * Binds doctor identity options into rows of the single-text list_item_doctor layout, writing each
 * option's name into textView; three other adapters here share that layout.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.DoctorIdentityBean;

import java.util.List;

public class DoctorAdapter extends BaseQuickAdapter<DoctorIdentityBean.CrmDoctorIdentityBean, BaseViewHolder> {
    public DoctorAdapter(List<DoctorIdentityBean.CrmDoctorIdentityBean> xxx) {
        super(R.layout.list_item_doctor, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorIdentityBean.CrmDoctorIdentityBean item) {

        helper.setText(R.id.textView, item.getName());

    }
}
