/*
 * Binds RenewTemplate package cards and tracks a single selected card by adapter position. convert
 * shows the name, current price, optional original price and hint, and picks the selected or plain
 * border background by comparing the holder's position with selectedPosition. setSelectedPosition
 * moves the highlight by rebinding only the old and new rows.
 */
package com.pellania.medicine.adapter.member;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pellania.medicine.R;
import com.pellania.medicine.entity.RenewTemplate;
import com.pellania.medicine.util.StringUtil;

import java.util.List;

public class RenewTemplateAdapter extends BaseQuickAdapter<RenewTemplate, BaseViewHolder> {
    /**
     * -1 means no card is selected.
     */
    private int selectedPosition = -1;

    public RenewTemplateAdapter(List<RenewTemplate> data) {
        super(R.layout.list_item_package_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewTemplate item) {
        helper.setText(R.id.tv_package_title, item.getContractName());
        helper.setText(R.id.tv_current_price, StringUtil.getPrice(item.getContractPrice()));

        // The original price is set only when it is present and non-zero. A null or 0 value leaves
        // the text view untouched.
        if (item.getContractOrigin() != null && item.getContractOrigin() != 0) {
            helper.setText(R.id.tv_original_price, StringUtil.getPrice(item.getContractOrigin(), StringUtil.PRICE_FORMAT_PREFIX));
        }

        helper.setText(R.id.tv_package_hint, item.getContractHint());

        // The highlight is keyed on the holder's current adapter position, not on the item, so it
        // follows the position if the data changes.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.itemView.setBackgroundResource(R.drawable.bg_package_card_selected);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.bg_package_card_border);
        }
    }

    /**
     * Only the affected rows are rebound. Moving from 2 to 5 refreshes rows 2 and 5. Passing -1
     * clears the highlight and refreshes only the old row.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = selectedPosition;
        selectedPosition = position;
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition);
        }
        if (position != -1) {
            notifyItemChanged(position);
        }
    }
}
