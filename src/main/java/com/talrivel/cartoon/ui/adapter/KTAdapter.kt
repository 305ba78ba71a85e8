/*
 * Binds each entry to a single image row by loading item.icon into the ImageView with Glide.
 */
package com.talrivel.cartoon.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.KtListBean

class KTAdapter :  BaseQuickAdapter<KtListBean, BaseViewHolder>(R.layout.item_kt) {
   override fun convert(holder: BaseViewHolder, item: KtListBean) {
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.iv))
   }
}
