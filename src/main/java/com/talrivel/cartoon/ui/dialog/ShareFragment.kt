/*
 * Shows a share chooser pinned to the bottom of the screen. All three option rows use one click
 * handler, which passes the tapped row's text to listener and then dismisses the sheet. The first
 * row is shown only when showXt is set. The listener comes from the secondary constructor or is
 * assigned later. With the no-argument constructor and no assignment, a tap only dismisses.
 */
package com.talrivel.cartoon.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talrivel.cartoon.cache.showXt
import com.talrivel.cartoon.databinding.FragmentShareBinding

/**
 * 底部分享选择：趣漫圈（showXt 时）、朋友圈、微信好友。
 * listener 收到的是所点项的文字，调用方按文字比较。
 */
class ShareFragment() : DialogFragment() {

    var listener: ((String) -> Unit)? = null

    constructor(listener: (String) -> Unit) : this() {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentShareBinding.inflate(inflater, container, false)
        // GONE hides the row and also keeps it from being tapped, even though it still gets the
        // shared click listener below.
        binding.tvQmq.visibility = if (showXt) View.VISIBLE else View.GONE
        // The cast to TextView holds because only the three text rows get this listener; the
        // cancel row has its own.
        val choose = View.OnClickListener {
            // The listener runs first, then the sheet closes
            listener?.invoke((it as TextView).text.toString())
            dismiss()
        }
        binding.tvQmq.setOnClickListener(choose)
        binding.tvPyq.setOnClickListener(choose)
        binding.tvWx.setOnClickListener(choose)
        binding.tvCancel.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart because the dialog and its window exist by then. Full
        // width, content height and bottom gravity make it a sheet along the bottom edge.
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
