/*
 * Binds each of the user's works and loads its first result image. After each load, the bitmap's
 * height is stored for that adapter position. A later bind of the same position sets the
 * ImageView's height to the stored value before loading, so the row already has a size while the
 * image arrives.
 */
package com.talrivel.cartoon.ui.adapter

import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.TopicDetailBean
import com.talrivel.cartoon.databinding.ItemMyWorksBinding

class MyWorksAdapter :
    BaseQuickAdapter<TopicDetailBean, BaseDataBindingHolder<ItemMyWorksBinding>>(R.layout.item_my_works) {
    private var mHeight = 0
    private var mWidth = 0
    /**
     * Maps an adapter position to the height in pixels of the last bitmap loaded there; entries
     * are never removed.
     */
    private val hashMap: HashMap<Int, Int> = HashMap()

    init {
        // Share and delete taps go to the host's child-click listener.
        addChildClickViewIds(R.id.tv_share, R.id.btn_delete)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemMyWorksBinding>,
        item: TopicDetailBean
    ) {
        val dataBinding = holder.dataBinding
        dataBinding?.item = item
        val iv = holder.getView<ImageView>(R.id.iv)
        // Example: if position 3 loaded an 800px-high bitmap, its next bind sets the ImageView
        // height to 800.
        if (hashMap[holder.adapterPosition] != null) {
            mWidth = context.resources.displayMetrics.widthPixels / 2
            mHeight = hashMap[holder.adapterPosition]!!
            val ll =
                iv.layoutParams
            ll.height = mHeight
            iv.layoutParams = ll
            Log.d("mmmm", "S_height${holder.adapterPosition}=${hashMap[holder.adapterPosition]}")
        }
        Glide.with(context).asBitmap().addListener(object : RequestListener<Bitmap> {
            override fun onResourceReady(
                bitmap: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                hashMap[holder.adapterPosition] = bitmap.height
                // Returning false lets Glide still place the bitmap into the ImageView.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }).load(item.result_images[0]).into(iv)
    }
}
