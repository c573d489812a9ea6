/*
 * Shows an agreement or rule page fetched from the server. initView sets the title and keeps the
 * type from the intent. initData asks AppApi.material for that type and, on success, renders the
 * returned HTML string in the WebView; on failure it toasts the server's message. The button
 * returns to the previous page.
 */
package com.pellania.medicine.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.pellania.medicine.R;
import com.pellania.medicine.api.AppApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.util.GsonUtil;

import butterknife.ButterKnife;

/**
 * 协议、规则页面：extras title（标题）、type（appUserAgreement、appPrivacyPolicy、appVipAgreement、
 * appAutoRenewalRule），内容为 AppApi.material(type) 返回的 HTML
 */
public class WebActivity extends BaseActivity {

    // WebActivity_ViewBinding 绑定
    WebView mWebView;
    Button button;
    TextView txTitle;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        txTitle.setText(getIntent().getStringExtra("title"));
        // Kept in a field because initData, which runs after initView, sends it with the request.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initData() {
        // The request needs no token, so the agreements can be read before login.
        AppApi.material(type, response -> {
            // The response is parsed into a DataResult whose data is the page's HTML as one
            // string.
            DataResult<String> dataResult = GsonUtil.parseResult(response, String.class);
            if (dataResult.isSuccess()) {
                // The HTML is loaded from the string itself, with no base or history URL, as UTF-8
                // text/html.
                mWebView.loadDataWithBaseURL(null, dataResult.getData(), "text/html", "utf-8", null);
            } else {
                // Nothing is loaded on failure, so the page stays blank behind the toast.
                showShortToast(dataResult.getMsg());
            }
        });
    }

    @Override
    public void initEvent() {
        // 返回
        button.setOnClickListener(this::onReturnClick);
    }
}
