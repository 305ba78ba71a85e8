package com.talrivel.cartoon.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2pix(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2pix(Context context, int dpValue) {
        return dip2pix(context, (float) dpValue);
    }

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * Height of the screen in pixels (the app's display area, without the navigation bar).
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
