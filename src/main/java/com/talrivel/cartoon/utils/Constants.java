package com.talrivel.cartoon.utils;

import android.content.Context;

public class Constants {

    /**
     * dp to pixels for the context's screen density, rounded to the nearest pixel: 10 dp at
     * density 3 gives 30.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }
}
