package com.talrivel.cartoon.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in dp, the unit the ad slots take for their accepted size.
 */
public class UIUtils {

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    public static float getHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels / dm.density;
    }
}
