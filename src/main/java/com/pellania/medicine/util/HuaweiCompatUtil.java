/*
 * Answers two device questions: whether the manufacturer check reports HUAWEI, and whether the
 * system restricts this app in the background.
 */
package com.pellania.medicine.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.pellania.medicine.base.BaseApplication;

/**
 * 华为设备兼容
 */
public class HuaweiCompatUtil {

    /**
     * 是否华为 / 荣耀设备
     */
    public static boolean isHuaweiDevice() {
        return ManufacturerCompatUtil.getManufacturer() == ManufacturerCompatUtil.Manufacturer.HUAWEI;
    }

    /**
     * 本应用是否被系统限制后台运行 (Android 9 及以上)
     */
    public static boolean isBackgroundRestricted() {
        // isBackgroundRestricted exists only from API 28, so older systems always report no
        // restriction.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        ActivityManager am = (ActivityManager) BaseApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        // A null service is treated as unrestricted.
        return am != null && am.isBackgroundRestricted();
    }
}
