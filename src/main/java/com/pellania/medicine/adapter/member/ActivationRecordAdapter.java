/*
 * Binds each DoctorVipLog to a row in a membership activation history. The row shows the
 * membership category name, days added, activation and expiry times, activation source and order
 * id.
 */
package com.pellania.medicine.adapter.member;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.DoctorVipLog;
import com.pellania.medicine.entity.VipCategoryEnum;

import java.util.List;

public class ActivationRecordAdapter extends BaseQuickAdapter<DoctorVipLog, BaseViewHolder> {
    public ActivationRecordAdapter(List<DoctorVipLog> data) {
        super(R.layout.list_item_vip_log, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorVipLog item) {
        // The numeric category code is mapped through VipCategoryEnum.fromCode, and that entry's
        // display name is shown.
        helper.setText(R.id.tv_membership_type, VipCategoryEnum.fromCode(item.getVipCategory()).getName());
        // A null day count is shown as "+0", and a value of 30 as "+30".
        helper.setText(R.id.tv_plus_day, "+" + (item.getPlusDayCount() == null ? 0 : item.getPlusDayCount()));
        helper.setText(R.id.tv_active_time, item.getActiveTime());
        // A fixed 23:59:59 is appended, so the expiry reads as the last second of the given value.
        helper.setText(R.id.tv_expire_time, item.getExpireTime() + " 23:59:59");
        helper.setText(R.id.tv_active_source, item.getActiveSource());
        helper.setText(R.id.tv_order_code, item.getVipOrderId());
    }
}
