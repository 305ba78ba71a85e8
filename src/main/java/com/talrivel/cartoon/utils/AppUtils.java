/*
 * Reads two manifest meta-data strings through one shared lookup, and tells device makers apart by
 * Build.MANUFACTURER compared without regard to case. Both channel getters end in getMetaData, so
 * neither ever returns null.
 */
package com.talrivel.cartoon.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 渠道与机型
 */
public class AppUtils {

    /**
     * 友盟渠道（清单 meta-data UMENG_CHANNEL）
     */
    public static String getChannel(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    /**
     * 应用市场渠道（清单 meta-data MAT_CHANNEL）
     */
    public static String getMATChannel(Context context) {
        return getMetaData(context, "MAT_CHANNEL");
    }

    public static boolean isHuaWei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isViVo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String value = info.metaData == null ? null : info.metaData.getString(key);
            // Empty string, not null, when the bundle is absent, the key is missing, the value is
            // not stored as a String, or the package lookup fails.
            return value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
