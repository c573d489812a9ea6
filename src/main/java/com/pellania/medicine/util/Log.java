/*
 * Thin wrappers that pass the tag and message straight to android.util.Log at debug, error and
 * warning level.
 */
package com.pellania.medicine.util;

/**
 * 日志工具，转发到 android.util.Log
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }
}
