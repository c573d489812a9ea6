/*
 * Binds the select_write_off layout: four TextViews (cancel, context, submit, title) under a
 * LinearLayout root. Both inflate overloads build the tree from R.layout.select_write_off and pass
 * it to bind. bind resolves each child by ID in a fixed order and creates the instance only when
 * all four are present; otherwise a NullPointerException names the first missing one. bind can
 * also wrap a tree inflated elsewhere, provided it has the same IDs.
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

public final class SelectWriteOffBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    /**
     * Bound as a TextView from the element with ID context, so that element must be a TextView or
     * a subclass of it.
     */
    @NonNull
    public final TextView context;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView title;

    /**
     * Only bind reaches this constructor, after all four lookups have succeeded.
     */
    private SelectWriteOffBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView context,
            @NonNull TextView submit,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.context = context;
        this.submit = submit;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectWriteOffBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is not attached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectWriteOffBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and
        // attaching is done by addView below.
        View root = inflater.inflate(R.layout.select_write_off, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectWriteOffBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go cancel, context, submit, title. For example, with context and title both
        // missing, the exception names context, the second ID checked.
        missingId: {
            id = R.id.cancel;
            // findChildViewById returns null when no descendant of rootView has the ID, and the
            // null check turns that into a jump past the return.
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.context;
            TextView context = ViewBindings.findChildViewById(rootView, id);
            if (context == null) {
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

            // Constructed only once all four views exist; the cast throws ClassCastException for a
            // root that is not a LinearLayout.
            return new SelectWriteOffBinding((LinearLayout) rootView, cancel, context, submit,
                    title);
        }
        // The message contains the full resource name, for example
        // "com.pellania.medicine:id/context".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
