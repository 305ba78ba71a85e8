/*
 * Row holder that returns the row's data binding by reading the tag that BaseAdapter.getItemView
 * sets. The cast is unchecked, so a missing tag fails on access.
 */
package com.talrivel.cartoon.base

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.cartoon.R

/**
 *
 * ViewHolder基类
 *
 */
class BaseDBViewHolder<BD : ViewDataBinding>(val view: View) :
    BaseViewHolder(
        view
    ) {
    val binding2: BD
        get() {
            val tag =
                view.getTag(
                    R.id.BaseQuickAdapter_databinding_support
                )
            return tag as BD
        }
}
