/*
 * Binds each Patient to a list row with a circular avatar or fallback icon, the nickname, an
 * optional mobile number, and a history button shown only when the patient has orders. The
 * nickname's centring rule is reset on every bind and re-added only when no mobile is shown.
 * Clicks on the history button are passed to the adapter's child-click listener.
 */
package com.pellania.medicine.adapter.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.patient.Patient;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class PatientAdapter extends BaseQuickAdapter<Patient, BaseViewHolder> {

    public PatientAdapter(List<Patient> data) {
        super(R.layout.list_item_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Patient item) {

        ImageView avatar = holder.getView(R.id.iv_avatar);
        String photo = item.getAvatar();
        if (StringUtil.isNotEmpty(photo, true)) {
            RequestOptions options = new RequestOptions().circleCrop();
            Glide.with(mContext).load(photo).apply(options).into(avatar);
        } else {
            avatar.setImageResource(R.mipmap.ic_avatar);
        }

        holder.setText(R.id.tv_nick_name, item.getNickName());
        TextView tvPatientNickName = holder.getView(R.id.tv_nick_name);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvPatientNickName.getLayoutParams();
        // A verb of 0 removes CENTER_IN_PARENT, clearing the rule a recycled row may still carry
        // from a patient without a mobile.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        tvPatientNickName.setLayoutParams(layoutParams);


        TextView tvPhone = holder.getView(R.id.tx_phone);
        if (StringUtil.isNotEmpty(item.getMobile(), true)) {
            tvPhone.setVisibility(View.VISIBLE);
            holder.setText(R.id.tx_phone, item.getMobile());
        } else {
            // INVISIBLE keeps the phone's space. The nickname is then centred in its parent
            // through the same params object.
            tvPhone.setVisibility(View.INVISIBLE);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvPatientNickName.setLayoutParams(layoutParams);
        }

        ImageView ivHistory = holder.getView(R.id.btn_history);
        if (item.getOrderNumber() > 0) {
            ivHistory.setVisibility(View.VISIBLE);
        } else {
            ivHistory.setVisibility(View.INVISIBLE);
        }

        // Registers btn_history so that taps on it reach the adapter's OnItemChildClickListener
        // rather than the item click listener.
        holder.addOnClickListener(R.id.btn_history);
    }
}
