/*
 * Binds each promoted Patient to a history row. The row shows a circular avatar or default,
 * nickname, masked phone when present, province and city, promotion time cut to 16 characters, and
 * product and order counts with the order amount. The history button, a divider and the order
 * block appear only when the order count is above zero. The button's taps go to the adapter's
 * child-click listener.
 */
package com.pellania.medicine.adapter.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.patient.Patient;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class RightHistoryAdapter extends BaseQuickAdapter<Patient, BaseViewHolder> {
    public RightHistoryAdapter(List<Patient> data) {
        super(R.layout.list_item_right_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Patient item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        String avatar = item.getAvatar();
        if (StringUtil.isNotEmpty(avatar, true)) {
            // circleCrop crops the avatar to a circle. Without a URL, the default avatar is set so
            // recycled rows do not show another patient's picture.
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(mContext).load(avatar).apply(options).into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.ic_avatar);
        }

        helper.setText(R.id.tv_nick_name, item.getNickName());

        TextView tvPhone = helper.getView(R.id.tv_phone);
        // With no mobile number the phone view is GONE, so the row closes up instead of leaving a
        // blank line.
        if (StringUtil.isNotEmpty(item.getMobile(), true)) {
            tvPhone.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_phone, StringUtil.hidePhoneBetween(item.getMobile()));
        } else {
            tvPhone.setVisibility(View.GONE);
        }

        // Province and city are joined with no separator. A null part contributes nothing, so only
        // the city shows when the province is null.
        String userLocation = StringUtil.emptyIfNull(item.getProvinceName()) + StringUtil.emptyIfNull(item.getCityName());
        helper.setText(R.id.tv_user_location, "所在省市：" + userLocation);

        String registerDatetime = StringUtil.emptyIfNull(item.getCreateDate());
        // Values longer than 16 characters are cut. A "yyyy-MM-dd HH:mm:ss" value keeps
        // "yyyy-MM-dd HH:mm", and shorter values stay whole.
        registerDatetime = registerDatetime.length() > 16 ? registerDatetime.substring(0, 16) : registerDatetime;
        helper.setText(R.id.tv_register_time, "推广时间：" + registerDatetime);

        Integer productNumber = item.getProductNumber();
        // A null count or amount is shown as 0 rather than being left blank.
        helper.setText(R.id.tv_product_count_value, productNumber != null ? productNumber.toString() : "0");
        Integer serviceNumber = item.getOrderNumber();
        helper.setText(R.id.tv_service_count_value, serviceNumber != null ? serviceNumber.toString() : "0");
        Double serviceAmount = item.getOrderAmount();
        helper.setText(R.id.tv_service_amount_value, StringUtil.getPrice(serviceAmount != null ? serviceAmount : 0));

        Integer count = item.getOrderNumber();
        // The order count is read again here. A null or 0 count hides the button, divider and
        // order block together, and any positive count shows all three.
        if (count != null && count > 0) {
            helper.getView(R.id.btn_history).setVisibility(View.VISIBLE);
            helper.getView(R.id.divide).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_order).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.btn_history).setVisibility(View.GONE);
            helper.getView(R.id.divide).setVisibility(View.GONE);
            helper.getView(R.id.ll_order).setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.btn_history);
    }
}
