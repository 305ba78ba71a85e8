/*
 * Shows a centred help dialog with no title bar. Tapping the layout's container `ll` closes it.
 * The style is chosen in onCreate, before the dialog is built, and the width is set in onStart
 * once the window exists.
 */
package com.talrivel.cartoon.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SizeUtils
import com.talrivel.cartoon.R
import com.talrivel.cartoon.databinding.FragmentTipsBinding

/**
 * 去水印使用说明：如何获取视频链接，点击任意处关闭
 */
class TipsFragment : DialogFragment() {
    private lateinit var mBinding: FragmentTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it is called here and not in
        // onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.dialog_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTipsBinding.inflate(inflater, container, false)
        mBinding.ll.setOnClickListener {
            dismiss()
        }
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            // The attributes are edited and then assigned back so that the window applies them.
            // For example, a screen 1080 px wide at density 3 gives a width of 1080 - 180 = 900
            // px.
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.CENTER
            // 左右各留 30dp
            params.width = resources.displayMetrics.widthPixels - SizeUtils.dp2px(60f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }
}
