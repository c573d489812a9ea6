/*
 * Decides on every resume whether to ask for privacy consent or move on. If no "isPrivacy" value
 * is cached, a non-cancellable dialog shows a WebView with inline HTML, and its two agreement
 * links open WebActivity. Otherwise setLoad picks login or main by whether a token is cached.
 * Agreeing records consent with MobSDK, starts Bugly crash reporting, caches the flag and moves
 * on. Refusing closes all tracked activities and exits the process. mWebView is assigned only
 * inside showAgreementDialog, so initHtml calls that before configuring or loading the WebView.
 */
package com.pellania.medicine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;
import com.pellania.medicine.MainActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.manager.CacheManager;
import com.pellania.medicine.manager.YSetManager;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.weight.MyDialog;

/**
 * 启动页
 */

public class SplashActivity extends Activity {

    private WebView mWebView;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Registering here lets YSetManager.finishAll, used by the decline button, close this
        // activity as well.
        YSetManager.add(this);
        mContext = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the check runs on every resume, it repeats after the user returns from an
        // agreement page opened out of the dialog.
        initHtml();
    }

    /**
     * 协议二次确认框
     */
    public void initHtml() {
        String isPrivacy = CacheManager.getString("isPrivacy", "");
        // An empty value means consent was never given; any stored value, such as the "1" saved on
        // agreement, skips the dialog.
        if (StringUtil.isEmpty(isPrivacy)) {

            // This call must come first, because it assigns mWebView, which the next two steps
            // use.
            showAgreementDialog();

            initWebSettings();

            String htmlContent = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title></title><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0\"/><meta name=\"renderer\" content=\"webkit\"/>" +
                    "<style>body {background-color: #fff;}" +
                    ".rich_media_content {margin: 5px 0;height: 100%;} " +
                    ".rich_media_content .empty {text-align: center;font-size: 14px;padding-top: 30%} " +
                    ".rich_media_content * {max-width: 100% !important; box-sizing: border-box !important; -webkit-box-sizing: border-box !important; word-wrap: break-word !important }" +
                    " .rich_media_content p { clear: both; min-height: 1em }" +
                    " .rich_media_content em { font-style: italic }" +
                    " .rich_media_content fieldset { min-width: 0 }" +
                    " .rich_media_content .list-paddingleft-2 { padding-left: 30px }" +
                    " .rich_media_content blockquote { margin: 0; padding-left: 10px; border-left: 3px solid #dbdbdb }" +
                    " .rich_media_content img { height: auto !important; max-width: 100%; min-width: 100%; }" +
                    "</style></head><body><div class=\"rich_media_content\"><p style=\"text-align: left;\">" +
                    "感谢您信任并使用全球药研资讯平台产品和服务。</p><p style=\"text-align: left;\">" +
                    "请您充分阅读、理解<span style=\"white-space: normal;\"><a style=\"color: #00b0f0; white-space: normal;\" href=\"https://drugshop/appUserAgreement\" " +
                    "target=\"_self\">《用户协议》</a>和</span><a style=\"color: #00b0f0; white-space: normal;\" href=\"https://drugshop/appPrivacyPolicy\">《隐私政策》</a>，以及本地提示的全部内容。" +
                    "点击&ldquo;同意并继续&rdquo;按钮，即代表您已同意前述协议全部条款以及以下约定。</p>" +
                    "<p style=\"text-align: left;\">当您使用以下功能/服务是，我们会申请相应权限：" +
                    "（1）设备信息：进行账号安全风控。" +
                    "（2）存储权限、相册权限：联系客服或反馈问题时上传图片。" +
                    "（3）相机/摄像头：编辑个人信息或联系客服时拍照并上传图片。" +
                    "（4）位置信息：基于位置进行个性化展示。</p>" +
                    "<p style=\"text-align: left;\">我们会努力采取各种安全技术，保护您的个人信息。未经您同意，我们不会从第三方获取、共享或对外提供您的信息。</p>" +
                    "<p style=\"text-align: left;\">您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。</p>" +
                    "</div></body></html>";

            // Both hrefs in the HTML are absolute, so the about:blank base does not affect them;
            // shouldOverrideUrlLoading intercepts them when tapped.
            mWebView.loadDataWithBaseURL("about:blank", htmlContent, "text/html", "utf-8", null);
        } else {
            setLoad();
        }


    }

    /**
     * 弹出第二次协议授权框
     */
    Dialog mMyDialog = null;

    /**
     * Each call inflates a fresh layout for the WebView and buttons, but the dialog is built only
     * on the first call. setCancelable(false) means back press cannot dismiss it, so only the two
     * buttons leave it.
     */
    public void showAgreementDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.select_agreement, null);

        if (mMyDialog == null) {
            mMyDialog = new MyDialog(this, 0, 0,
                    dialogView, R.style.DialogTheme);
            mMyDialog.setCancelable(false);
        }

        // Showing a dialog on an activity that is already finishing can fail with a bad window
        // token, so it is skipped then.
        if (!isFinishing()) {
            mMyDialog.show();
        }

        mWebView = dialogView.findViewById(R.id.webView);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView mWebView, String url) {//开始加载网页时要做的工作
                // Prefix matches against the two links in the consent HTML. Returning true keeps
                // the WebView from loading them and opens WebActivity instead, with a title and a
                // type key.
                if (url.startsWith("https://drugshop/appUserAgreement")) {//查询下一级页面
                    Intent mIntent = new Intent(SplashActivity.this, WebActivity.class);
                    mIntent.putExtra("title", "用户协议");
                    mIntent.putExtra("type", "appUserAgreement");
                    startActivity(mIntent);
                    return true;
                } else if (url.startsWith("https://drugshop/appPrivacyPolicy")) {//查询下一级页面
                    Intent mIntent = new Intent(SplashActivity.this, WebActivity.class);
                    mIntent.putExtra("title", "隐私政策");
                    mIntent.putExtra("type", "appPrivacyPolicy");
                    startActivity(mIntent);
                    return true;
                } else {
                    // Any other URL loads inside the same WebView; the method still returns true.
                    mWebView.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView mWebView, String url) {//加载完成网页时要做的工作
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                super.onPageFinished(mWebView, url);
            }
        });


        TextView cancel = dialogView.findViewById(R.id.cancel);
        TextView submit = dialogView.findViewById(R.id.submit);

        // Declining closes every tracked activity and then ends the process, so the app cannot be
        // used without consent.
        cancel.setOnClickListener(v -> {
            YSetManager.finishAll();
            System.exit(0);
        });

        submit.setOnClickListener(v -> {//已经同意协议
            // The SDK consent and crash reporting start only after agreement. The saved flag makes
            // later launches skip the dialog.
            MobSDK.submitPolicyGrantResult(true);
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
            CacheManager.saveString("isPrivacy", "1");
            mMyDialog.dismiss();
            // setLoad also finishes this activity.
            setLoad();
        });
    }

    /**
     * 设置webView的一些属性
     */
    private void initWebSettings() {

        WebSettings webSettings = mWebView.getSettings();
        // Caching is off, so the content is fetched again each time rather than read from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //是否使用UseWideViewPort，默认true
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); //是否可以缩放，默认true
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        mWebView.setBackgroundColor(getResources().getColor(R.color.white));
        webSettings.setDomStorageEnabled(true);

        //开启混合模式加载
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        mWebView.getSettings().setBlockNetworkImage(false);
    }

    /**
     * 根据登录状态跳转
     */
    public void setLoad() {
        // A missing or empty token sends the user to login; any stored token goes straight to the
        // main screen.
        if (StringUtil.isEmpty(CacheManager.getString("token", ""))) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            startActivity(new Intent(mContext, MainActivity.class));
        }
        // Finishing here keeps back from the next screen from returning to the splash.
        finish();
    }
}
