/*
 * Reuses the generate tile layout for these entries. Every row shows a loading GIF until item.icon
 * arrives as a bitmap, and then it shows that bitmap or a placeholder. The row whose bgId equals
 * id gets the highlight, and the name and VIP views stay hidden.
 */
package com.talrivel.cartoon.ui.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.KtListBean

class KtSynthesisAdapter :BaseQuickAdapter<KtListBean, BaseViewHolder>(R.layout.item_generate) {
    /**
     * Matched against each item's bgId, not its id; rows pick up a change only when they are
     * rebound.
     */
    var id = ""

    override fun convert(holder: BaseViewHolder, item: KtListBean) {
        holder.getView<View>(R.id.ivgif).visibility=View.VISIBLE
        Glide.with(context).asGif().load(R.mipmap.image_loding).into(holder.getView(R.id.ivgif))
        Glide.with(context)
            .asBitmap()
            .load(item.icon)
            .error(R.mipmap.chanpin_zhanwei)
            .into(object :
                ImageViewTarget<Bitmap?>(holder.getView(R.id.iv)) {
                override fun setResource(resource: Bitmap?) {
                    holder.getView<View>(R.id.ivgif).visibility=View.GONE
                    resource?.let { holder.getView<ImageView>(R.id.iv).setImageBitmap(resource) }
                        ?: holder.getView<ImageView>(R.id.iv).setImageResource(R.mipmap.chanpin_zhanwei)
                }
            })
        holder.setBackgroundResource(R.id.fl,if (item.bgId == id) R.drawable.bg_ffffff_10bg else 0)
        // The shared layout contains a name and a VIP badge that GenerateAdapter uses, so this
        // adapter hides both on every bind.
        holder.setGone(R.id.tv,true)
        holder.setGone(R.id.iv_vip,true)
    }
}
