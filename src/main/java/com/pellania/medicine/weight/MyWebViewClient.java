/*
 * When a page finishes loading, turns JavaScript on for the view and runs a script that gives
 * every img element a click handler calling openImage on the object registered as "imagelistener".
 */
package com.pellania.medicine.weight;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载完成后给图片加点击事件：点击时调用 "imagelistener"（MJavascriptInterface）的 openImage
 */
public class MyWebViewClient extends WebViewClient {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onPageFinished(WebView view, String url) {
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(view, url);
        addImageClickListener(view);
    }

    // 给页面中每个 img 设置 onclick，把图片地址传给 window.imagelistener.openImage
    private void addImageClickListener(WebView webView) {
        // Loading a "javascript:" URL runs the code in the current page; the loop runs once, so
        // images added to the page later get no handler.
        webView.loadUrl("javascript:(function(){"
                + "var imgs = document.getElementsByTagName('img');"
                + "for (var i = 0; i < imgs.length; i++) {"
                + "  imgs[i].onclick = function() { window.imagelistener.openImage(this.src); };"
                + "}"
                + "})()");
    }
}
