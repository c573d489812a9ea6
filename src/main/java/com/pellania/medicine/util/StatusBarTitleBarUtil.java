/*
 * Applies status-bar and action-bar styling to an Activity's window. The public setUnified* entry
 * points return early on a null Activity and wrap their work in catch blocks. They then take one
 * of two private paths. The colored path uses setStatusBarColor, which darkens the color through
 * calculateStatusColor before giving it to the window, and may also set an ActionBar background.
 * The transparent path runs transparentStatusBar and then setRootView. The titled transparent
 * variant also finds a title bar, by id or by a depth-first search of the content view, and flags
 * it to fit system windows. No state is kept between calls, since each call rewrites window flags
 * directly.
 */
package com.pellania.medicine.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pellania.medicine.R;

/**
 * 
 * 状态栏和标题栏设置工具类
 * 
 */
public class StatusBarTitleBarUtil {
    
    /**
     * Amount, out of 255, by which calculateStatusColor darkens every color passed to the
     * two-argument setStatusBarColor. Both setUnifiedColor and the deprecated setColor reach the
     * window through it, so the status bar is drawn darker than the requested color. With 112,
     * each channel is scaled by 143/255, so white becomes 0xFF8F8F8F.
     */
    private static final int DEFAULT_STATUS_BAR_ALPHA = 112;
    
    /**
     * Id set on the placeholder built by createStatusBarView, so that view can later be located
     * with findViewById.
     */
    private static final int FAKE_STATUS_BAR_VIEW_ID = R.id.statusbarutil_fake_status_bar_view;
    
    /**
     * 统一设置：状态栏和标题栏背景色
     * @param activity 当前Activity对象
     * @param backgroundColor 背景色
     */
    public static void setUnifiedColor(Activity activity, int backgroundColor) {
        // A null Activity makes the call a no-op instead of throwing.
        if (activity == null) {
            return;
        }
        
        // The status bar is set before the ActionBar, and an exception in either step is caught
        // here. A failure in the ActionBar step therefore leaves the status bar already changed.
        try {
            // 设置状态栏颜色
            setStatusBarColor(activity, backgroundColor);
            
            // 设置标题栏颜色（ActionBar背景色）
            if (activity.getActionBar() != null) {
                // Only the framework ActionBar is touched; when getActionBar returns null, only
                // the status bar changes. Unlike the status bar, this background gets the color
                // without the darkening step.
                activity.getActionBar().setBackgroundDrawable(new ColorDrawable(backgroundColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 统一设置：状态栏和标题栏使用主题色（蓝色）
     * @param activity 当前Activity对象
     */
    public static void setUnifiedThemeColor(Activity activity) {
        if (activity == null) {
            return;
        }
        
        try {
            // 使用主题色（蓝色 #0033FF）
            int themeColor;
            // The color resource lookup has its own guard, so a missing or invalid resource still
            // produces the fixed blue instead of skipping the styling.
            try {
                themeColor = ContextCompat.getColor(activity, R.color.blue);
            } catch (Exception e) {
                // 如果获取颜色失败，使用默认蓝色
                themeColor = Color.parseColor("#0033FF");
            }
            setUnifiedColor(activity, themeColor);
        } catch (Exception e) {
            // 如果获取颜色失败，使用默认蓝色
            setUnifiedColor(activity, Color.parseColor("#0033FF"));
        }
    }
    
    /**
     * 统一设置：状态栏和标题栏背景为白色
     * @param activity 当前Activity对象
     */
    public static void setUnifiedWhite(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // The color is applied before the text-mode call. setUnifiedBlue and
            // setUnifiedColorWithTextMode use the same order.
            setUnifiedColor(activity, Color.WHITE);
            ManufacturerCompatUtil.setStatusBarDarkMode(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 统一设置：状态栏和标题栏背景为蓝色
     * @param activity 当前Activity对象
     */
    public static void setUnifiedBlue(Activity activity) {
        if (activity == null) {
            return;
        }
        
        // If the resource lookup throws, the catch paints the fallback blue but does not call
        // setStatusBarLightMode, so the text mode stays as it was on that path.
        try {
            // 获取主题色（蓝色 #0033FF）
            int themeBlue = ContextCompat.getColor(activity, R.color.blue);
            
            setUnifiedColor(activity, themeBlue);
            ManufacturerCompatUtil.setStatusBarLightMode(activity);
        } catch (Exception e) {
            // 如果获取颜色失败，使用默认蓝色
            setUnifiedColor(activity, Color.parseColor("#0033FF"));
        }
    }
    
    /**
     * 统一设置：状态栏和标题栏透明（用于登录等全屏页面）
     * @param activity 当前Activity对象
     */
    public static void setUnifiedTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        
        try {
            // 设置状态栏透明
            setStatusBarTransparent(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 统一设置：状态栏透明
     * @param activity 当前Activity对象
     * @param showTitleBar 未使用
     */
    public static void setUnifiedTransparent(Activity activity, boolean showTitleBar) {
        if (activity == null) {
            return;
        }
        
        // The boolean argument has no effect, so this overload behaves exactly like the
        // one-argument setUnifiedTransparent.
        try {
            setStatusBarTransparent(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 统一设置：状态栏透明，标题栏添加状态栏高度边距
     * 适用于需要标题栏的场景
     * @param activity 当前Activity对象
     * @param titleBarId 标题栏ID（如果为0则自动查找）
     */
    public static void setUnifiedTransparentWithTitleBar(Activity activity, int titleBarId) {
        if (activity == null) {
            return;
        }
        
        // The window is switched to transparent, layout-fullscreen mode before the title bar is
        // flagged, so the title bar sits in a window whose content already extends under the
        // status bar. If no title bar is found, the window is still left transparent.
        try {
            // 1. 设置状态栏透明可见
            setStatusBarTransparent(activity);
            
            // 2. 为标题栏添加状态栏高度的顶部边距
            addStatusBarMarginToTitleBar(activity, titleBarId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 智能统一设置：状态栏透明可见
     * @param activity 当前Activity对象
     */
    public static void setUnifiedTransparentSmart(Activity activity) {
        if (activity == null) {
            return;
        }
        
        try {
            // Delegates unchanged to the one-argument setUnifiedTransparent; no further detection
            // happens here.
            setUnifiedTransparent(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 统一设置：状态栏和标题栏颜色 + 文字颜色
     * @param activity 当前Activity对象
     * @param backgroundColor 背景色
     * @param isDarkText 是否深色文字（true为深色文字，false为浅色文字）
     */
    public static void setUnifiedColorWithTextMode(Activity activity, int backgroundColor, boolean isDarkText) {
        if (activity == null) {
            return;
        }
        
        // The color is set first in both cases; isDarkText true is paired with
        // setStatusBarDarkMode and false with setStatusBarLightMode.
        try {
            // 设置颜色
            setUnifiedColor(activity, backgroundColor);
            
            // 设置文字颜色模式
            if (isDarkText) {
                ManufacturerCompatUtil.setStatusBarDarkMode(activity);
            } else {
                ManufacturerCompatUtil.setStatusBarLightMode(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 设置状态栏颜色
     */
    private static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }
    
    /**
     * 设置状态栏颜色（带透明度）
     */
    private static void setStatusBarColor(Activity activity, int color, int statusBarAlpha) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared for
        // Window.setStatusBarColor to take effect. While the translucent flag stays on, the system
        // draws its own scrim instead of this color.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }
    
    /**
     * 设置状态栏透明可见（保留系统控件显示）
     * @param activity 当前Activity对象
     */
    private static void setStatusBarTransparent(Activity activity) {
        // 设置状态栏透明可见，不设置 FLAG_FULLSCREEN，让系统控件正常显示
        transparentStatusBar(activity);
        
        // 调整根布局子视图的 fitsSystemWindows / clipToPadding
        setRootView(activity);
    }
    
    /**
     * 设置状态栏透明
     */
    private static void setStatusBarTransparentWithPadding(Activity activity) {
        transparentStatusBar(activity);
        setRootView(activity);
    }
    
    /**
     * 使状态栏透明
     * 状态栏透明可见，系统控件（状态栏、导航栏）正常显示
     */
    private static void transparentStatusBar(Activity activity) {
        // Uses the same flag pair as setStatusBarColor so the transparent color is honored, and
        // also makes the navigation bar translucent. The setSystemUiVisibility call below replaces
        // the decor view's whole flag set, so flags set earlier, such as a light status bar, are
        // dropped. LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps
        // the reported insets steady.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        
        // 设置状态栏颜色为透明
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        
        // 让内容布局延伸到状态栏区域
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // 不添加 SYSTEM_UI_FLAG_FULLSCREEN，让系统控件正常显示
        );
    }
    
    /**
     * 设置根布局参数，让内容（如背景图片）占满全屏
     */
    private static void setRootView(Activity activity) {
        // Only direct children of android.R.id.content are adjusted, and only those that are
        // ViewGroups; deeper views and plain View children keep their settings. If no content has
        // been set yet, the loop does nothing.
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        int count = rootView.getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = rootView.getChildAt(i);
            if (childView instanceof ViewGroup) {
                // 不设置 setFitsSystemWindows(true)，因为这会让内容自动留出空间
                // 但我们需要让背景图片占满全屏，所以不设置此属性
                // 让系统控件（状态栏、导航栏）自然显示在顶部和底部
                childView.setFitsSystemWindows(false);
                ((ViewGroup) childView).setClipToPadding(true);
            }
        }
    }
    
    /**
     * 为标题栏添加状态栏高度的顶部边距
     * @param activity 当前Activity对象
     * @param titleBarId 标题栏ID，如果为0则自动查找
     */
    private static void addStatusBarMarginToTitleBar(Activity activity, int titleBarId) {
        View titleBar = null;
        
        // A non-zero id is looked up directly with no fallback search, so an id that matches
        // nothing leaves every view untouched. Only 0 triggers the depth-first search.
        if (titleBarId != 0) {
            // 使用指定的ID
            titleBar = activity.findViewById(titleBarId);
        } else {
            // 自动查找标题栏（通过布局中的常见标识）
            titleBar = findTitleBarView(activity);
        }
        
        // When nothing is found, the method returns silently and no view is changed.
        if (titleBar != null) {
            // 使用 FITS_SYSTEM_WINDOWS 标志，让系统自动为标题栏添加状态栏高度的顶部边距
            titleBar.setFitsSystemWindows(true);
        }
    }
    
    /**
     * 自动查找标题栏视图
     * 通过布局中的常见标识来查找
     */
    private static View findTitleBarView(Activity activity) {
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        return findTitleBarViewRecursive(rootView);
    }
    
    /**
     * 递归查找标题栏视图
     */
    private static View findTitleBarViewRecursive(ViewGroup parent) {
        // The search is depth-first and pre-order. Each child is tested in turn by id
        // R.id.title_bar, by a tag whose toString is "title_bar" or "toolbar", and by a simple
        // class name containing "toolbar" or "titlebar" in any case; only after that is it
        // descended into. The first hit wins, and the starting parent itself is never tested.
        // Example: a LinearLayout holding a FrameLayout that wraps a MaterialToolbar returns the
        // MaterialToolbar, because "materialtoolbar" contains "toolbar".
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            
            // 通过ID查找（常见的标题栏ID）
            if (child.getId() == R.id.title_bar) {
                return child;
            }
            
            // 通过tag查找
            Object tag = child.getTag();
            if (tag != null && ("title_bar".equals(tag.toString()) || "toolbar".equals(tag.toString()))) {
                return child;
            }
            
            // 通过类名查找（如 Toolbar）
            String className = child.getClass().getSimpleName();
            // A container whose class name includes these words, such as CustomTitleBarLayout,
            // matches too and is returned before its children are examined.
            if (className.toLowerCase().contains("toolbar") || className.toLowerCase().contains("titlebar")) {
                return child;
            }
            
            // 递归查找子视图
            if (child instanceof ViewGroup) {
                View result = findTitleBarViewRecursive((ViewGroup) child);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }
    
    /**
     * 生成与状态栏等高的占位视图
     */
    private static View createStatusBarView(Activity activity, int color, int statusBarAlpha) {
        // The height comes from getStatusBarHeight and is applied as LinearLayout params, and the
        // background receives the same darkening as the real status bar.
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams statusBarParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)
        );
        statusBarView.setLayoutParams(statusBarParams);
        statusBarView.setBackgroundColor(calculateStatusColor(color, statusBarAlpha));
        statusBarView.setId(FAKE_STATUS_BAR_VIEW_ID);
        return statusBarView;
    }
    
    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight(Activity activity) {
        // 获得状态栏高度
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                                                               "dimen", "android");
        // getIdentifier returns 0 when the platform dimen is absent, in which case the height is 0
        // rather than an exception.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
    
    /**
     * 设置状态栏颜色（兼容方法）
     */
    @Deprecated
    public static void setColor(Activity activity, int color) {
        // Unlike the setUnified* methods, this method and setTransparent have no null check and no
        // catch, so a null Activity or a window error reaches the caller.
        setStatusBarColor(activity, color);
    }
    
    /**
     * 使状态栏透明（兼容方法）
     */
    @Deprecated
    public static void setTransparent(Activity activity) {
        setStatusBarTransparent(activity);
    }
    
    /**
     * 计算状态栏颜色
     * @param color 颜色值
     * @param alpha 透明度值
     * @return 最终的状态栏颜色值
     */
    private static int calculateStatusColor(int color, int alpha) {
        // Alpha 0 returns the input unchanged, including its own alpha byte. Any other alpha gives
        // a fully opaque result that discards the input's alpha byte.
        if (alpha == 0) {
            return color;
        }
        // Each channel is multiplied by 1 - alpha/255 and rounded half up, which darkens it toward
        // black. Example with alpha 112 and white: a = 143/255, and 255 * a + 0.5 is about 143.5,
        // which casts to 143, giving 0xFF8F8F8F.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
