/*
 * Holds typed references to the six TextViews of the list_item_vip_log layout, under a
 * LinearLayout root, so a caller can fill a row without repeated lookups. Both inflate overloads
 * build the view tree from R.layout.list_item_vip_log and pass it to bind. bind looks up each
 * child by resource ID and creates an instance only when all six are found. bind can also be
 * called on a tree that is already inflated. All fields are final, so one instance stays tied to
 * one view tree.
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

public final class ListItemVipLogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvActiveSource;

    @NonNull
    public final TextView tvActiveTime;

    @NonNull
    public final TextView tvExpireTime;

    @NonNull
    public final TextView tvMembershipType;

    @NonNull
    public final TextView tvOrderCode;

    @NonNull
    public final TextView tvPlusDay;

    /**
     * The constructor is private, so bind is the only path that creates an instance, and it passes
     * only views it has found non-null.
     */
    private ListItemVipLogBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvActiveSource,
            @NonNull TextView tvActiveTime,
            @NonNull TextView tvExpireTime,
            @NonNull TextView tvMembershipType,
            @NonNull TextView tvOrderCode,
            @NonNull TextView tvPlusDay) {
        this.rootView = rootView;
        this.tvActiveSource = tvActiveSource;
        this.tvActiveTime = tvActiveTime;
        this.tvExpireTime = tvExpireTime;
        this.tvMembershipType = tvMembershipType;
        this.tvOrderCode = tvOrderCode;
        this.tvPlusDay = tvPlusDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemVipLogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the result is a detached root that no parent has supplied
        // layout params for.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVipLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false, so it can supply the root's
        // layout params while attaching is left to addView below. When attachToParent is true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.list_item_vip_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemVipLogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the first
        // missing view in the order tv_active_source, tv_active_time, tv_expire_time,
        // tv_membership_type, tv_order_code, tv_plus_day.
        missingId: {
            id = R.id.tv_active_source;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when no view has the ID.
            TextView tvActiveSource = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveSource == null) {
                break missingId;
            }

            id = R.id.tv_active_time;
            TextView tvActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (tvActiveTime == null) {
                break missingId;
            }

            id = R.id.tv_expire_time;
            TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireTime == null) {
                break missingId;
            }

            id = R.id.tv_membership_type;
            TextView tvMembershipType = ViewBindings.findChildViewById(rootView, id);
            if (tvMembershipType == null) {
                break missingId;
            }

            id = R.id.tv_order_code;
            TextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderCode == null) {
                break missingId;
            }

            id = R.id.tv_plus_day;
            TextView tvPlusDay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlusDay == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ListItemVipLogBinding((LinearLayout) rootView, tvActiveSource, tvActiveTime,
                    tvExpireTime, tvMembershipType, tvOrderCode, tvPlusDay);
        }
        // A missing view surfaces as NullPointerException with the full resource name, for example
        // "com.pellania.medicine:id/tv_plus_day".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception means a partly bound instance is never returned, which keeps
        // every field non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
