/*
 * Adjusts an Activity's status bar in three ways: setting a colour through BarUtils, making the
 * bar transparent with content drawn behind it, and switching its icons to dark.
 * setImmersiveStatusBar picks the dark-icon route. On API 23+ it uses the standard
 * light-status-bar flag. Below that it checks OSUtils for MIUI, then Flyme, and dispatches through
 * setStatusBarFontIconDark to a reflection helper. Both reflection helpers catch every exception
 * and only print the trace, so a missing hidden field, class or method leaves the bar unchanged.
 */
package com.welvovel.hellohi.funtion.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IntDef;

import com.blankj.utilcode.util.BarUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏工具（适配 MIUI、FlyMe 及 Android M+）
 */
public class StatusBarUtils {

    /** 手机型号类型 */
    @ViewType
    public static final int TYPE_MIUI = 0;
    public static final int TYPE_FLYME = 1;
    public static final int TYPE_M = 3;

    @IntDef({TYPE_MIUI, TYPE_FLYME, TYPE_M})
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewType {
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity Activity
     * @param color    颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        BarUtils.setStatusBarColor(activity, color);
    }

    /**
     * 设置透明状态栏
     *
     * @param activity Activity
     */
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor only shows when FLAG_TRANSLUCENT_STATUS is cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, hence the flag changes around the
            // transparent colour.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets content lay out behind the status bar; LAYOUT_STABLE keeps the insets fixed as
            // system bars show or hide.
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 only the translucent flag is available, so the bar is
            // semi-transparent rather than clear; below API 19 nothing changes.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置沉浸式状态栏
     *
     * @param activity   Activity
     * @param isFontIcon 状态栏字体是否为深色
     */
    public static void setImmersiveStatusBar(Activity activity, boolean isFontIcon) {
        // When isFontIcon is false the method does nothing, and no branch here switches the icons
        // back to light.
        if (isFontIcon) {
            // The API check comes before the ROM checks, so a MIUI device on API 23 takes the
            // standard flag path, not the MIUI one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setStatusBarFontIconDark(activity, TYPE_M);
            } else {
                // Below API 23, MIUI is tested before Flyme; if neither matches, the icons stay as
                // they are.
                if (OSUtils.isMiui()) {
                    setStatusBarFontIconDark(activity, TYPE_MIUI);
                } else if (OSUtils.isFlyme()) {
                    setStatusBarFontIconDark(activity, TYPE_FLYME);
                }
            }
        }
    }

    /**
     * 设置状态栏字体图标为深色（适用于 MIUI、FlyMe 或 Android M+）
     *
     * @param activity 当前 Activity
     * @param type     0：MIUI，1：FlyMe，3：Android M+
     */
    public static void setStatusBarFontIconDark(Activity activity, @ViewType int type) {
        // An int other than the three constants matches no case and nothing happens; both ROM
        // helpers are called with dark set to true here.
        switch (type) {
            case TYPE_MIUI:
                setMiuiUI(activity, true);
                break;
            case TYPE_FLYME:
                setFlymeUI(activity, true);
                break;
            case TYPE_M:
                setCommonUI(activity);
                break;
        }
    }

    /**
     * 设置 Android M+ 的状态栏字体为深色
     *
     * @param activity Activity
     */
    public static void setCommonUI(Activity activity) {
        // Repeats the API 23 guard so that a direct call on an older device does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // setSystemUiVisibility replaces the whole flag set, so flags set earlier, such as
            // LAYOUT_STABLE from setTranslucentStatus, are dropped and only these two remain.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 设置 FlyMe 的状态栏字体为深色
     *
     * @param activity 当前 Activity
     * @param dark     是否深色
     */
    public static void setFlymeUI(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();

            // Both members are looked up by name on LayoutParams; if either is absent,
            // getDeclaredField throws and the catch below ends the call before anything changes.
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            meizuFlags.setAccessible(true);
            meizuFlagsField.setAccessible(true);

            // The constant is static, so no instance is passed; the flags field is read from this
            // window's own params.
            int value = meizuFlags.getInt(null);
            int originalFlags = meizuFlagsField.getInt(lp);

            // Only the dark-icon bit changes and the other bits are kept: with a flag of 4 and
            // existing flags of 1, dark gives 5 and light gives 1.
            if (dark) {
                meizuFlagsField.setInt(lp, originalFlags | value);
            } else {
                meizuFlagsField.setInt(lp, originalFlags & ~value);
            }
            // The modified params object takes effect only once it is written back to the window.
            window.setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 MIUI 的状态栏字体为深色
     *
     * @param activity 当前 Activity
     * @param dark     是否深色
     */
    public static void setMiuiUI(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            Class<?> clazz = activity.getWindow().getClass();
            // The MIUI params class is loaded by name; where it does not exist, Class.forName
            // throws and the catch ends the call.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);

            // setExtraFlags is found by reflection on the window's runtime class, because the code
            // calls it without a compile-time type that declares it.
            Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
            // Both calls pass darkModeFlag as the second argument and differ only in the first:
            // the flag itself for dark, 0 otherwise.
            if (dark) {
                method.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                method.invoke(window, 0, darkModeFlag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
