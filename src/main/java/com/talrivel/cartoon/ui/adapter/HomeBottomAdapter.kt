package com.talrivel.cartoon.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.HomeBottomBean
import com.talrivel.cartoon.utils.ImageUtil

/**
 * Bottom-row entries: each shows the image given by item.img and the item's name.
 */
class HomeBottomAdapter :
    BaseQuickAdapter<HomeBottomBean, BaseViewHolder>(R.layout.item_home_bottom) {

    override fun convert(holder: BaseViewHolder, item: HomeBottomBean) {
        ImageUtil.displayImage(context,item.img,holder.getView<ImageView>(R.id.iv))
        holder.setText(R.id.tv,item.name)
    }
}
