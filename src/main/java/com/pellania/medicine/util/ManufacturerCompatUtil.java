/*
 * Picks a device vendor from Build.MANUFACTURER and Build.BRAND, then switches the status bar
 * between dark and light icons through a vendor-specific routine. Both public setters run
 * getManufacturer on every call and dispatch to one private helper per vendor. Each helper first
 * toggles the standard SYSTEM_UI_FLAG_LIGHT_STATUS_BAR bit on API 23 and up. Every helper except
 * the default one then tries a vendor hook by reflection and ignores its failure. No state is kept
 * between calls, so the mode can be flipped any number of times, and getManufacturerInfo and
 * needsSpecialHandling reuse the same detection.
 */
package com.pellania.medicine.util;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 厂商兼容性工具类
 * 针对不同厂商的特殊处理
 */
public class ManufacturerCompatUtil {

    private static final String TAG = "ManufacturerCompatUtil";

    /**
     * 厂商类型枚举
     */
    public enum Manufacturer {
        HUAWEI,     // 华为
        XIAOMI,     // 小米
        VIVO,       // vivo
        OPPO,       // OPPO
        SAMSUNG,    // 三星
        MEIZU,      // 魅族
        SONY,       // 索尼
        LG,         // LG
        UNKNOWN     // 未知厂商
    }

    /**
     * 获取当前设备厂商
     */
    public static Manufacturer getManufacturer() {
        // Both strings are lowercased so the substring checks below ignore case; for example, a
        // brand of "Redmi" becomes "redmi" and matches the Xiaomi branch.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND.toLowerCase();

        // The checks run in a fixed order and the first match wins, so a device whose manufacturer
        // or brand contains "honor" is reported as HUAWEI and one containing "oneplus" is reported
        // as OPPO. A match in either string is enough.
        if (manufacturer.contains("huawei") || manufacturer.contains("honor") ||
                brand.contains("huawei") || brand.contains("honor")) {
            return Manufacturer.HUAWEI;
        } else if (manufacturer.contains("xiaomi") || manufacturer.contains("redmi") ||
                brand.contains("xiaomi") || brand.contains("redmi")) {
            return Manufacturer.XIAOMI;
        } else if (manufacturer.contains("vivo") || brand.contains("vivo")) {
            return Manufacturer.VIVO;
        } else if (manufacturer.contains("oppo") || manufacturer.contains("oneplus") ||
                brand.contains("oppo") || brand.contains("oneplus")) {
            return Manufacturer.OPPO;
        } else if (manufacturer.contains("samsung") || brand.contains("samsung")) {
            return Manufacturer.SAMSUNG;
        } else if (manufacturer.contains("meizu") || brand.contains("meizu")) {
            return Manufacturer.MEIZU;
        } else if (manufacturer.contains("sony") || brand.contains("sony")) {
            return Manufacturer.SONY;
        } else if (manufacturer.contains("lg") || brand.contains("lg")) {
            return Manufacturer.LG;
        }

        // Reached when neither string contains any of the listed substrings.
        return Manufacturer.UNKNOWN;
    }

    /**
     * 设置状态栏深色模式
     * 针对不同厂商进行适配
     */
    public static void setStatusBarDarkMode(Activity activity) {
        // A null activity is ignored silently rather than logged.
        if (activity == null) return;

        try {
            // Detection is repeated on each call instead of being cached.
            Manufacturer manufacturer = getManufacturer();

            // SONY, LG and UNKNOWN have no case of their own, so they reach the default branch and
            // get only the standard flag.
            switch (manufacturer) {
                case HUAWEI:
                    setHuaweiStatusBarDarkMode(activity, true);
                    break;
                case XIAOMI:
                    setMIUIStatusBarDarkMode(activity, true);
                    break;
                case VIVO:
                    setVivoStatusBarDarkMode(activity, true);
                    break;
                case OPPO:
                    setOppoStatusBarDarkMode(activity, true);
                    break;
                case SAMSUNG:
                    setSamsungStatusBarDarkMode(activity, true);
                    break;
                case MEIZU:
                    setMeizuStatusBarDarkMode(activity, true);
                    break;
                default:
                    setDefaultStatusBarDarkMode(activity, true);
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "设置状态栏深色模式失败: " + e.getMessage());
        }
    }

    /**
     * 设置状态栏浅色模式（默认）
     */
    public static void setStatusBarLightMode(Activity activity) {
        // Same dispatch as setStatusBarDarkMode, but with false, so each helper clears the flag
        // and turns off its vendor hook.
        if (activity == null) return;

        try {
            Manufacturer manufacturer = getManufacturer();

            switch (manufacturer) {
                case HUAWEI:
                    setHuaweiStatusBarDarkMode(activity, false);
                    break;
                case XIAOMI:
                    setMIUIStatusBarDarkMode(activity, false);
                    break;
                case VIVO:
                    setVivoStatusBarDarkMode(activity, false);
                    break;
                case OPPO:
                    setOppoStatusBarDarkMode(activity, false);
                    break;
                case SAMSUNG:
                    setSamsungStatusBarDarkMode(activity, false);
                    break;
                case MEIZU:
                    setMeizuStatusBarDarkMode(activity, false);
                    break;
                default:
                    setDefaultStatusBarDarkMode(activity, false);
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "设置状态栏浅色模式失败: " + e.getMessage());
        }
    }

    /**
     * 华为手机状态栏设置
     */
    private static void setHuaweiStatusBarDarkMode(Activity activity, boolean enable) {
        try {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M). On older versions this block
            // is skipped and only the reflective hook below is tried.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                // The current visibility bits are read first so that only the light-status-bar bit
                // changes and other UI flags stay as they were. For example, with fullscreen flags
                // already set, OR-ing or AND-NOT-ing one bit keeps them.
                int ui = decor.getSystemUiVisibility();
                if (enable) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(ui);
            }

            // 华为特殊处理
            Class<?> windowClass = activity.getWindow().getClass();
            // The inner try keeps a missing class, field or method from reaching the outer catch,
            // so no error is logged on devices without this interface.
            try {
                Class<?> layoutParamsExClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParamsExClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is not used for the lookup.
                int flags = field.getInt(layoutParamsExClass);

                Method method = windowClass.getMethod("setExtraFlags", int.class, int.class);
                // The second argument is the flag value in both cases, and the first is the flag
                // to turn the mode on or 0 to turn it off.
                method.invoke(activity.getWindow(), enable ? flags : 0, flags);
            } catch (Exception e) {
                // 忽略，设备不支持此接口
            }
        } catch (Exception e) {
            // Logged only for failures outside the reflective block, such as getWindow or the
            // decor view throwing.
            Log.e(TAG, "华为状态栏设置失败: " + e.getMessage());
        }
    }

    /**
     * 小米手机状态栏设置
     */
    private static void setMIUIStatusBarDarkMode(Activity activity, boolean enable) {
        try {
            // Android 6.0+ 使用标准Android API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Same standard-flag step as in the Huawei helper. The reflective block that
                // follows looks up the same class, field and method.
                View decor = activity.getWindow().getDecorView();
                int ui = decor.getSystemUiVisibility();
                if (enable) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(ui);
            }

            // MIUI特殊处理
            Class<?> windowClass = activity.getWindow().getClass();
            try {
                Class<?> layoutParamsExClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParamsExClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int flags = field.getInt(layoutParamsExClass);

                Method method = windowClass.getMethod("setExtraFlags", int.class, int.class);
                method.invoke(activity.getWindow(), enable ? flags : 0, flags);
            } catch (Exception e) {
                // 忽略，这不是MIUI设备
            }
        } catch (Exception e) {
            Log.e(TAG, "MIUI状态栏设置失败: " + e.getMessage());
        }
    }

    /**
     * vivo手机状态栏设置
     */
    private static void setVivoStatusBarDarkMode(Activity activity, boolean enable) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                int ui = decor.getSystemUiVisibility();
                if (enable) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(ui);
            }

            // vivo特殊处理
            try {
                // The static method is called with null as the receiver, passing the window and
                // the requested state. Any lookup or invocation failure is swallowed.
                Class<?> clazz = Class.forName("android.util.FtUtil");
                Method m = clazz.getMethod("setStatusBarDarkIcon", Window.class, boolean.class);
                m.invoke(null, activity.getWindow(), enable);
            } catch (Exception e) {
                // 忽略，这不是vivo设备
            }
        } catch (Exception e) {
            Log.e(TAG, "vivo状态栏设置失败: " + e.getMessage());
        }
    }

    /**
     * OPPO手机状态栏设置
     */
    private static void setOppoStatusBarDarkMode(Activity activity, boolean enable) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                int ui = decor.getSystemUiVisibility();
                if (enable) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(ui);
            }

            // OPPO特殊处理
            try {
                // Same static-call pattern as the vivo helper, with a different class name.
                Class<?> clazz = Class.forName("com.oneplus.sdk.utils.OpUtils");
                Method m = clazz.getMethod("setStatusBarDarkIcon", Window.class, boolean.class);
                m.invoke(null, activity.getWindow(), enable);
            } catch (Exception e) {
                // 忽略，这不是OPPO设备
            }
        } catch (Exception e) {
            Log.e(TAG, "OPPO状态栏设置失败: " + e.getMessage());
        }
    }

    /**
     * 三星手机状态栏设置
     */
    private static void setSamsungStatusBarDarkMode(Activity activity, boolean enable) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                int ui = decor.getSystemUiVisibility();
                if (enable) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(ui);
            }

            // 三星特殊处理
            try {
                // Same static-call pattern again. If the class or method is absent, only the
                // standard flag from above has taken effect.
                Class<?> rune = Class.forName("com.samsung.android.rune.CoreRune");
                Method m = rune.getMethod("setStatusBarDarkIcon", Window.class, boolean.class);
                m.invoke(null, activity.getWindow(), enable);
            } catch (Exception e) {
                // 忽略，这不是三星设备
            }
        } catch (Exception e) {
            Log.e(TAG, "三星状态栏设置失败: " + e.getMessage());
        }
    }

    /**
     * 魅族手机状态栏设置
     */
    private static void setMeizuStatusBarDarkMode(Activity activity, boolean enable) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                int ui = decor.getSystemUiVisibility();
                if (enable) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(ui);
            }

            // 魅族特殊处理
            try {
                // getAttributes returns the window's LayoutParams. The extra field is edited on
                // that object and written back below.
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                // setAccessible lets the reflective reads and writes work even if these declared
                // fields are not public.
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The dark-icon flag is static, hence getInt(null). meizuFlags is an instance
                // field, so it is read from params.
                int value = darkFlag.getInt(null);
                int flags = meizuFlags.getInt(params);
                // Read-modify-write on meizuFlags changes only the dark-icon bit. For example,
                // with flags = 0b100 and value = 0b001, enabling gives 0b101 and disabling gives
                // 0b100.
                if (enable) {
                    flags |= value;
                } else {
                    flags &= ~value;
                }
                meizuFlags.setInt(params, flags);
                // The edited params must be passed to setAttributes for the window to apply the
                // new flags.
                activity.getWindow().setAttributes(params);
            } catch (Exception e) {
                // 忽略，这不是魅族设备
            }
        } catch (Exception e) {
            Log.e(TAG, "魅族状态栏设置失败: " + e.getMessage());
        }
    }

    /**
     * 默认状态栏设置
     */
    private static void setDefaultStatusBarDarkMode(Activity activity, boolean enable) {
        // Fallback for SONY, LG and UNKNOWN. Below API 23 it does nothing.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                int ui = decor.getSystemUiVisibility();
                if (enable) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(ui);
            }
        } catch (Exception e) {
            Log.e(TAG, "默认状态栏设置失败: " + e.getMessage());
        }
    }

    /**
     * 获取厂商信息
     */
    public static String getManufacturerInfo() {
        Manufacturer manufacturer = getManufacturer();
        // Builds a newline-separated report. The first line is the detected enum name, followed by
        // the raw Build values, which are not lowercased here.
        return "厂商: " + manufacturer.name() +
                "\n制造商: " + Build.MANUFACTURER +
                "\n品牌: " + Build.BRAND +
                "\n型号: " + Build.MODEL +
                "\nAndroid版本: " + Build.VERSION.RELEASE +
                "\nAPI级别: " + Build.VERSION.SDK_INT;
    }

    /**
     * 是否需要特殊处理
     */
    public static boolean needsSpecialHandling() {
        Manufacturer manufacturer = getManufacturer();
        // True only for the six vendors that have a dedicated helper: HUAWEI, XIAOMI, VIVO, OPPO,
        // SAMSUNG and MEIZU. SONY, LG and UNKNOWN all use the default branch of the setters.
        return manufacturer != Manufacturer.UNKNOWN &&
                manufacturer != Manufacturer.SONY &&
                manufacturer != Manufacturer.LG;
    }
}
