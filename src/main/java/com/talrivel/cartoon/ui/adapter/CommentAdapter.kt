/*
 * Binds each comment into a data-bound row. The binding receives the whole bean, and the time text
 * and location visibility are then set by hand. The attached load-more module lets the list page
 * in further comments.
 */
package com.talrivel.cartoon.ui.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.CommentBean
import com.talrivel.cartoon.databinding.ItemCommentBinding
import com.talrivel.cartoon.utils.TimeUtil

class CommentAdapter :
    BaseQuickAdapter<CommentBean, BaseDataBindingHolder<ItemCommentBinding>>(R.layout.item_comment),
    LoadMoreModule {

    init {
        // Taps on the like button and the avatar go to the child-click listener that the host sets
        // on this adapter.
        addChildClickViewIds(R.id.btn_like, R.id.iv_head_portrait)
    }

    override fun convert(holder: BaseDataBindingHolder<ItemCommentBinding>, item: CommentBean) {
        val dataBinding = holder.dataBinding
        dataBinding?.let {
            it.item = item
            it.tvTime.text = TimeUtil.getTimeYYMMDD(item.create_time)
            // An empty or null location hides the view entirely, so a recycled row doesn't keep a
            // blank gap.
            it.tvLocation.visibility = if (TextUtils.isEmpty(item.location)) View.GONE else View.VISIBLE
            // Applies the bindings now rather than on the next frame, so the row already shows
            // this item when it is laid out.
            it.executePendingBindings()
        }
    }
}
