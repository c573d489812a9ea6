/*
 * Binds the select_agreement layout: three TextViews (cancel, submit, title) and a WebView, under
 * a LinearLayout root. Both inflate overloads inflate R.layout.select_agreement and pass the
 * result to bind. bind resolves the four children by ID and returns an instance only when all are
 * present; otherwise it throws a NullPointerException naming the first missing ID. The fields are
 * final and public, so callers work with the views directly.
 */
package com.pellania.medicine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pellania.medicine.R;

public final class SelectAgreementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView title;

    /**
     * Bound as the framework WebView, so the layout element with ID webView must be that class or
     * a subclass of it.
     */
    @NonNull
    public final WebView webView;

    /**
     * Only bind calls this, after each of the four views has been found.
     */
    private SelectAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView submit,
            @NonNull TextView title,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.submit = submit;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; attaching happens below only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.select_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectAgreementBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in the order cancel, submit, title, webView. If both title and webView are
        // absent, the message names title, since id still holds title's ID when the block exits.
        missingId: {
            id = R.id.cancel;
            // findChildViewById searches the descendants of rootView and returns null if no view
            // carries this ID.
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

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new SelectAgreementBinding((LinearLayout) rootView, cancel, submit, title,
                    webView);
        }
        // The message contains the full resource name of the missing view, for example
        // "com.pellania.medicine:id/webView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
