/*
 * Dialog that shows a view built by the caller with the given theme and places its window by the
 * given gravity, which is the centre in the shorter constructor.
 */
package com.pellania.medicine.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义布局弹框
 * width、height：调用处都传 0，弹框大小由布局决定
 */
public class MyDialog extends Dialog {

    /**
     * 居中显示
     */
    public MyDialog(Context context, int width, int height, View layout, int style) {
        this(context, Gravity.CENTER, width, height, layout, style);
    }

    /**
     * gravity：弹框位置，例如权限说明用 Gravity.TOP 显示在顶部
     */
    public MyDialog(Context context, int gravity, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        // The window attributes are read, changed and written back with setAttributes; only
        // gravity changes, and other attributes keep the theme's values.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        window.setAttributes(params);
    }
}
