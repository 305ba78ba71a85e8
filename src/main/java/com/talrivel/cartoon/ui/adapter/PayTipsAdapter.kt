/*
 * Binds each payment category entry to a list row, loading its icon into the image view through
 * the app's image helper and filling the name and description text views from the same bean.
 */
package com.talrivel.cartoon.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.PayData
import com.talrivel.cartoon.utils.ImageUtil

class PayTipsAdapter  : BaseQuickAdapter<PayData.CategoryDescBean, BaseViewHolder>(R.layout.item_payttips,null) {

    override fun convert(helper: BaseViewHolder, item: PayData.CategoryDescBean) {
        ImageUtil.displayImage(context, item.categoryIcon, helper.getView<ImageView>(R.id.iv), 0);
        helper.setText(R.id.tv_name,item.categoryName)
        helper.setText(R.id.tv_desc,item.categoryDesc)
    }
}
