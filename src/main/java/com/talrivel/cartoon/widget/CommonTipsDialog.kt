/*
 * A configurable tip dialog with a title, a body and up to two buttons, set up through chained
 * setters. The setters only store values in public fields, and initView reads those fields to fill
 * the views. Each button runs its optional callback and then dismisses the dialog with state loss
 * allowed. onDismiss runs after any dismissal, whether it comes from a button or not.
 */
package com.talrivel.cartoon.widget

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.text.SpannedString
import android.util.TypedValue
import android.view.View
import com.talrivel.cartoon.R
import com.talrivel.cartoon.base.BaseDialogFragment
import com.talrivel.cartoon.base.setHtmlText
import com.talrivel.cartoon.constant.dpToPx
import com.talrivel.cartoon.constant.setSingleClick
import com.talrivel.cartoon.constant.setSpannedString
import com.talrivel.cartoon.databinding.DialogCommomTipsBinding

/**
 * 通用提示弹窗.
 */
class CommonTipsDialog : BaseDialogFragment<DialogCommomTipsBinding>() {
    var title: String = "提示"
    var content: String = ""
    /**
     * When set, it takes priority over content, even if content is not blank.
     */
    var spanned: SpannedString? = null
    var leftText: String = "取消"
    var rightText: String = "确定"
    var showLeftBtn: Boolean = true
    var showRightBtn: Boolean = true
    var leftCallback: (() -> Unit)? = null
    var rightCallback: (() -> Unit)? = null
    /**
     * Called from onDismiss after the base handling, so it runs after the button callbacks
     * whenever a button closes the dialog.
     */
    var onDismiss: (() -> Unit)? = null
    var canCancelable: Boolean = true
    var btnRightBgColor: Int? = null

    override fun getMargin(): Int {
        return 60.dpToPx()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_commom_tips
    }

    override fun cancelable(): Boolean {
        return canCancelable
    }

    override fun initView() {
        binding.tvTitle.text = title
        if (spanned != null) {
            // The elvis is needed because spanned is a mutable property that cannot be smart-cast;
            // the fallback is never reached after the null check. Spanned text is also forced to
            // 13 sp.
            binding.tvContent.setSpannedString(spanned ?: SpannedString(""))
            binding.tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        } else if (content.isNotBlank()) {
            // Content is rendered as HTML through setHtmlText. If both content and spanned are
            // absent, the body view is hidden.
            binding.tvContent.setHtmlText(content)
        } else {
            binding.tvContent.visibility = View.GONE
        }

        if (showLeftBtn) {
            binding.btnLeft.text = leftText
            binding.btnLeft.visibility = View.VISIBLE
        } else {
            binding.btnLeft.visibility = View.GONE
        }

        if (showRightBtn) {
            binding.btnRight.text = rightText
            binding.btnRight.visibility = View.VISIBLE
        } else {
            binding.btnRight.visibility = View.GONE
        }
        // The colour tints the pill background, so its shape is kept.
        btnRightBgColor?.let { binding.btnRight.backgroundTintList = ColorStateList.valueOf(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

    override fun initListener() {
        // The callback runs before dismissing, so it can still use the dialog while it is shown.
        binding.btnLeft.setSingleClick {
            leftCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.btnRight.setSingleClick {
            rightCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Each setter returns this so calls can be chained; values set after initView has run do not
     * reach the views, because initView is the only place that reads them.
     */
    fun setTitle(title: String): CommonTipsDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): CommonTipsDialog {
        this.content = content
        return this
    }

    fun setSpanned(spanned: SpannedString): CommonTipsDialog {
        this.spanned = spanned
        return this
    }

    fun setLeftText(leftText: String): CommonTipsDialog {
        this.leftText = leftText
        return this
    }

    fun setRightText(rightText: String): CommonTipsDialog {
        this.rightText = rightText
        return this
    }

    fun setShowLeftBtn(showLeftBtn: Boolean): CommonTipsDialog {
        this.showLeftBtn = showLeftBtn
        return this
    }

    fun setShowRightBtn(showRightBtn: Boolean): CommonTipsDialog {
        this.showRightBtn = showRightBtn
        return this
    }

    fun setLeftCallback(leftCallback: () -> Unit): CommonTipsDialog {
        this.leftCallback = leftCallback
        return this
    }

    fun setRightCallback(rightCallback: () -> Unit): CommonTipsDialog {
        this.rightCallback = rightCallback
        return this
    }

    fun setDismiss(onDismiss: () -> Unit): CommonTipsDialog {
        this.onDismiss = onDismiss
        return this
    }

    fun setCanCancelable(cancelable: Boolean): CommonTipsDialog {
        this.canCancelable = cancelable
        return this
    }

    fun setBtnRightBgColor(color: Int): CommonTipsDialog {
        this.btnRightBgColor = color
        return this
    }
}
