/*
 * Opens the web address given in the intent's url extra, reusing the activity_web layout.
 * JavaScript and DOM storage are on, navigation stays inside the view, and the title bar shows the
 * title the page reports. The button returns to the previous page.
 */
package com.pellania.medicine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.pellania.medicine.R;
import com.pellania.medicine.base.BaseActivity;

import butterknife.ButterKnife;

/**
 * 网页浏览：extra url（http/https 地址），标题取网页标题
 */
public class WebsActivity extends BaseActivity {

    // WebsActivity_ViewBinding 绑定
    WebView mWebView;
    Button button;
    TextView txTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout and bound fields as WebActivity. Here the title comes from the page rather
        // than from an extra.
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links inside the page open in this view, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // The title callback fires again on each page loaded inside the view, so the title bar
        // follows in-page navigation.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // WebChromeClient callbacks arrive on the UI thread, so the text view can be set
                // directly.
                txTitle.setText(title);
            }
        });
    }

    @Override
    public void initData() {
        // The address is loaded as given, with no prefix or check added here.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initEvent() {
        // 返回
        button.setOnClickListener(this::onReturnClick);
    }
}
