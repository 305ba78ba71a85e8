/*
 * Collects everything the crop screen needs in one Bundle: of() stores the source and destination
 * uris, withOptions merges an Options bundle, and start copies that bundle into the intent, adds
 * tag and pic, and launches CropActivity for a result. The EXTRA_ strings are the keys under which
 * these values travel as intent extras. Options only fills its own bundle and never writes the
 * input or output keys, so merging it cannot replace the uris.
 */
package com.talrivel.cartoon.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.talrivel.cartoon.ui.activity.CropActivity;

/**
 * 裁剪：UCrops.of(原图, 输出文件).withOptions(选项).start(...) 打开裁剪页 CropActivity。
 * 裁剪页把裁好的图写到输出文件，结果 Intent 里带回它的 Uri（EXTRA_OUTPUT_URI），然后进入下一步。
 */
public class UCrops {
    public static final String EXTRA_INPUT_URI = "com.talrivel.cartoon.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.talrivel.cartoon.OutputUri";
    public static final String EXTRA_TAG = "com.talrivel.cartoon.CropTag";
    public static final String EXTRA_PIC = "com.talrivel.cartoon.CropPic";

    public static final String EXTRA_MAX_SCALE_MULTIPLIER = "com.talrivel.cartoon.MaxScaleMultiplier";
    public static final String EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION = "com.talrivel.cartoon.ImageToCropBoundsAnimDuration";
    public static final String EXTRA_SHOW_CROP_FRAME = "com.talrivel.cartoon.ShowCropFrame";
    public static final String EXTRA_CROP_GRID_STROKE_WIDTH = "com.talrivel.cartoon.CropGridStrokeWidth";
    public static final String EXTRA_HIDE_BOTTOM_CONTROLS = "com.talrivel.cartoon.HideBottomControls";
    public static final String EXTRA_CROP_GRID_COLOR = "com.talrivel.cartoon.CropGridColor";
    public static final String EXTRA_CROP_GRID_COLUMN_COUNT = "com.talrivel.cartoon.CropGridColumnCount";
    public static final String EXTRA_CROP_GRID_ROW_COUNT = "com.talrivel.cartoon.CropGridRowCount";

    /**
     * The intent and bundle live as long as this builder; start reuses the same intent on each
     * call, putting the current bundle's entries into it again.
     */
    private final Intent mCropIntent = new Intent();
    private final Bundle mCropOptionsBundle = new Bundle();

    public static UCrops of(@NonNull Uri source, @NonNull Uri destination) {
        return new UCrops(source, destination);
    }

    private UCrops(@NonNull Uri source, @NonNull Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public UCrops withOptions(@NonNull Options options) {
        // putAll copies the options' entries as they are at this moment: setters called on Options
        // afterwards don't reach this builder, and on a second withOptions the later value wins
        // for each key.
        mCropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    /**
     * 打开裁剪页
     *
     * @param tag         调用方的标记，随结果带回
     * @param pic         调用方的附带值，随结果带回
     * @param requestCode 请求码
     */
    public void start(@NonNull Activity activity, String tag, String pic, int requestCode) {
        // The class is set and the extras copied only here, so options merged after start do not
        // affect the launch already made.
        mCropIntent.setClass(activity, CropActivity.class);
        mCropIntent.putExtras(mCropOptionsBundle);
        mCropIntent.putExtra(EXTRA_TAG, tag);
        mCropIntent.putExtra(EXTRA_PIC, pic);
        activity.startActivityForResult(mCropIntent, requestCode);
    }

    /**
     * 裁剪页的选项
     */
    public static class Options {
        private final Bundle mOptionBundle = new Bundle();

        @NonNull
        public Bundle getOptionBundle() {
            // The live bundle, not a copy; each setter below writes into it and returns nothing,
            // so the calls are made one per statement.
            return mOptionBundle;
        }

        /**
         * 最大放大倍数（相对图片铺满裁剪框时）
         */
        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
            mOptionBundle.putFloat(EXTRA_MAX_SCALE_MULTIPLIER, maxScaleMultiplier);
        }

        /**
         * 松手后图片回弹到裁剪框内的动画时长（毫秒）
         */
        public void setImageToCropBoundsAnimDuration(int durationMillis) {
            mOptionBundle.putInt(EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION, durationMillis);
        }

        public void setShowCropFrame(boolean show) {
            mOptionBundle.putBoolean(EXTRA_SHOW_CROP_FRAME, show);
        }

        public void setCropGridStrokeWidth(int width) {
            mOptionBundle.putInt(EXTRA_CROP_GRID_STROKE_WIDTH, width);
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setCropGridColor(int color) {
            mOptionBundle.putInt(EXTRA_CROP_GRID_COLOR, color);
        }

        /**
         * 网格列数，0 为不画竖线
         */
        public void setCropGridColumnCount(int count) {
            mOptionBundle.putInt(EXTRA_CROP_GRID_COLUMN_COUNT, count);
        }

        /**
         * 网格行数，0 为不画横线
         */
        public void setCropGridRowCount(int count) {
            mOptionBundle.putInt(EXTRA_CROP_GRID_ROW_COUNT, count);
        }
    }
}
