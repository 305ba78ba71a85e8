/*
 * Shows a fixed-size centered dialog with a result count and reports the tapped choice to its
 * listener, 1 for the display button and 2 for tv_wx. Close and no-tips only dismiss, and no-tips
 * also records its flag through the Preference delegate.
 */
package com.talrivel.cartoon.widget

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.View
import com.talrivel.cartoon.R
import com.talrivel.cartoon.base.BaseDialog
import com.talrivel.cartoon.cache.showXt
import com.talrivel.cartoon.databinding.DialogDisplayBinding
import com.talrivel.cartoon.utils.Preference
import com.talrivel.cartoon.utils.Res
import com.talrivel.cartoon.utils.dip2px

class DisplayDialog(context: Context, var listener: (Int) -> Unit) :
    BaseDialog<DialogDisplayBinding>(context) {

    /**
     * Set to true by the no-tips button; LogoutDialog declares the same key string.
     */
    var notTips by Preference("notTips", false)

    var type = 1

    override fun getLayoutId(): Int = R.layout.dialog_display

    override fun getGravity(): Int = Gravity.CENTER

    override fun initView() {
        mBinding.listener = this
        mBinding.btnDisplay.visibility = if (showXt) View.VISIBLE else View.GONE
        // Sizes are given in dp and converted to pixels before the window is resized, 255 by 327
        // here.
        val width = dip2px(context, 255f)
        val height = dip2px(context, 327f)
        setWidthHeight(width, height)
    }

    override fun initListener() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_close -> {
                dismiss()
            }

            R.id.btn_display -> {
                listener(1)
                dismiss()
            }

            R.id.btn_no_tips -> {
                notTips = true
                dismiss()
            }

            R.id.tv_wx -> {
                listener(2)
                dismiss()
            }
        }
    }

    fun setTotalText(total: Int) {
        this.type = type
        // The count is formatted into the result_number string resource and parsed as HTML, so
        // markup in that resource is rendered.
        mBinding.tvTotal.text = Html.fromHtml(Res.getString(R.string.result_number, total))
    }
}
