/*
 * Holds typed references to the seven TextViews of the list_item_vip_sign layout, under a
 * LinearLayout root. One of them, btnDeleteContract, is also bound as a TextView. Both inflate
 * overloads create the tree from R.layout.list_item_vip_sign and pass it to bind. bind resolves
 * each child by ID in a fixed order and creates the instance only when every lookup succeeds;
 * otherwise it throws, naming the first missing ID. Callers can also bind an existing tree
 * directly; each instance keeps the views it was built with.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ListItemVipSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound as a TextView, so the layout element with this ID must be a TextView or a subclass of
     * it, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView btnDeleteContract;

    @NonNull
    public final TextView tvMembershipType;

    @NonNull
    public final TextView tvNextRenewTime;

    @NonNull
    public final TextView tvSignContractPrice;

    @NonNull
    public final TextView tvSignContractTime;

    @NonNull
    public final TextView tvSignPlatform;

    @NonNull
    public final TextView tvSignStatus;

    /**
     * Reached only from bind, after all seven lookups have returned non-null views.
     */
    private ListItemVipSignBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnDeleteContract,
            @NonNull TextView tvMembershipType,
            @NonNull TextView tvNextRenewTime,
            @NonNull TextView tvSignContractPrice,
            @NonNull TextView tvSignContractTime,
            @NonNull TextView tvSignPlatform,
            @NonNull TextView tvSignStatus) {
        this.rootView = rootView;
        this.btnDeleteContract = btnDeleteContract;
        this.tvMembershipType = tvMembershipType;
        this.tvNextRenewTime = tvNextRenewTime;
        this.tvSignContractPrice = tvSignContractPrice;
        this.tvSignContractTime = tvSignContractTime;
        this.tvSignPlatform = tvSignPlatform;
        this.tvSignStatus = tvSignStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemVipSignBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root is neither attached nor given
        // layout params by a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVipSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params at this point; it is attached below, and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_vip_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemVipSignBinding bind(@NonNull View rootView) {
        int id;
        // Because id is overwritten before each search, a break leaves the ID of the first missing
        // view. For example, if tv_next_renew_time and tv_sign_status are both absent, the message
        // names tv_next_renew_time, since it is checked third and tv_sign_status last.
        missingId: {
            id = R.id.btn_delete_contract;
            // findChildViewById looks among the descendants of rootView and returns null when none
            // has the ID, which the null checks turn into the missing-view path.
            TextView btnDeleteContract = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteContract == null) {
                break missingId;
            }

            id = R.id.tv_membership_type;
            TextView tvMembershipType = ViewBindings.findChildViewById(rootView, id);
            if (tvMembershipType == null) {
                break missingId;
            }

            id = R.id.tv_next_renew_time;
            TextView tvNextRenewTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNextRenewTime == null) {
                break missingId;
            }

            id = R.id.tv_sign_contract_price;
            TextView tvSignContractPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSignContractPrice == null) {
                break missingId;
            }

            id = R.id.tv_sign_contract_time;
            TextView tvSignContractTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSignContractTime == null) {
                break missingId;
            }

            id = R.id.tv_sign_platform;
            TextView tvSignPlatform = ViewBindings.findChildViewById(rootView, id);
            if (tvSignPlatform == null) {
                break missingId;
            }

            id = R.id.tv_sign_status;
            TextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSignStatus == null) {
                break missingId;
            }

            // Constructed only after all seven views are found; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ListItemVipSignBinding((LinearLayout) rootView, btnDeleteContract, tvMembershipType,
                    tvNextRenewTime, tvSignContractPrice, tvSignContractTime, tvSignPlatform,
                    tvSignStatus);
        }
        // The message carries the resource name of the first missing view, for example
        // "com.pellania.medicine:id/tv_sign_status".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
