/*
 * Shows a popup list of actions anchored to a view and reports which one was tapped.
 * initAttributes inflates the layout into mBinding and makes it the focusable content. initViews
 * then reads mBinding to build the items, fill the RecyclerView and attach the click handler, so
 * it depends on initAttributes running first.
 */
package com.talrivel.cartoon.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dravevel.mvvm.network.UserBean
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.MenuBean
import com.talrivel.cartoon.databinding.PopupMenuBinding
import com.talrivel.cartoon.ui.adapter.MenuAdapter
import com.zyyoona7.popup.BasePopup

class MenuPopup(var context: Context, var user_id: String, var listener: (title: String) -> Unit) :
        BasePopup<MenuPopup>() {

    lateinit var mBinding: PopupMenuBinding

    lateinit var mAdapter: MenuAdapter

    override fun initAttributes() {
        mBinding = PopupMenuBinding.inflate(LayoutInflater.from(context))
        setContentView(mBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusAndOutsideEnable(true)
                .setContext(context)
                .setFocusable(true)
    }

    override fun initViews(contentView: View?, popup: MenuPopup?) {
        val list = ArrayList<MenuBean>()
        list.add(MenuBean(R.mipmap.menu_share, R.string.menu_share))
        list.add(MenuBean(R.mipmap.menu_complaint, R.string.menu_complaint))

        // Only the owner may remove the item
        if (UserBean.getInstance() != null) {
            // Every other user sees two items; only the owner, matched by exact userId equality,
            // gets a third item, remove, at the end.
            if (UserBean.getInstance().userId == user_id) {
                list.add(MenuBean(R.mipmap.menu_remove, R.string.menu_remove))
            }
        }

        mAdapter = MenuAdapter(list)
        mBinding.recyclerView.adapter = mAdapter

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val title = view.findViewById<TextView>(R.id.title)
            // Callers receive the row's displayed label, not its position, so they must compare it
            // against the same string resources; the popup closes after the callback returns.
            listener.invoke(title.text.toString())
            dismiss()
        }
    }

    fun showLocation(v: View) {
        // The placement matches ShareMenuPopup except for the fourth argument, which is -10 here
        // and 200 there.
        showAtAnchorView(v, 2, 4, -10, 0)
    }
}
