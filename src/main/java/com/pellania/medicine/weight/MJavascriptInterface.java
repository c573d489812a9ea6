/*
 * Bridge object whose openImage page JavaScript can call because of the @JavascriptInterface
 * annotation. Each call starts the preview screen and passes only the clicked address, under the
 * "imageUrl" extra.
 */
package com.pellania.medicine.weight;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.pellania.medicine.activity.PreviewImageActivity;

import java.util.ArrayList;

/**
 * 网页图片点击（JS 名称 "imagelistener"，点击事件由 MyWebViewClient 注入）：打开图片预览
 */
public class MJavascriptInterface {

    private final Context context;

    // 页面中的图片地址
    private final ArrayList<String> imageUrls;

    public MJavascriptInterface(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * 网页中点击图片时调用，img 为被点击图片的地址
     */
    @JavascriptInterface
    public void openImage(String img) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra("imageUrl", img);
        context.startActivity(intent);
    }
}
