/*
 * Reuses the display-dialog layout as a larger centered dialog whose main button passes the
 * current type to a listener that the caller assigns after construction. setTotalText sets the
 * count and type, and for type 1 it rewrites the title and the main button text.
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

/**
 * @ClassName LogoutDialog
 * @Description 注销弹框
 */
class LogoutDialog(context: Context) : BaseDialog<DialogDisplayBinding>(context) {

    /**
     * Must be assigned before the main button is tapped, or reading the lateinit property throws.
     */
    lateinit var listener: (Int) -> Unit

    var notTips by Preference("notTips", false)

    /**
     * Passed to listener; stays 1 until setTotalText changes it.
     */
    var type = 1

    override fun getLayoutId(): Int = R.layout.dialog_display

    override fun getGravity(): Int = Gravity.CENTER

    override fun initView() {
        mBinding.listener = this
        mBinding.btnDisplay.visibility = if (showXt) View.VISIBLE else View.GONE
        val width = dip2px(context, 312f)
        val height = dip2px(context, 448f)
        setWidthHeight(width, height)
    }

    override fun initListener() {
    }

    override fun onClick(v: View) {
        // Only these three ids are handled; a click from any other view does nothing.
        when (v.id) {
            R.id.btn_close -> {
                dismiss()
            }

            R.id.btn_display -> {
                listener(type)
                dismiss()
            }

            R.id.btn_no_tips -> {
                notTips = true
                dismiss()
            }

        }
    }

    fun setTotalText(total: Int, type: Int) {
        this.type = type
        mBinding.tvTotal.text = Html.fromHtml(Res.getString(R.string.result_number, total))
        if (type == 1) {
            mBinding.tvTitle.text = "渲染成功"
            mBinding.btnDisplay.text = "分享到趣漫圈"
        }
    }
}
