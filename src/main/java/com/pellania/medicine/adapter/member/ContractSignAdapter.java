/*
 * Binds each DoctorVipSign to a row describing an active auto-renew contract. It shows the
 * contract name, the sign and next renewal times, the payment platform name and the prefixed
 * price. It also registers the delete button as a child-click target, so the host screen handles
 * cancellation.
 */
package com.pellania.medicine.adapter.member;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.DoctorVipSign;
import com.pellania.medicine.entity.PayPlatformEnum;
import com.pellania.medicine.entity.VipCategoryEnum;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class ContractSignAdapter extends BaseQuickAdapter<DoctorVipSign, BaseViewHolder> {
    public ContractSignAdapter(List<DoctorVipSign> data) {
        super(R.layout.list_item_vip_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorVipSign sign) {
        // The category label is always the SUPPER_VIP name, whatever the sign holds, followed by
        // the contract's own name.
        helper.setText(R.id.tv_membership_type, VipCategoryEnum.SUPPER_VIP.getName() + " " + sign.getContractName());
        // The status text is fixed and is not read from the sign.
        helper.setText(R.id.tv_sign_status, "生效中");

        // The platform code is converted to a readable name through PayPlatformEnum.fromCode.
        String name = PayPlatformEnum.fromCode(sign.getPlatform()).getName();
        helper.setText(R.id.tv_sign_platform, name);
        helper.setText(R.id.tv_sign_contract_time, sign.getAddOperateTime());
        helper.setText(R.id.tv_next_renew_time, sign.getNextRenewTime());
        helper.setText(R.id.tv_sign_contract_price, StringUtil.getPrice(sign.getContractPrice(), StringUtil.PRICE_FORMAT_PREFIX));
        helper.addOnClickListener(R.id.btn_delete_contract);
    }
}
