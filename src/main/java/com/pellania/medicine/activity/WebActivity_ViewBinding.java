/*
 * Looks up a WebActivity's WebView, Button and title TextView by resource id and stores them in
 * its fields. unbind sets those fields and this binder's target to null, so a second unbind
 * throws. Utils.findRequiredViewAsType fails, naming the field, when an id is absent or the view
 * has another type.
 */
package com.pellania.medicine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pellania.medicine.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        // Searches from the window's decor view, so the target must already have its content view
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // target is cleared on the first unbind; this guard turns a repeated call into an explicit
        // error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.button = null;
        target.txTitle = null;
    }
}
