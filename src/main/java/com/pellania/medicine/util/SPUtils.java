/*
 * Converts between pixels and dp using the display density. Negative inputs are returned
 * unchanged.
 */
package com.pellania.medicine.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class SPUtils {
    public static int pixelToDp(Context context, int pixel) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (pixel >= 0)
            pixel = Math.round((float) pixel / dm.density);
        return pixel;
    }

    public static int dpToPixel(Context context, int dip) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dip >= 0)
            dip = Math.round((float) dip * dm.density);
        return dip;
    }
}
