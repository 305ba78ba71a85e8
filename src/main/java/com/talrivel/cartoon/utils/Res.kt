/*
 * Holds one Context and reads strings, colors, drawables and dimensions from its resources.
 */
package com.talrivel.cartoon.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

object Res {
    lateinit var mContext: Context
    /**
     * A null context is ignored and the previous one kept; init must run before any getter, or the
     * lateinit field throws UninitializedPropertyAccessException.
     */
    fun init(context: Context?) {
        context?.let { mContext = it };
    }

    fun getContext(): Context {
        return mContext;
    }

    fun getString(id: Int): String {
        return mContext.resources.getString(id);
    }

    @ColorInt
    fun getColor(@ColorRes id: Int): Int {
        return mContext.resources.getColor(id);
    }

    fun getString(id: Int, vararg formatArgs: Any): String {
        return mContext.resources.getString(id, *formatArgs);
    }

    fun getDrawable(id: Int): Drawable {
        return mContext.resources.getDrawable(id);
    }

    fun getDimen(@DimenRes dimenId: Int): Float {
        return mContext.resources.getDimension(dimenId);
    }
}
