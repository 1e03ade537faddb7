/*
 * Checks whether the device sets the ro.miui.ui.version.name system property, and whether
 * Build.DISPLAY contains flyme in any case.
 */
package com.welvovel.hellohi.funtion.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * 判断手机厂商系统（MIUI、Flyme）
 */
public class OSUtils {
    private OSUtils() {
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is reached by reflection; any failure gives null, so isMiui returns
            // false.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            return (String) clazz.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
