/*
 * Shows a centered popup with a circular progress view and a cancel text. setPb forwards progress
 * values to that view, and tapping cancel runs the cancle callback and then dismisses the popup.
 */
package com.talrivel.cartoon.ui.dialog

import android.content.Context
import android.widget.TextView

import com.talrivel.cartoon.R
import com.king.view.circleprogressview.CircleProgressView
import com.lxj.xpopup.core.CenterPopupView

class ProgressPopupView(mContext: Context, cancle: () -> Unit) : CenterPopupView(mContext) {
    var progressBar: CircleProgressView? = null
    var mContext: Context
    var cancle: () -> Unit

    fun bindLayout(layoutId: Int): ProgressPopupView {
        bindLayoutId = layoutId
        return this
    }

    override fun initPopupContent() {
        super.initPopupContent()
        // progressBar is assigned only here, so setPb must not be called before initPopupContent
        // has run.
        progressBar = findViewById(R.id.cpv)
        val textCancle: TextView = findViewById(R.id.tv_cancle)
        // The callback runs first, while the popup is still showing, and the dismiss follows.
        textCancle.setOnClickListener {
            cancle.invoke()
            dismiss()
        }
    }

    /**
     * The value goes to CircleProgressView unchanged, and that view decides the valid range.
     */
    fun setPb(progress: Int) {
        progressBar!!.setProgress(progress)
    }

    protected override fun getImplLayoutId(): Int {
        return R.layout.popupwindow_pregress
    }

    override fun applyDarkTheme() {
        super.applyDarkTheme()
    }

    protected fun applyPrimaryColor() {}

    init {
        this.mContext = mContext
        this.cancle = cancle
    }
}
