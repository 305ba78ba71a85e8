package com.talrivel.cartoon.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtil {

    /**
     * Shows a picture given as a url (String) or a drawable resource id (Integer).
     */
    public static void displayImage(Context context, Object url, ImageView imageView) {
        displayImage(context, url, imageView, 0);
    }

    /**
     * placeholder is a drawable resource shown while loading and on failure; 0 shows none.
     */
    public static void displayImage(Context context, Object url, ImageView imageView, int placeholder) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        if (url instanceof Integer) {
            Glide.with(context).load((Integer) url).apply(options).into(imageView);
        } else {
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }
}
