/*
 * Binds each menu entry, passed in through the constructor, to a data-bound row that shows its
 * image resource and title.
 */
package com.talrivel.cartoon.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.MenuBean
import com.talrivel.cartoon.databinding.ItemMenuBinding

class MenuAdapter(data: MutableList<MenuBean>) :
    BaseQuickAdapter<MenuBean, BaseDataBindingHolder<ItemMenuBinding>>(R.layout.item_menu, data) {

    override fun convert(holder: BaseDataBindingHolder<ItemMenuBinding>, item: MenuBean) {
        val dataBinding = holder.dataBinding
        // A holder that has no binding is left untouched.
        dataBinding?.run {
            image.setImageResource(item.imgId)
            title.text = item.title
        }
    }
}
