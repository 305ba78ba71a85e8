/*
 * A dialog fragment that explains a permission request, links to the user agreement and the
 * privacy agreement, and runs a callback only when the right button is pressed. Callers chain
 * setContent and setCallback before showing it. initView renders content as HTML and builds the
 * tips line, and initListener wires the two buttons.
 */
package com.talrivel.cartoon.widget

import androidx.core.text.buildSpannedString

import com.talrivel.cartoon.R
import com.talrivel.cartoon.WebActivity
import com.talrivel.cartoon.base.BaseDialogFragment
import com.talrivel.cartoon.base.setHtmlText
import com.talrivel.cartoon.constant.appendClickable
import com.talrivel.cartoon.constant.setSingleClick
import com.talrivel.cartoon.constant.setSpannedString
import com.talrivel.cartoon.databinding.DialogPermissionTipsBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.utils.Constants

class PermissionTipsDialog : BaseDialogFragment<DialogPermissionTipsBinding>() {

    var listener: (() -> Unit)? = null
    var content = ""

    override fun initView() {
        // content is read only here, so a setContent call made after this has run does not change
        // what is on screen.
        binding.tvContent.setHtmlText(content)
        binding.tvTips.setSpannedString(buildSpannedString {
            append("您可以查看")
            appendClickable("《用户协议》", R.color.color_theme) {
                WebActivity.startTo(context, "http://cdn.app.example/funcs/agreement/userAgree.html", "用户协议")
            }
            append("和")
            appendClickable("《隐私协议》", R.color.color_theme) {
                WebActivity.startTo(context, Constant.privateAgreeUrl, "隐私协议")
            }
        })
    }

    override fun initListener() {
        // The left button closes without invoking listener. dismissAllowingStateLoss still
        // dismisses even if the host's state has already been saved.
        binding.btnLeft.setSingleClick {
            dismissAllowingStateLoss()
        }
        binding.btnRight.setSingleClick {
            // With no callback set, listener is null and this button only closes the dialog.
            listener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_permission_tips
    }

    override fun getMargin(): Int {
        return Constants.dip2px(requireContext(), 50f)
    }

    fun setContent(content: String): PermissionTipsDialog {
        this.content = content
        return this
    }

    fun setCallback(listener: () -> Unit): PermissionTipsDialog {
        this.listener = listener
        return this
    }
}
