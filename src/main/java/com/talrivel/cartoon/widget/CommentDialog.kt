/*
 * Shows a full-width comment box at the bottom of the screen. It measures the keyboard height from
 * the activity's content view, and the zoom button uses that height to grow the text box.
 * Publishing trims the text, shows a toast if it is empty, and otherwise passes it to listener and
 * closes. show moves focus and opens the keyboard after layout; dismiss clears the text and hides
 * the keyboard.
 */
package com.talrivel.cartoon.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ToastUtils
import com.talrivel.cartoon.R
import com.talrivel.cartoon.base.BaseDialog
import com.talrivel.cartoon.databinding.DialogCommentBinding
import com.talrivel.cartoon.utils.Constants
import com.talrivel.cartoon.utils.KeyboardUtil
import com.talrivel.cartoon.utils.ScreenUtil

class CommentDialog(activity: Activity) : BaseDialog<DialogCommentBinding>(activity) {
    /**
     * Must be assigned before a non-empty publish, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: (String) -> Unit
    var activity: Activity = activity
    /**
     * Stays 0 until the first global layout pass; after that it holds the height of the content
     * view that the visible frame does not cover.
     */
    var softKeyHeight = 0

    override fun getGravity() = Gravity.BOTTOM

    override fun getLayoutId(): Int {
        return R.layout.dialog_comment
    }

    override fun initView() {
        setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val view = activity.findViewById<ViewGroup>(android.R.id.content)
        // Runs on every layout of the activity content. For example, a content height of 2000 with
        // a visible frame from 100 to 1300 gives 2000 - 1200 = 800.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.bottom - rect.top
            softKeyHeight = view.height - visibleHeight
        }
    }

    override fun initListener() {
        mBinding.btnZoom.setOnClickListener {
            // Selected means expanded, so a second tap on a selected button shrinks the box back
            // to 65 dp.
            val wasSelected = it.isSelected
            it.isSelected = !wasSelected
            if (wasSelected) {
                var lp = mBinding.editText.layoutParams
                lp.height = Constants.dip2px(context, 65f)
                mBinding.editText.layoutParams = lp
            } else {
                val lp = mBinding.editText.layoutParams
                lp.height =
                    ScreenUtil.getScreenHeight(context) - softKeyHeight - KeyboardUtil.getStatusBarHeight()
                mBinding.editText.layoutParams = lp
            }
        }
        mBinding.btnPublish.setOnClickListener {
            // Because of trim, input made only of whitespace is treated as empty and shows the
            // toast.
            val content = mBinding.editText.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("请输入内容")
            } else {
                listener.invoke(content)
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // Clearing the text here means the next show starts with an empty box.
        mBinding.editText.setText("")
        //输入法隐藏
        val imm: InputMethodManager =
            mBinding.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.editText.windowToken, 0);
        super.dismiss()
    }

    override fun show() {
        super.show()
        // Posting defers the work until the dialog's view is attached, so focus and showSoftInput
        // act on a view that is in the window.
        mBinding.editText.post {
            mBinding.editText.requestFocus()
            val imm: InputMethodManager =
                mBinding.editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(mBinding.editText, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
