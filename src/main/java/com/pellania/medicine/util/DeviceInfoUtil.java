/*
 * Builds readable device strings from android.os.Build: the brand and model joined by a space, and
 * "Android " followed by the release name.
 */
package com.pellania.medicine.util;

import android.os.Build;

/**
 * 设备信息
 */
public class DeviceInfoUtil {

    /**
     * 设备型号，如 "HUAWEI ELS-AN00"
     */
    public static String getDeviceModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * 系统版本，如 "Android 12"
     */
    public static String getDeviceAndroidVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }
}
