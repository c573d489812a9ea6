/*
 * Binds the customer code layout: inflate builds R.layout.view_customer_code and passes its root
 * to bind. bind looks up an EditText and six TextViews by id and stores them with the root in one
 * binding object. The lookups run in a fixed order, et first and then item_iv1 through item_iv6,
 * and the first id not found stops the process with a NullPointerException naming that id. The
 * root handed to bind must be a RelativeLayout, and the finished binding gives callers direct
 * fields instead of repeated findViewById calls.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class ViewCustomerCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText et;

    @NonNull
    public final TextView itemIv1;

    @NonNull
    public final TextView itemIv2;

    @NonNull
    public final TextView itemIv3;

    @NonNull
    public final TextView itemIv4;

    @NonNull
    public final TextView itemIv5;

    @NonNull
    public final TextView itemIv6;

    private ViewCustomerCodeBinding(@NonNull RelativeLayout rootView, @NonNull EditText et,
            @NonNull TextView itemIv1, @NonNull TextView itemIv2, @NonNull TextView itemIv3,
            @NonNull TextView itemIv4, @NonNull TextView itemIv5, @NonNull TextView itemIv6) {
        this.rootView = rootView;
        this.et = et;
        this.itemIv1 = itemIv1;
        this.itemIv2 = itemIv2;
        this.itemIv3 = itemIv3;
        this.itemIv4 = itemIv4;
        this.itemIv5 = itemIv5;
        this.itemIv6 = itemIv6;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomerCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomerCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only lets the root's layout attributes resolve. attachToRoot stays false
        // so the returned view is the inflated root, and attaching happens below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_customer_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomerCodeBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; its id is reported below.
        int id;
        // id is overwritten before each lookup, so when a lookup fails it still holds that view's
        // id. Example: if et, item_iv1 and item_iv2 are found but item_iv3 is not, the break
        // leaves id as R.id.item_iv3, and the message names that entry in getResourceName's
        // package:id/item_iv3 form.
        missingId: {
            id = R.id.et;
            EditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.item_iv1;
            TextView itemIv1 = ViewBindings.findChildViewById(rootView, id);
            if (itemIv1 == null) {
                break missingId;
            }

            id = R.id.item_iv2;
            TextView itemIv2 = ViewBindings.findChildViewById(rootView, id);
            if (itemIv2 == null) {
                break missingId;
            }

            id = R.id.item_iv3;
            TextView itemIv3 = ViewBindings.findChildViewById(rootView, id);
            if (itemIv3 == null) {
                break missingId;
            }

            id = R.id.item_iv4;
            TextView itemIv4 = ViewBindings.findChildViewById(rootView, id);
            if (itemIv4 == null) {
                break missingId;
            }

            id = R.id.item_iv5;
            TextView itemIv5 = ViewBindings.findChildViewById(rootView, id);
            if (itemIv5 == null) {
                break missingId;
            }

            id = R.id.item_iv6;
            TextView itemIv6 = ViewBindings.findChildViewById(rootView, id);
            if (itemIv6 == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root is some other view type.
            return new ViewCustomerCodeBinding((RelativeLayout) rootView, et, itemIv1, itemIv2,
                    itemIv3, itemIv4, itemIv5, itemIv6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
