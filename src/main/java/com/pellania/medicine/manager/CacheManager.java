/*
 * Wraps one private SharedPreferences file named "cache" behind static helpers. Objects are stored
 * as JSON strings produced by GsonUtil and parsed back by get. Primitives go straight to the
 * matching SharedPreferences type. The key constants name the entries that callers share. All
 * writes except saveSync use apply, which updates memory at once and writes to disk in the
 * background.
 */
package com.pellania.medicine.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellania.medicine.base.BaseApplication;
import com.pellania.medicine.util.GsonUtil;
import com.pellania.medicine.util.StringUtil;

public class CacheManager {

    private static final String SP_NAME = "cache";
    /**
     * Opened when the class first loads, so BaseApplication.getInstance() must already return the
     * application by then.
     */
    private static final SharedPreferences SHARE_PREF = BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

    /*权限定位*/
    public static final String APPLY_LOCATION_PER = "applyLocationPermission";

    /*用户信息*/
    public static final String USER_INFO = "userInfo";

    /*token*/
    public static final String TOKEN = "token";

    /*权限是否允许*/
    public static final String LOCATION_PERMISSION = "locationPermission";

    /**
     * A null object returns before any write, so an older value under the same key stays in place.
     */
    public static <T> void save(String key, T object) {
        if (object == null) {
            return;
        }
        String json = GsonUtil.toJsonString(object);
        SHARE_PREF.edit().putString(key, json).apply();
    }

    public static <T> void saveSync(final String key, final T object) {
        if (object == null) {
            return;
        }
        String json = GsonUtil.toJsonString(object);
        // commit blocks until the disk write finishes; its boolean result is discarded here.
        SHARE_PREF.edit().putString(key, json).commit();
    }

    public static void saveBoolean(String key, boolean flag) {
        SHARE_PREF.edit().putBoolean(key, flag).apply();
    }

    public static void saveString(String key, String value) {
        SHARE_PREF.edit().putString(key, value).apply();
    }

    public static void saveLong(String key, long value) {
        SHARE_PREF.edit().putLong(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        SHARE_PREF.edit().putInt(key, value).apply();
    }

    public static void saveFloat(String key, float value) {
        SHARE_PREF.edit().putFloat(key, value).apply();
    }

    /**
     * A key must be read with the same type it was written with, or SharedPreferences throws
     * ClassCastException.
     */
    public static String getString(String key, String defValue) {
        return SHARE_PREF.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return SHARE_PREF.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return SHARE_PREF.getLong(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return SHARE_PREF.getFloat(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return SHARE_PREF.getBoolean(key, defValue);
    }

    /**
     * Reads with an empty default, so a missing key or an empty stored string returns null without
     * parsing; any string stored under the key, including one from saveString, is handed to the
     * JSON parser.
     */
    public static <T> T get(String key, Class<T> clazz) {
        String json = SHARE_PREF.getString(key, "");
        if (StringUtil.isEmpty(json)) {
            return null;
        } else {
            return GsonUtil.parseObject(json, clazz);
        }
    }

    /**
     * Removes every key in this file, including the token and user info entries.
     */
    public static void clear() {
        SHARE_PREF.edit().clear().apply();
    }

}
