/*
 * Shows one product's details, fetched by the "id" intent extra through Hospital.getProductDetail.
 * Each successful fetch fills the image banner, the styled title, the first sale price and the
 * follow icon. It also keeps the instruction texts in fields for the popup that
 * showInstructionsDialog opens later. The product's "learning" HTML is wrapped in the shared head
 * and foot and loaded into the WebView, with its image URLs handed to a JavaScript bridge. Tapping
 * the follow icon calls getProductFollow and then runs initData again, so the icon always reflects
 * the server's answer.
 */
package com.pellania.medicine.home;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.pellania.medicine.BaseActivity;
import com.pellania.medicine.R;
import com.pellania.medicine.activity.Hospital;
import com.pellania.medicine.activity.WebsActivity;
import com.pellania.medicine.bean.ProductDetailBean;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;
import com.pellania.medicine.databinding.ActivityDrugDetailBinding;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.StateSpan;
import com.pellania.medicine.util.Utils;
import com.pellania.medicine.weight.GlidesImageLoader;
import com.pellania.medicine.weight.MJavascriptInterface;
import com.pellania.medicine.weight.MyWebViewClient;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrugDetailActivity extends BaseActivity {

    ActivityDrugDetailBinding mBinding;

    private String id;
    /**
     * Reassigned on every showInstructionsDialog call; the dismiss listener reads this field, so
     * it closes the most recently shown popup.
     */
    PopupWindow payWindow;
    /**
     * Filled only by a successful initData and read by showInstructionsDialog; before the first
     * load they are null, so the popup shows empty texts.
     */
    private String goodsName, commonName, produceCountry, factoryName, indications, dosage, component, taboo, adverse, matters, storage, validity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDrugDetailBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());
        // The same id is reused by the follow button and every reload; it stays null if the
        // launching intent has no "id" extra.
        id = getIntent().getStringExtra("id");
        initData(id);
        initWebSettings();
        mBinding.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInstructionsDialog();
            }
        });
        mBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server message is shown whether or not the call succeeded; only code 0
                // re-fetches the detail, which redraws the follow icon.
                Hospital.getInstance().getProductFollow(id, new YResultCallback() {
                    @Override
                    public void result(YResultBean yResultBean) {
                        super.result(yResultBean);
                        Toast.makeText(DrugDetailActivity.this, yResultBean.msg, Toast.LENGTH_SHORT).show();
                        if (yResultBean.code == 0) {
                            initData(id);
                        }
                    }
                });
            }
        });
    }


    public void initData(String id) {
        Hospital.getInstance().getProductDetail(id, new YResultCallback() {
            @Override
            public void result(YResultBean yResultBean) {
                super.result(yResultBean);
                if (yResultBean.code == 0) {
                    ProductDetailBean productDetailBean = (ProductDetailBean) yResultBean.data;
                    if (productDetailBean != null) {
                        // The banner is started only when there is at least one image, so an empty
                        // or null list leaves it untouched.
                        if (productDetailBean.getDrugImages() != null && productDetailBean.getDrugImages().size() > 0) {
                            startBanner(productDetailBean.getDrugImages());
                        }
                        // Type 0 inserts the literal "处方药" between common name and product name.
                        // For common name "A" and product "B" the text is "A处方药B": the first span
                        // covers [0,1) and the second covers [1,4). indexOf finds the first
                        // occurrence, and since the common name is the prefix its span always
                        // starts at 0.
                        if (productDetailBean.getDrugType() == 0) {
                            String commonname = productDetailBean.getCommonName();
                            String productName = commonname + "处方药" + productDetailBean.getProductName();
                            SpannableString spannableString = new SpannableString(productName);
                            spannableString.setSpan(new StateSpan(commonname, "", mContext), productName.indexOf(commonname), productName.indexOf(commonname) + commonname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StateSpan("", "处方药", mContext), productName.indexOf("处方药"), productName.indexOf("处方药") + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            mBinding.name.setText(spannableString);
                        } else {
                            String commonname = productDetailBean.getCommonName();
                            String productName = commonname + productDetailBean.getProductName();
                            SpannableString spannableString = new SpannableString(productName);
                            spannableString.setSpan(new StateSpan(commonname, "", mContext), productName.indexOf(commonname), productName.indexOf(commonname) + commonname.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            mBinding.name.setText(spannableString);
                        }
                        // Only the first sale spec's price is shown, formatted by Utils.format
                        // after a yuan sign; an empty list leaves the price view as it was.
                        if (productDetailBean.getSaleSpec().size() > 0) {
                            mBinding.txPrice.setText("￥" + Utils.format(productDetailBean.getSaleSpec().get(0).getPrice()));
                        }
                        goodsName = productDetailBean.getGoodsName();
                        commonName = productDetailBean.getCommonName();
                        produceCountry = productDetailBean.getProduceCountry();
                        factoryName = productDetailBean.getFactoryName();
                        indications = productDetailBean.getIndications();
                        dosage = productDetailBean.getDosage();
                        component = productDetailBean.getComponent();
                        taboo = productDetailBean.getTaboo();
                        adverse = productDetailBean.getAdverse();
                        matters = productDetailBean.getMatters();
                        storage = productDetailBean.getStorage();
                        validity = productDetailBean.getValidity();
                        // Only the value 1 shows the collected icon; any other value shows the
                        // not-collected one.
                        if (productDetailBean.getFollow() == 1) {
                            mBinding.imageView.setImageResource(R.mipmap.ic_collect);
                        } else {
                            mBinding.imageView.setImageResource(R.mipmap.ic_no_collect);
                        }
                        if (productDetailBean.getLearning() != null) {
                            Log.e("aa", "dddddd-------------" + AppHolder.getInstance().getHtmlHead() + productDetailBean.getLearning() + AppHolder.getInstance().getHtmlFoot());
                            String content = AppHolder.getInstance().getHtmlHead() + productDetailBean.getLearning() + AppHolder.getInstance().getHtmlFoot();
                            // The extracted URLs go to MJavascriptInterface, which page scripts
                            // reach under the name "imagelistener"; imgs is null when the HTML has
                            // no matching image.
                            String[] imgs = returnImageUrlsFromHtml(content);
                            mBinding.webView.addJavascriptInterface(new MJavascriptInterface(mContext, imgs), "imagelistener");
                            mBinding.webView.setWebViewClient(new HelloWebViewClient());
                            // The same head + learning + foot string is built again here. The
                            // "about:blank" base URL means relative links and images in the HTML
                            // resolve against it.
                            mBinding.webView.loadDataWithBaseURL("about:blank", AppHolder.getInstance().getHtmlHead() + productDetailBean.getLearning() + AppHolder.getInstance().getHtmlFoot(), "text/html", "utf-8", null);
                        }
                    }
                } else {
                    // Any non-zero code only shows the server message; the previous screen content
                    // stays.
                    Toast.makeText(DrugDetailActivity.this, yResultBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 获取ImageUrl地址
     */
    public String[] returnImageUrlsFromHtml(String htmlCode) {
        // Collects the src of each img tag in document order, duplicates included.
        List<String> imageSrcList = new ArrayList<String>();
        // Group 1 is the optional opening quote. Group 2 runs up to a quote, line break, form feed
        // or '>' and must end in a listed extension or at a word boundary. Matching ignores case.
        Pattern p = Pattern
                .compile("<img\\b[^>]*\\bsrc\\b\\s*=\\s*('|\")?([^'\"\n\r\f>]+(\\.jpg|\\.bmp|\\.eps|\\.gif|\\.mif|\\.miff|\\.png|\\.tif|\\.tiff|\\.svg|\\.wmf|\\.jpe|\\.jpeg|\\.dib|\\.ico|\\.tga|\\.cut|\\.pic|\\b)\\b)[^>]*>",
                        Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(htmlCode);
        // Reused for every match; no value carries over between loop passes.
        String quote = null;
        String src = null;
        while (m.find()) {
            quote = m.group(1);
            // 无引号时只取空白前的部分
            src = (quote == null || quote.trim().length() == 0) ? m.group(2)
                    .split("\\s+")[0] : m.group(2);
            imageSrcList.add(src);
        }
        // Returns null rather than an empty array when nothing matched, and that null is passed on
        // to the JavaScript bridge.
        if (imageSrcList.size() == 0) {
            Log.e("imageSrcList", "资讯中未匹配到图片链接");
            return null;
        } else {
            return imageSrcList.toArray(new String[imageSrcList.size()]);
        }
    }

    /**
     * Configures and starts the image carousel with the product's images; it is called again on
     * each successful reload.
     */
    private void startBanner(final List<ProductDetailBean.DrugImagesBean> drugImages) {
        //设置样式
        mBinding.banner.setBannerStyle(0);
        mBinding.banner.setIndicatorGravity(7);
        //设置图片集合
        mBinding.banner.setImages(drugImages);
        //设置图片加载器
        mBinding.banner.setImageLoader(new GlidesImageLoader("1"));
        //设置banner动画效果
        mBinding.banner.setBannerAnimation(Transformer.DepthPage);
        // Slides advance on their own, 3000 ms apart.
        mBinding.banner.isAutoPlay(true);
        //设置轮播时间
        mBinding.banner.setDelayTime(3000);
        //设置点击监听
        mBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });

        mBinding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows a 1-based counter. Selecting position 0 of 3 images gives "1/3"; the text
                // changes only when a page is selected.
                mBinding.text1.setText((position + 1) + "/" + drugImages.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // start() comes last so that images, loader and listeners are already set when the first
        // page shows.
        mBinding.banner.start();
    }

    /**
     * Builds a full-screen popup of instruction texts from the cached fields. The data is whatever
     * the last successful initData stored.
     */
    public void showInstructionsDialog() {
        View view = getLayoutInflater().inflate(R.layout.instructions_window_layout, null);
        FrameLayout topLayout = (FrameLayout) view.findViewById(R.id.framelayout);
        TextView name = (TextView) view.findViewById(R.id.tx_goods_name);
        name.setText(goodsName);
        TextView commonname = (TextView) view.findViewById(R.id.common_name);
        commonname.setText(commonName);
        TextView produceCountryName = (TextView) view.findViewById(R.id.produce_country);
        produceCountryName.setText(produceCountry);
        TextView producer = (TextView) view.findViewById(R.id.produce_country_name);
        producer.setText(factoryName);
        TextView tx_attending = (TextView) view.findViewById(R.id.tx_attending_content);
        tx_attending.setText(indications);
        TextView tx_use_content = (TextView) view.findViewById(R.id.tx_use_content);
        tx_use_content.setText(dosage);
        TextView tx_dose_content = (TextView) view.findViewById(R.id.tx_dose_content);
        tx_dose_content.setText(component);
        TextView tx_taboo_content = (TextView) view.findViewById(R.id.tx_taboo_content);
        tx_taboo_content.setText(taboo);
        TextView tx_ad = (TextView) view.findViewById(R.id.tx_adverse);
        tx_ad.setText(adverse);
        TextView tx_mat = (TextView) view.findViewById(R.id.tx_matters);
        tx_mat.setText(matters);
        TextView tx_sto = (TextView) view.findViewById(R.id.tx_storage);
        tx_sto.setText(storage);
        TextView tx_val = (TextView) view.findViewById(R.id.tx_validity);
        tx_val.setText(validity);
        topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWindow.dismiss();
            }
        });
        // The true focusable flag lets the popup take key input such as Back; it is anchored on
        // the right edge of the window.
        payWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        payWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);

    }

    /**
     * Kept as a field so that initWebSettings can configure it in several steps.
     */
    private WebSettings settings;

    /**
     * Prepares the WebView before any content arrives. JavaScript is enabled so the page can call
     * the "imagelistener" bridge, and the cache is bypassed so each load fetches fresh resources.
     */
    private void initWebSettings() {
        settings = mBinding.webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 是否支持JavaScript
        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);// 设置可以支持缩放
        settings.setBuiltInZoomControls(true);// 设置出现缩放工具
        settings.setDisplayZoomControls(true);
        settings.setAllowFileAccess(true);// 设置可以访问文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);// 设置自动加载图片
        settings.setDefaultTextEncodingName("utf-8");// 设置编码格式

        // 设置背景颜色为白色
        mBinding.webView.setBackgroundColor(getResources().getColor(R.color.white));

        settings.setDomStorageEnabled(true);
        // initData sets a new HelloWebViewClient again before each load, with the same behaviour.
        mBinding.webView.setWebViewClient(new HelloWebViewClient());

        // Mixed-content compatibility is set only above API 21, so API 21 itself keeps the WebView
        // default.
        if (Build.VERSION.SDK_INT > 21) {
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Text autosizing is used from API 19; older versions fall back to the normal layout
        // algorithm.
        if (Build.VERSION.SDK_INT >= 19) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        //默认加载网络图片
        mBinding.webView.getSettings().setBlockNetworkImage(false);
    }

    /**
     * Routes link taps from the loaded HTML. http and https links open in WebsActivity under the
     * "url" extra, and any other scheme loads in this WebView. Returning true in every branch
     * means the WebView never navigates on its own.
     */
    private class HelloWebViewClient extends MyWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            try {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    Intent intent = new Intent(DrugDetailActivity.this, WebsActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                // If starting the activity throws, the tap is consumed and nothing loads.
                return true;// 跳转失败时拦截链接，不再加载
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so such a page is never shown.
            handler.cancel();
        }

    }
}
