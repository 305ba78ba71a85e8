/*
 * Glide calls transform with the fetched bitmap, which is blurred at its own width and height, so
 * outWidth and outHeight play no part. blurBitmap copies the picture into a mutable ARGB_8888
 * bitmap and runs three rounds of a row pass then a column pass, with two int arrays trading roles
 * as input and output. equals, hashCode and updateDiskCacheKey depend only on radius, so Glide
 * treats two instances with the same radius as one cache entry.
 */
package com.talrivel.cartoon.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Blurs a picture (a Glide transformation, or directly through blurBitmap). The blur is three box
 * passes each way, close to a Gaussian blur of the given radius in pixels (at most 25).
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.talrivel.cartoon.utils.BlurTransformation";

    private final Context context;
    private final float radius;

    public BlurTransformation(Context context, float radius) {
        this.context = context.getApplicationContext();
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return blurBitmap(context, toTransform, radius, toTransform.getWidth(), toTransform.getHeight());
    }

    /**
     * A new bitmap of width x height holding the blurred picture; the source is left as it is.
     */
    public Bitmap blurBitmap(Context context, Bitmap source, float blurRadius, int width, int height) {
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        Bitmap out = scaled.copy(Bitmap.Config.ARGB_8888, true);
        // Radius rounded and clamped to 1..25: 0.3 becomes 1, 7.6 becomes 8, 40 becomes 25.
        int r = Math.max(1, Math.min(25, Math.round(blurRadius)));
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            // The row pass reads pixels and writes buffer, and the column pass reads buffer back
            // into pixels, so after each round pixels holds the result and setPixels below sees
            // all six passes.
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    /**
     * One box pass along rows (horizontal) or columns, each pixel the mean of the 2r+1 pixels
     * around it; edges repeat the border pixel.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = horizontal ? line * width : line;
            // Running channel sums for the window centred on index 0; with r = 1 they start as
            // in[0] + in[0] + in[1], the index -1 clamped to 0.
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = in[base + clamp(i, length) * step];
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each mean: alphas 255, 255 and 254 sum to 764, and
                // 764 / 3 gives 254. Each channel stays in 0..255, so the shifted fields never
                // overlap.
                out[base + i * step] = ((a / window) << 24) | ((red / window) << 16) | ((green / window) << 8) | (blue / window);
                // Slides the window one step: the pixel entering at i + r + 1 is added and the one
                // leaving at i - r is removed, so each output costs the same work whatever the
                // radius.
                int add = in[base + clamp(i + r + 1, length) * step];
                int remove = in[base + clamp(i - r, length) * step];
                a += (add >>> 24) - (remove >>> 24);
                red += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                blue += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + (int) (radius * 1000);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
