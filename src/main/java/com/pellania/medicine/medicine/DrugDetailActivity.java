/*
 * Shows one drug's detail page. It reads the id and name from the launching Intent, requests the
 * product, and then fills an image banner, a styled title, the price, the follow icon and an HTML
 * description in a WebView. onCreate runs initView, initData and initEvent in that order:
 * initEvent attaches a listener inside the popup view that initView inflates, and the web settings
 * are applied before any content loads. The product field stays null until the request succeeds,
 * so the follow and instruction handlers do nothing before then. Following flips the state locally
 * and posts an event, then flips back if the server reports failure.
 */
package com.pellania.medicine.medicine;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pellania.medicine.R;
import com.pellania.medicine.activity.WebsActivity;
import com.pellania.medicine.api.ProductApi;
import com.pellania.medicine.base.BaseActivity;
import com.pellania.medicine.databinding.ActivityDrugDetailBinding;
import com.pellania.medicine.entity.EventEnum;
import com.pellania.medicine.entity.EventPost;
import com.pellania.medicine.entity.Image;
import com.pellania.medicine.entity.Product;
import com.pellania.medicine.http.model.DataResult;
import com.pellania.medicine.util.AppHolder;
import com.pellania.medicine.util.CollectionUtil;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StateSpan;
import com.pellania.medicine.util.StringUtil;
import com.pellania.medicine.weight.GlidesImageLoader;
import com.pellania.medicine.weight.MJavascriptInterface;
import com.pellania.medicine.weight.MyWebViewClient;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DrugDetailActivity extends BaseActivity {

    ActivityDrugDetailBinding mBinding;
    PopupWindow popupWindow;
    View instructionView;

    Product product;

    String productName;

    String productId;

    @Override
    public String logContent() {
        // Built from the Intent values rather than the fetched product, so it works before the
        // request returns.
        return "药品Id：" + StringUtil.trim(productId) + "，药品名称：" + StringUtil.trim(productName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDrugDetailBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());

        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        initWebSettings();

        // Inflated without a parent, so its size comes from the PopupWindow constructor: full
        // width and height.
        instructionView = getLayoutInflater().inflate(R.layout.layout_medicine_instructions, null);
        // Passing true makes the popup focusable, so it takes input focus while shown.
        popupWindow = new PopupWindow(instructionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    @Override
    public void initData() {
        // Both extras are null if the launcher did not supply them; the null id is then passed to
        // the request as is.
        productId = getIntent().getStringExtra("id");
        productName = getIntent().getStringExtra("name");
        ProductApi.productDetail(productId, response -> {
            DataResult<Product> dataResult = GsonUtil.parseResult(response, Product.class);
            if (dataResult.isSuccess()) {
                product = dataResult.getData();
                // The banner is started only when the product has at least one image; otherwise it
                // is never configured.
                if (CollectionUtil.isNotEmpty(product.getDrugImages())) {
                    startBanner(product.getDrugImages());
                }

                // Drug type 0 is treated as prescription and gets an extra label after the common
                // name.
                if (product.getDrugType() == 0) {//处方药
                    String commonName = product.getCommonName();
                    // This local shadows the productName field, so logContent keeps using the
                    // Intent name. For example, common name "AB" and product name "X" give
                    // "AB处方药X", with the name span at [0,2) and the label span at [2,5).
                    String productName = commonName + "处方药" + product.getProductName();
                    try {
                        SpannableString spannableString = new SpannableString(productName);
                        StateSpan stateSpan = new StateSpan(commonName, "", getActivity());
                        spannableString.setSpan(stateSpan, productName.indexOf(commonName), productName.indexOf(commonName) + commonName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        StateSpan stateSpan2 = new StateSpan("", "处方药", getActivity());
                        // The label is three characters long, hence the +3. indexOf finds the
                        // first match, so a common name that itself contains the label moves this
                        // span into the name.
                        spannableString.setSpan(stateSpan2, productName.indexOf("处方药"), productName.indexOf("处方药") + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mBinding.tvProductName.setText(spannableString);
                    } catch (Exception e) {
                        // Any exception while building the spans, such as a null common name
                        // reaching indexOf, leaves the plain concatenated text.
                        mBinding.tvProductName.setText(productName);
                    }
                } else {//非处方药
                    String commonName = product.getCommonName();
                    // Non-prescription titles get only the common-name span, with no label.
                    String productName = commonName + product.getProductName();
                    try {
                        SpannableString spannableString = new SpannableString(productName);
                        StateSpan stateSpan = new StateSpan(commonName, "", getActivity());
                        spannableString.setSpan(stateSpan, productName.indexOf(commonName), productName.indexOf(commonName) + commonName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mBinding.tvProductName.setText(spannableString);
                    } catch (Exception e) {
                        mBinding.tvProductName.setText(productName);
                    }
                }

                mBinding.txPrice.setText(StringUtil.getPrice(product.getPrice().doubleValue(), StringUtil.PRICE_FORMAT_PREFIX));

                /*初始化关注*/
                setProductFollow(false);

                // The description is shown only when non-empty. It is wrapped in the shared HTML
                // head and foot before being loaded.
                if (StringUtil.isNotEmpty(product.getLearning())) {
                    String data = AppHolder.getInstance().getHtmlHead() + product.getLearning() + AppHolder.getInstance().getHtmlFoot();
                    ArrayList<String> list = getImageFromHtml(data);
                    // A JavaScript interface takes effect from the next page load, so it is
                    // registered here before loadDataWithBaseURL.
                    mBinding.webView.addJavascriptInterface(new MJavascriptInterface(context, list), "imagelistener");
                    // With about:blank as the base URL there is no origin to resolve relative
                    // links against; the markup is loaded as UTF-8 HTML.
                    mBinding.webView.loadDataWithBaseURL("about:blank", data, "text/html", "utf-8", null);
                }
            } else {
                // On failure only the server message is shown and product stays null, which keeps
                // the follow and instruction handlers inert.
                showShortToast(dataResult.getMsg());
            }
        });
    }

    @Override
    public void initEvent() {
        mBinding.llInstruction.setOnClickListener(v -> {
            showInstructionDialog();

            operateLog("click", "open_instruction", "查看说明书", productId);
        });

        // Tapping this area inside the full-screen popup closes it.
        instructionView.findViewById(R.id.frame_layout).setOnClickListener(v -> popupWindow.dismiss());

        mBinding.ivFollow.setOnClickListener(v -> {
            if (product == null) {
                return;
            }
            ProductApi.productFollow(productId, response -> {
                // Flipped before the response is checked: 0 becomes 1, and any other value becomes
                // 0. The icon, event and log follow the new state.
                product.setFollow(product.getFollow() == 0 ? 1 : 0);
                setProductFollow(true);

                DataResult<Integer> dataResult = GsonUtil.parseResult(response, Integer.class);
                if (!dataResult.isSuccess()) {
                    showShortToast(dataResult.getMsg());
                    // On failure the value is flipped back and a second event and log entry are
                    // sent, e.g. 1 to 0 and then back to 1.
                    product.setFollow(product.getFollow() == 0 ? 1 : 0);
                    setProductFollow(true);
                }
            });
        });
    }

    /**
     * A follow value of 1 shows the collected icon and any other value shows the other icon.
     * notify is false only for the initial render, so loading the page posts no event.
     */
    private void setProductFollow(Boolean notify) {
        if (product.getFollow() == 1) {
            mBinding.ivFollow.setImageResource(R.mipmap.ic_collect);
        } else {
            mBinding.ivFollow.setImageResource(R.mipmap.ic_no_collect);
        }

        if (notify) {
            // The payload is the product id and follow value joined by a pipe, e.g. "42|1".
            String mEventString = product.getId() + "|" + product.getFollow();
            EventPost eventPost = new EventPost(EventEnum.PRODUCT_FOLLOW.getCode(), mEventString);
            EventBus.getDefault().post(eventPost);

            // The log action is chosen from the state after the change.
            if (product.getFollow() == 1) {
                operateLog("click", "product_follow", "关注药品", productId);
            } else {
                operateLog("click", "product_follow_cancel", "取消关注药品", productId);
            }
        }
    }

    private void startBanner(List<Image> imageList) {
        //设置banner样式
        mBinding.banner.setBannerStyle(0);
        mBinding.banner.setIndicatorGravity(7);
        //设置图片集合
        mBinding.banner.setImages(imageList);
        //设置图片加载器
        mBinding.banner.setImageLoader(new GlidesImageLoader("1"));
        //设置banner动画效果
        mBinding.banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播，默认为true
        mBinding.banner.isAutoPlay(true);
        //设置轮播时间
        mBinding.banner.setDelayTime(3000);
        mBinding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based position for display, e.g. position 0 of four images
                // shows "1/4". The text is set only when a page is selected.
                mBinding.tvImageCount.setText((position + 1) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBinding.banner.start();
    }

    public void showInstructionDialog() {
        // Does nothing until the detail request has filled product.
        if (product == null) {
            return;
        }

        ((TextView) instructionView.findViewById(R.id.tx_goods_name)).setText(StringUtil.trim(product.getGoodsName()));
        ((TextView) instructionView.findViewById(R.id.common_name)).setText(StringUtil.trim(product.getCommonName()));
        ((TextView) instructionView.findViewById(R.id.produce_country)).setText(StringUtil.trim(product.getProduceCountry()));
        ((TextView) instructionView.findViewById(R.id.produce_country_name)).setText(StringUtil.trim(product.getFactoryName()));
        ((TextView) instructionView.findViewById(R.id.tx_attending_content)).setText(StringUtil.trim(product.getIndications()));
        ((TextView) instructionView.findViewById(R.id.tx_use_content)).setText(StringUtil.trim(product.getDosage()));
        ((TextView) instructionView.findViewById(R.id.tx_dose_content)).setText(StringUtil.trim(product.getComponent()));
        ((TextView) instructionView.findViewById(R.id.tx_taboo_content)).setText(StringUtil.trim(product.getTaboo()));
        ((TextView) instructionView.findViewById(R.id.tx_adverse)).setText(StringUtil.trim(product.getAdverse()));
        ((TextView) instructionView.findViewById(R.id.tx_matters)).setText(StringUtil.trim(product.getMatters()));
        ((TextView) instructionView.findViewById(R.id.tx_storage)).setText(StringUtil.trim(product.getStorage()));
        ((TextView) instructionView.findViewById(R.id.tx_validity)).setText(StringUtil.trim(product.getValidity()));

        // Shown at the right edge with no offset; because the popup is full size, it covers the
        // whole window.
        popupWindow.showAtLocation(instructionView, Gravity.RIGHT, 0, 0);
    }


    /**
     * Runs from initView, before initData loads any HTML, so these settings are in effect for the
     * first load.
     */
    private void initWebSettings() {
        //声明WebSettings子类
        WebSettings webSettings = mBinding.webView.getSettings();
        //设置缓存模式 WebSettings.LOAD_NO_CACHE  不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The page scripts and the "imagelistener" bridge only work with JavaScript enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(true); //显示原生的缩放控件

        //其他细节操作
        webSettings.setAllowFileAccess(false); //禁止访问本地文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDomStorageEnabled(true);

        //webView的背景色
        mBinding.webView.setBackgroundColor(getResources().getColor(R.color.white));

        // http and https links open in WebsActivity. Other URLs load in this view. Errors are
        // swallowed and the load is still marked as handled. MyWebViewClient makes the page's
        // images open through "imagelistener" once content loads.
        mBinding.webView.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {  //当前页面   shouldOverride 重写   Url地址重新加载
                try {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        Intent intent = new Intent(context, WebsActivity.class);
                        intent.putExtra("url", url);
                        toActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                view.loadUrl(url);//网页打开方式
                return true;
            }
        });
        // setMixedContentMode exists from API 21. This check excludes API 21 itself and applies
        // only on 22 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //适配
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        // Allows images to be fetched over the network.
        mBinding.webView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public String pageName() {
        return "药品详情";
    }

    @Override
    public String relationId() {
        // This is the Intent id, so it is null when the extra was missing.
        return productId;
    }
}
