/*
 * Wraps the list_item_vip_right layout, whose only typed reference is its LinearLayout root, so no
 * child view is looked up. The inflate overloads build the tree from R.layout.list_item_vip_right
 * and hand it to bind, which only checks for null and casts. The result gives callers a
 * ViewBinding whose getRoot is typed as LinearLayout.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellania.medicine.R;

public final class ListItemVipRightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ListItemVipRightBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemVipRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemVipRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params; adding the view is
        // left to the explicit addView step.
        View root = inflater.inflate(R.layout.list_item_vip_right, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemVipRightBinding bind(@NonNull View rootView) {
        // Having no child IDs, this null check is the only validation, and its message is just the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new ListItemVipRightBinding((LinearLayout) rootView);
    }
}
