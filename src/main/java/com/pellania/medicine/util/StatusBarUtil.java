/*
 * Gives a window dark status-bar icons and text on Android 6.0 and later, and does nothing on
 * older versions.
 */
package com.pellania.medicine.util;

import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 浅色状态栏：状态栏图标和文字为深色（Android 6.0 起）
     */
    public static void setStatusBarLightMode(Window window) {
        // The light-status-bar flag was added in API 23 (M), so older systems skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // The flag is OR-ed into the current flags, so any flags set earlier stay in place.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
