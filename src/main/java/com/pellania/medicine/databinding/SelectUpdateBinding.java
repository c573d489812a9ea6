/*
 * Binds the select_update layout: three TextViews (submit, title, tvContent) under a LinearLayout
 * root. The inflate overloads create the tree from R.layout.select_update and hand it to bind.
 * bind resolves each child by ID and builds the instance only when all three exist; otherwise it
 * throws a NullPointerException naming the first missing ID. Unlike some other layouts in this
 * package, this one has no cancel view.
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

public final class SelectUpdateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvContent;

    /**
     * Private, so bind is the only source of instances, and every field it passes is non-null.
     */
    private SelectUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView submit,
            @NonNull TextView title,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.submit = submit;
        this.title = title;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only; when attachToParent is true, addView below
        // attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.select_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectUpdateBinding bind(@NonNull View rootView) {
        int id;
        // Order of checks: submit, title, tv_content. With title missing, id holds title's ID at
        // the break, and the message names title even if tv_content is also absent.
        missingId: {
            id = R.id.submit;
            // The lookup covers the descendants of rootView and returns null when none has this
            // ID.
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new SelectUpdateBinding((LinearLayout) rootView, submit, title,
                    tvContent);
        }
        // The message names one missing ID, for example "com.pellania.medicine:id/tv_content".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
