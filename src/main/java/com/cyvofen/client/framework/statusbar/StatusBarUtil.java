/*
 * Adjusts an Activity window's status bar and navigation bar: a translucent or tinted status bar,
 * fullscreen on and off, fully transparent system bars, dark status-bar icons and the status-bar
 * height. Tinting goes through one static StatusBarTint kept across calls, so setColor must run
 * before setFullScreen can hide or show the tint. setStatusBarDarkMode tries the dark-icon
 * approaches in a fixed order and returns a code for the one that worked. applyDarkMode and
 * clearDarkMode take that code later to redo or undo the same approach.
 */
package com.cyvofen.client.framework.statusbar;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cyvofen.client.framework.log.Logger2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {
    public static final String TAG = "StatusBarUtil";

    /**
     * 仅使状态栏透明
     * @param activity
     */
    public static void setTranslucent(Activity activity) {
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Shared by every Activity passed to setColor, and replaced on each setColor call.
     * setFullScreen therefore acts on the tint from the most recent setColor call, and the field
     * stays null until the first one.
     */
    private static StatusBarTint statusBarTint;

    /**
     * 设置状态栏颜色
     * @param color 颜色值
     */
    public static void setColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucent(activity);
            ViewGroup mContentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null && Build.VERSION.SDK_INT >= 14) {
                // 注意不是设置 ContentView 的 FitsSystemWindows, 而是设置 ContentView 的第一个子 View . 使LinearLayout等根布局可延伸至状态栏
                // 这步是关键 , 使ContentView中内容不再覆盖状态栏
                mChildView.setFitsSystemWindows(true);
            }
            // setTranslucent has already run, so the tint is created for a window whose status bar
            // is translucent.
            statusBarTint = new StatusBarTint(activity);
            statusBarTint.setTintEnabled(true);
            statusBarTint.setTintColor(color);
        }
    }

    /**
     * 全屏
     * @param activity
     * @param isFullScreen
     */
    public static void setFullScreen(Activity activity, boolean isFullScreen) {
        ViewGroup mContentView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);

        if (isFullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Without an earlier setColor call statusBarTint is null, and only the window flag
        // changes. Entering fullscreen disables the tint and leaving it enables the tint again.
        if (mChildView != null && Build.VERSION.SDK_INT >= 14 && statusBarTint != null) {
            if (isFullScreen) {
                statusBarTint.setTintEnabled(false);
            } else {
                statusBarTint.setTintEnabled(true);
            }
        }
    }

    /**
     * 设置状态栏,导航栏透明
     * @param activity
     * @param enable
     */
    public static void setSystemBarsTransparent(Activity activity, boolean enable) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            if (enable) {
                // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                // added, because the window applies the bar colours set below only when it draws
                // the bar backgrounds itself.
                window.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION |
                                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Layout extends under both bars and the navigation bar is hidden. With
                // IMMERSIVE_STICKY, a swipe shows the navigation bar only temporarily.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                window.setNavigationBarColor(Color.TRANSPARENT);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // Disabling resets only the visibility flags; the window flags and transparent
                // colours set when enabling stay in place.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * Returns which approach was applied: 1 for the Xiaomi path, 3 for the platform
     * light-status-bar flag, 2 for Meizu, and 0 when none was. API 23 and above always returns 3
     * once the Xiaomi path fails, so Meizu is only tried below API 23. For example, a Xiaomi
     * device on API 24 returns 1 through setLightStatusFlag.
     */
    public static int setStatusBarDarkMode(Activity activity, boolean enable) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (setXiaomiDarkMode(activity.getWindow(), enable)) {
                return 1;
            }
            if (Build.VERSION.SDK_INT >= 23) {
                View decorView = activity.getWindow().getDecorView();
                int systemUiVisibility = decorView.getSystemUiVisibility();
                int ui;
                if (enable) {
                    ui = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui = systemUiVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                if (ui != systemUiVisibility) {
                    decorView.setSystemUiVisibility(ui);
                }
                return 3;
            }
            if (setMeizuDarkIcon(activity.getWindow(), enable)) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Reads a bit mask from MEIZU_FLAG_DARK_STATUS_BAR_ICON and sets or clears it in the
     * meizuFlags field of the window attributes, finding both fields by reflection. If either
     * field is absent, the exception is swallowed and false is returned. True means the attributes
     * were written back.
     */
    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }



    /**
     * 修改MIUI状态栏深色模式
     */
    public static boolean setXiaomiDarkMode(Window window, boolean darkmode) {
        // The manufacturer test is a case-insensitive substring match. From API 23 the platform
        // visibility flag is used even on these devices; below that, the extra-flag API is called
        // by reflection.
        if (!Build.MANUFACTURER.toLowerCase().contains("xiaomi")) {
            return false;
        } else {
            return Build.VERSION.SDK_INT >= 23 ? setLightStatusFlag(window, darkmode) : setMiuiLegacyDarkMode(window, darkmode);
        }
    }

    private static boolean setMiuiLegacyDarkMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();

            try {
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                if (darkmode) {
                    // The second argument is always the flag. The first is the flag to turn dark
                    // mode on and 0 to turn it off.
                    extraFlagField.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                } else {
                    extraFlagField.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(darkModeFlag)});
                }

                result = true;
            } catch (Exception e) {
            }
        }

        return result;
    }


    private static boolean setLightStatusFlag(Window window, boolean isDark) {
        boolean result = false;

        try {
            int vis;
            if (isDark) {
                // -8193 is the bitwise complement of 8192, so the else branch clears exactly the
                // bit this branch sets and leaves every other visibility flag unchanged.
                vis = window.getDecorView().getSystemUiVisibility() | 8192;
                window.getDecorView().setSystemUiVisibility(vis);
            } else {
                vis = window.getDecorView().getSystemUiVisibility() & -8193;
                window.getDecorView().setSystemUiVisibility(vis);
            }

            result = true;
        } catch (Exception e) {
            Logger2.error(TAG, "", e);
        }

        return result;
    }

    /**
     * opt is a code returned by setStatusBarDarkMode, and any other value, including 0, does
     * nothing. Code 1 goes through setXiaomiDarkMode again, so it depends on the same manufacturer
     * and API checks.
     */
    public static void applyDarkMode(Activity activity, int opt) {
        if (opt == 1) {
            setXiaomiDarkMode(activity.getWindow(), true);
        } else if (opt == 2) {
            setMeizuDarkIcon(activity.getWindow(), true);
        } else if (opt == 3) {
            View decorView = activity.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            int ui = systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (ui != systemUiVisibility) {
                decorView.setSystemUiVisibility(ui);
            }
        }
    }

    public static void clearDarkMode(Activity activity, int opt) {
        if (opt == 1) {
            setXiaomiDarkMode(activity.getWindow(), false);
        } else if (opt == 2) {
            setMeizuDarkIcon(activity.getWindow(), false);
        } else if (opt == 3) {
            View decorView = activity.getWindow().getDecorView();
            // Unlike code 3 in applyDarkMode, this clears every visibility flag and not only the
            // light-status-bar bit, so layout or fullscreen flags set elsewhere are reset too.
            decorView.setSystemUiVisibility(0);
        }
    }

    /**
     * 获取状态栏高度
     *
     * @param activity
     * @return 状态栏高度(px)
     */
    public static int getStatusBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // The framework dimension is looked up by name at run time, and the size is returned in
        // pixels for this device's density.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Logger2.debug("", "%d", height);
        return height;
    }
}
