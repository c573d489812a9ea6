/*
 * Binds declaration records into records_layout rows: an optional time heading, the product cover
 * and names, a completion status, a drug-type badge, the sale specification, a formatted unit
 * price and the declared quantity. Only items with a non-empty time show the heading.
 */
package com.pellania.medicine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.bean.RecordsBean;
import com.pellania.medicine.util.Utils;

import java.util.List;

public class RecordsAdapter extends BaseQuickAdapter<RecordsBean.ListBean, BaseViewHolder> {
    private String now;


    public RecordsAdapter(List<RecordsBean.ListBean> data) {
        super(R.layout.records_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsBean.ListBean item) {
        TextView title = helper.getView(R.id.title);
        // Null and empty times both hide the heading with GONE, so the row closes up that space.
        if (item.getTime() != null && !item.getTime().equals("")) {
            title.setText(item.getTime());
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load("" + item.getProductCover()).into(image);
        helper.setText(R.id.name, item.getProductName());
        TextView textView = helper.getView(R.id.tx_status);
        TextView drugType = helper.getView(R.id.drugType);
        // Only status 410 counts as completed, shown in gray. Every other status is shown as not
        // completed, in green.
        if (item.getStatus() == 410) {
            textView.setText("已完成");
            textView.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            textView.setText("未完成");
            textView.setTextColor(mContext.getResources().getColor(R.color.green));
        }

        helper.setText(R.id.common_name, item.getCommonName());
        helper.setText(R.id.sales_spec_name, "销售规格：" + item.getSaleSpecName());

        // Drug type 0 shows the badge, and other values remove it with GONE.
        if (item.getDrugType() == 0) {
            drugType.setVisibility(View.VISIBLE);
        } else {
            drugType.setVisibility(View.GONE);
        }
        // The unit price is formatted with Utils.format. The quantity is appended as it is.
        helper.setText(R.id.tx_spec_price, "单价：￥" + Utils.format(item.getSpecPrice()));
        helper.setText(R.id.sale_spec_quantity, "申报数量：" + item.getSaleSpecQuantity());


    }

}
