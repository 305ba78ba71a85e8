/*
 * Shows a non-cancelable consent dialog whose body text carries two clickable spans, each opening
 * AgreementActivity with a page URL and title. The user's choice reaches the caller through
 * listener: true for confirm, false for cancel, and either button then dismisses the dialog.
 */
package com.talrivel.cartoon.widget

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import com.talrivel.cartoon.R
import com.talrivel.cartoon.base.BaseDialogFragment
import com.talrivel.cartoon.databinding.DialogAgreementBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.activity.AgreementActivity
import com.talrivel.cartoon.utils.ScreenUtil
import com.talrivel.cartoon.utils.navigateTo

class AgreementDialog : BaseDialogFragment<DialogAgreementBinding>() {

    /**
     * Called with true from the confirm button and false from the cancel button, before dismiss
     * runs; if it is null, both buttons only close the dialog.
     */
    var listener: ((Boolean) -> Unit)? = null

    override fun initView() {

        // The spans below are placed by fixed character offsets into this text, so any edit to the
        // sentence shifts which characters act as links.
        val ssb = SpannableStringBuilder()
        ssb.append("请你务必审慎阅读、充分理解“服务及隐私政策”各条款，包括但不限于:为了向你提供位置等服务,我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n 你可阅读《隐私协议》及《用户协议》了解详细信息。如你同意，请点击“同意\"开始接受我们的服务。")


        // Tapping opens AgreementActivity with the privacy URL taken from Constant and a title,
        // both passed in a Bundle.
        val privacySpan: android.text.style.ClickableSpan = object : android.text.style.ClickableSpan() {
            override fun onClick(widget: View) {
                navigateTo(
                    AgreementActivity::class.java, bundleOf(
                        "url" to Constant.privateAgreeUrl,
                        "title" to "隐私协议"
                    )
                )
            }
        }

        val userSpan: android.text.style.ClickableSpan = object : android.text.style.ClickableSpan() {
            override fun onClick(widget: View) {
                navigateTo(
                    AgreementActivity::class.java, bundleOf(
                        "url" to "http://cdn.agreement-host.example/funcs/agreement/userAgree.html",
                        "title" to "用户协议"
                    )
                )
            }
        }


        // Both ranges use SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of a range is
        // not added to the link.
        ssb.setSpan(privacySpan, 103, 104 + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(userSpan, 110, 110 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val content = SpannableStringBuilder().append("《隐私协议》")
            .apply {
                setSpan(privacySpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        binding.tvContent.text = ssb
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick,
        // and the links would not respond.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun getMargin(): Int {
        // The margin handed to the base dialog is 50 dp, converted to pixels through ScreenUtil
        // for the current context.
        return ScreenUtil.dip2pix(requireContext(), 50f)
    }

    override fun initListener() {
        binding.tvCancel.setOnClickListener {
            listener?.invoke(false)
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            listener?.invoke(true)
            dismiss()
        }
    }

    /**
     * Returning false marks the dialog as not cancelable, so the two buttons wired in initListener
     * are its intended way out.
     */
    override fun cancelable(): Boolean = false

    override fun getLayoutId(): Int = R.layout.dialog_agreement
}
