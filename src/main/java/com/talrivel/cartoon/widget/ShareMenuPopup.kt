/*
 * A popup listing share targets, anchored to a view. It follows the same flow as MenuPopup:
 * initAttributes inflates mBinding before initViews builds the list, and each tap passes the row's
 * title text to listener and then dismisses.
 */
package com.talrivel.cartoon.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.MenuBean
import com.talrivel.cartoon.cache.showXt
import com.talrivel.cartoon.databinding.PopupMenuShareBinding
import com.talrivel.cartoon.ui.adapter.MenuShareAdapter
import com.zyyoona7.popup.BasePopup

class ShareMenuPopup(var context: Context, var listener: (title: String) -> Unit) :
        BasePopup<ShareMenuPopup>() {

    lateinit var mBinding: PopupMenuShareBinding

    lateinit var mAdapter: MenuShareAdapter

    override fun initAttributes() {
        mBinding = PopupMenuShareBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setContext(context)
                .setFocusable(true)
    }

    override fun initViews(contentView: View?, popup: ShareMenuPopup?) {

        val list = ArrayList<MenuBean>()
        // The first entry is added only while showXt is true, so the list has either three items
        // or two. Clicks report the label rather than the position, so this shift in positions
        // does not change what listener receives.
        if (showXt) {
            list.add(MenuBean(R.mipmap.image_qmq, R.string.qumanquan))
        }
        list.add(MenuBean(R.mipmap.image_pyq, R.string.pnegyouquan))
        list.add(MenuBean(R.mipmap.image_wx_share, R.string.weixin))

        mAdapter = MenuShareAdapter(list)
        mBinding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val title = view.findViewById<TextView>(R.id.title)
            // listener runs before dismiss, so it is called while the popup is still showing.
            listener.invoke(title.text.toString())
            dismiss()
        }
    }

    fun showLocation(v: View) {
        showAtAnchorView(v, 2, 4, 200, 0)
    }
}
