package com.pellania.medicine.util;

import android.content.Context;

/**
 * Converts between dp and px using the screen density, rounding to the nearest whole pixel.
 */
public class DisplayUtil {

    public static int dip2px(Context context, Float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;//获取手机像素比
        // Adding 0.5 before truncation rounds positive results, e.g. 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5);
    }

    public static int px2dip(Context context, Float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;//获取手机像素比
        return (int) (pxValue / scale + 0.5);
    }

}
