/*
 * Binds the select_permission layout: two TextViews, permTitle and permContent, under a
 * LinearLayout root. The inflate overloads build the tree from R.layout.select_permission and call
 * bind. bind resolves both children by ID and returns an instance only when both are found;
 * otherwise it throws, naming the missing ID. Both fields are final, so an instance stays tied to
 * the tree it was built from.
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

public final class SelectPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView permContent;

    @NonNull
    public final TextView permTitle;

    /**
     * Only bind calls this, passing views it has already found.
     */
    private SelectPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView permContent,
            @NonNull TextView permTitle) {
        this.rootView = rootView;
        this.permContent = permContent;
        this.permTitle = permTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching lets the parent shape the root's layout
        // params; addView attaches it only on request.
        View root = inflater.inflate(R.layout.select_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectPermissionBinding bind(@NonNull View rootView) {
        int id;
        // perm_content is checked before perm_title, so when both are absent the message names
        // perm_content.
        missingId: {
            id = R.id.perm_content;
            // findChildViewById looks only below rootView and gives null when no descendant has
            // this ID.
            TextView permContent = ViewBindings.findChildViewById(rootView, id);
            if (permContent == null) {
                break missingId;
            }

            id = R.id.perm_title;
            TextView permTitle = ViewBindings.findChildViewById(rootView, id);
            if (permTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new SelectPermissionBinding((LinearLayout) rootView, permContent, permTitle);
        }
        // The message carries the full resource name, for example
        // "com.pellania.medicine:id/perm_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
