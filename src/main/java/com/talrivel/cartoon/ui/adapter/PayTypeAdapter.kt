/*
 * Shows payment options as selectable rows, highlighting the one whose list position equals
 * selectIndex and drawing every other row in a muted style.
 */
package com.talrivel.cartoon.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.PayBean

class PayTypeAdapter : BaseQuickAdapter<PayBean, BaseViewHolder>(
    R.layout.item_paytype,
    null
) {
    /**
     * Position of the chosen option in the data list; -1 matches no row, so nothing is highlighted
     * until a caller sets it and the rows are rebound.
     */
    var selectIndex = -1//参数
    override fun convert(helper: BaseViewHolder, item: PayBean) {
        helper.setText(R.id.tv_title, item.name + " " + item.describ)
        helper.setText(R.id.tv_price, item.message)
        helper.setText(R.id.tv_old_price, item.attr)
        // Assigning flags draws the old price struck through and replaces the paint's other flags
        // with this one.
        helper.getView<TextView>(R.id.tv_old_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // Both branches set the icon, background and all three text colors, so a recycled row
        // keeps nothing of its earlier state; e.g. selectIndex 2 highlights only the third row.
        if (getItemPosition(item) == selectIndex) {
            helper.setImageResource(R.id.iv, R.mipmap.image_select_gou)
            helper.setBackgroundResource(R.id.ll, R.drawable.f9575a_24bg)
            helper.setTextColor(R.id.tv_title, Color.parseColor("#f9575a"))
            helper.setTextColor(R.id.tv_price, Color.parseColor("#f9575a"))
            helper.setTextColor(R.id.tv_old_price, Color.parseColor("#f9575a"))
        } else {
            helper.setTextColor(R.id.tv_title, Color.parseColor("#B3B8C6"))
            helper.setTextColor(R.id.tv_price, Color.parseColor("#B3B8C6"))
            helper.setTextColor(R.id.tv_old_price, Color.parseColor("#B3B8C6"))
            helper.setBackgroundResource(R.id.ll, R.drawable.f8f9fc_24bg)
            helper.setImageResource(R.id.iv, R.mipmap.image_select_no)
        }
    }
}
