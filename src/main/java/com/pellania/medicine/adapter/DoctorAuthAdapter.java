/*
 * Binds doctor authentication modes into the single-text list_item_doctor row, showing only each
 * mode's name; the binding matches DoctorAdapter's but uses a different bean type.
 */
package com.pellania.medicine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.DoctorAuthModeBean;

import java.util.List;

public class DoctorAuthAdapter extends BaseQuickAdapter<DoctorAuthModeBean.CrmDoctorAuthModeBean, BaseViewHolder> {
    public DoctorAuthAdapter(List<DoctorAuthModeBean.CrmDoctorAuthModeBean> xxx) {
        super(R.layout.list_item_doctor, xxx);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorAuthModeBean.CrmDoctorAuthModeBean item) {

        helper.setText(R.id.textView, item.getName());

    }
}
