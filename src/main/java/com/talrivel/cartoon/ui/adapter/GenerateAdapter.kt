/*
 * Shows category tiles. The first position gets a fixed local image, and every other position
 * shows a loading GIF while item.androidIcon loads as a bitmap. The tile whose id equals this
 * adapter's id field gets a highlighted background, and the VIP badge follows the item's flag
 * everywhere except position 0.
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
import com.talrivel.cartoon.bean.CategoryBean
import com.talrivel.cartoon.utils.ImageUtil

class GenerateAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_generate) {
    /**
     * Compared with each item's id to choose the highlighted tile; rows reflect a change only once
     * they are rebound.
     */
    var id = ""

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        // Position 0 never loads from the network, and it never shows the VIP badge either.
        if (getItemPosition(item)==0){
            holder.getView<View>(R.id.ivgif).visibility=View.GONE
            ImageUtil.displayImage(context,R.mipmap.image_type0,holder.getView(R.id.iv))
        }else{
            holder.getView<View>(R.id.ivgif).visibility=View.VISIBLE
            Glide.with(context).asGif().load(R.mipmap.image_loding).into(holder.getView(R.id.ivgif))
            Glide.with(context)
                .asBitmap()
                .load(item.androidIcon)
                .error(R.mipmap.chanpin_zhanwei)
                .into(object :
                    ImageViewTarget<Bitmap?>(holder.getView(R.id.iv)) {
                    // Runs when the load ends: it hides the GIF, and a null bitmap falls back to
                    // the placeholder image.
                    override fun setResource(resource: Bitmap?) {
                        holder.getView<View>(R.id.ivgif).visibility=View.GONE
                        resource?.let { holder.getView<ImageView>(R.id.iv).setImageBitmap(resource) }
                            ?: holder.getView<ImageView>(R.id.iv).setImageResource(R.mipmap.chanpin_zhanwei)
                    }
                })
        }

        // Background 0 clears any highlight left on a recycled row.
        holder.setBackgroundResource(R.id.fl,if (item.id == id) R.drawable.bg_ffffff_10bg else 0)
        holder.setText(R.id.tv,item.name)
        holder.setVisible(R.id.iv_vip,item.isVip&&this@GenerateAdapter.getItemPosition(item)!=0)
    }
}
