/*
 * Binds PatientProduct rows. Each row has an in-progress block and a completed block, each with a
 * count, quantity and amount. A block collapses when all three of its values are zero or below,
 * and the divider between blocks shows only when both are visible. An adapter-wide flag, changed
 * through setProductOrderButtonVisible, controls the order button on every row. The button is
 * registered for child clicks.
 */
package com.pellania.medicine.adapter.member;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.patient.PatientProduct;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class PatientProductAdapter extends BaseQuickAdapter<PatientProduct, BaseViewHolder> {
    /**
     * The flag applies to all rows at once and starts as visible.
     */
    private boolean isProductOrderButtonVisible = true;

    public PatientProductAdapter(List<PatientProduct> data) {
        super(R.layout.list_item_patient_product, data);
    }

    /**
     * notifyDataSetChanged rebinds every row, because convert reads the flag on each bind.
     */
    public void setProductOrderButtonVisible(boolean visible) {
        this.isProductOrderButtonVisible = visible;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PatientProduct item) {
        helper.setText(R.id.tv_agent_mobile, StringUtil.hidePhoneBetween(item.getAgentMobile()));
        ImageView imageView = helper.getView(R.id.iv_product_cover);
        String productCover = item.getProductCover();
        if (StringUtil.isNotEmpty(productCover, true)) {
            Glide.with(mContext).load(item.getProductCover()).into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.ic_default_product);
        }

        helper.setText(R.id.tv_product_name, StringUtil.emptyIfNull(item.getProductName()));
        helper.setText(R.id.tv_sale_spec, StringUtil.emptyIfNull(item.getSaleSpecName()));

        // Null counters become 0, so the arithmetic and display below never unbox a null.
        Integer progressNumber = item.getProgressNumber() == null ? 0 : item.getProgressNumber();
        helper.setText(R.id.tv_progress_count_value, String.valueOf(progressNumber));

        Integer progressQuantity = item.getProgressQuantity() == null ? 0 : item.getProgressQuantity();
        helper.setText(R.id.tv_progress_quantity_value, String.valueOf(progressQuantity));
        Double progressAmount = item.getProgressAmount() == null ? 0 : item.getProgressAmount();
        helper.setText(R.id.tv_progress_amount_value, StringUtil.getPrice(progressAmount));

        // The block hides only if all three values are at or below zero. For example, 0, 0 and 0.0
        // hides it, while 0, 2 and 0.0 shows it.
        boolean isProgressEmpty = (progressNumber <= 0 && progressQuantity <= 0 && progressAmount <= 0);
        helper.getView(R.id.ll_progress_layout).setVisibility(isProgressEmpty ? View.GONE : View.VISIBLE);

        Integer completeNumber = item.getCompleteNumber() == null ? 0 : item.getCompleteNumber();
        helper.setText(R.id.tv_complete_count_value, String.valueOf(completeNumber));

        Integer completeQuantity = item.getCompleteQuantity() == null ? 0 : item.getCompleteQuantity();
        helper.setText(R.id.tv_complete_quantity_value, String.valueOf(completeQuantity));
        Double completeAmount = item.getCompleteAmount() == null ? 0 : item.getCompleteAmount();
        helper.setText(R.id.tv_complete_amount_value, StringUtil.getPrice(completeAmount));

        // This uses the same rule as the progress block. For example, one completed order with
        // quantity 1 and amount 12.5 keeps the block visible.
        boolean isCompleteEmpty = (completeNumber <= 0 && completeQuantity <= 0 && completeAmount <= 0);
        helper.getView(R.id.ll_complete_layout).setVisibility(isCompleteEmpty ? View.GONE : View.VISIBLE);

        // The divider needs both blocks. If progress is empty and complete is not, the divider is
        // GONE, so no separator is left dangling.
        helper.getView(R.id.ll_status_divide).setVisibility(isProgressEmpty || isCompleteEmpty ? View.GONE : View.VISIBLE);

        // The button's visibility comes only from the adapter-wide flag, not from the item.
        helper.getView(R.id.btn_product_order).setVisibility(isProductOrderButtonVisible ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.btn_product_order);
    }
}
