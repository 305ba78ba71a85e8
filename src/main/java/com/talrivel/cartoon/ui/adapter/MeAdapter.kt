/*
 * Fills each profile-menu row with its label and description, and colors the label with the item's
 * color string.
 */
package com.talrivel.cartoon.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.MineListBean

class MeAdapter : BaseQuickAdapter<MineListBean, BaseViewHolder>(R.layout.item_me) {
    override fun convert(holder: BaseViewHolder, item: MineListBean) {
        holder.setText(R.id.tv,item.useWord)
        holder.setText(R.id.desc,item.desc)
        // Color.parseColor throws on a string it can't parse, so item.color must be a valid color.
        holder.setTextColor(R.id.tv, Color.parseColor(item.color))
    }
}
