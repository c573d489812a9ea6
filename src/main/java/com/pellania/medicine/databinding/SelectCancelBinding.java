/*
 * Binds the select_cancel layout: three TextViews (cancel, submit, title) under a LinearLayout
 * root. The inflate overloads create the tree from R.layout.select_cancel and hand it to bind.
 * bind resolves each child by ID in turn and builds the instance only when all three are found;
 * otherwise it throws, naming the first missing one. bind also accepts a tree that is already
 * inflated.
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

public final class SelectCancelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, with every view already found.
     */
    private SelectCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView submit,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.submit = submit;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater only borrows layout params from
        // parent, and addView decides the attaching.
        View root = inflater.inflate(R.layout.select_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectCancelBinding bind(@NonNull View rootView) {
        int id;
        // The search order is cancel, submit, title; the ID stored last before a break is the one
        // reported.
        missingId: {
            id = R.id.cancel;
            // The search covers the descendants of rootView only, and a null result sends control
            // to the throw after the block.
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout's root is some
            // other type.
            return new SelectCancelBinding((LinearLayout) rootView, cancel, submit, title);
        }
        // The message names the missing view, for example "com.pellania.medicine:id/title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
