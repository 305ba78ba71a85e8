/*
 * Shows the home top-row icons. The icon whose type matches the globally selected type gets a
 * rounded outline in the item's own color, and all others get no background.
 */
package com.talrivel.cartoon.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.HomeTopBean
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.utils.Constants
import com.talrivel.cartoon.utils.ImageUtil

class HomeAdapter : BaseQuickAdapter<HomeTopBean, BaseViewHolder>(R.layout.item_home) {
    var index=0

   override fun convert(holder: BaseViewHolder, item: HomeTopBean) {
       val view=holder.getView<View>(R.id.rl)
       // Constant.selectType must be set before any row binds, or the !! throws.
       when (Constant.selectType!!.type) {
          item.type ->{
           val drawable = GradientDrawable()
           drawable.cornerRadius = Constants.dip2px(context,18f).toFloat()
           // The stroke is 1dp wide and the corners have an 18dp radius, both converted to pixels
           // for this screen; Color.parseColor throws if item.color isn't a valid color string.
           drawable.setStroke(Constants.dip2px(context,1f), Color.parseColor(item.color))
           view.background=drawable
           }
           else -> view.setBackgroundResource(0)
       }

            ImageUtil.displayImage(context,item.icon,holder.getView<ImageView>(R.id.iv))

   }
}
