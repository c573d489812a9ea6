/*
 * Shows each member in list_item_patient with a circular avatar or a default icon, the nickname
 * and a masked mobile number.
 */
package com.pellania.medicine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.MemberBean;

import java.util.List;

public class PatientAdapter extends BaseQuickAdapter<MemberBean.ListBean, BaseViewHolder> {

    public PatientAdapter(List<MemberBean.ListBean> data) {
        super(R.layout.list_item_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean.ListBean item) {
        ImageView image = helper.getView(R.id.image);
        // A null avatar becomes an empty string, so the check below shows the ic_msg image instead
        // of loading from the network.
        String url = item.getAvatar() == null ? "" : "" + item.getAvatar();
        if (url != null && !url.equals("")) {
            RequestOptions options = new RequestOptions();
            options.circleCrop();
            Glide.with(mContext).load("" + item.getAvatar()).apply(options).into(image);
        } else {
            image.setImageResource(R.mipmap.ic_msg);
        }
        helper.setText(R.id.name, item.getNickName());
        if (item.getMobile() != null && !item.getMobile().equals("")) {
            int length=item.getMobile().length();
            // Keeps the first three characters and everything from index 7 on, and masks the rest.
            // For example "12345678901" becomes "123****8901". The mobile needs at least seven
            // characters. When it is null or empty, the phone text is not set at all.
            helper.setText(R.id.tx_phone, item.getMobile().substring(0, 3) + "****" + item.getMobile().substring(7, length));

        }
    }
}
