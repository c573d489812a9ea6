/*
 * Returns the display size in pixels as {width, height} from the resources' display metrics, so
 * the values change with orientation.
 */
package com.pellania.medicine.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    /**
     * @return {宽, 高} (px)
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
