/*
 * Base for plain dialogs built from a data binding layout. onCreate inflates the subclass layout,
 * sets it as content, calls initView and then initListener, and finally applies the subclass
 * gravity to the window. mBinding exists only from onCreate on, so subclasses may use it in those
 * two hooks but not earlier.
 */
package com.talrivel.cartoon.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talrivel.cartoon.R

/**
 *
 * dialog基类
 *
 */
abstract class BaseDialog<VB : ViewDataBinding>(context: Context) : Dialog(context, R.style.dialog_style),
    View.OnClickListener {


    var width = ViewGroup.MarginLayoutParams.WRAP_CONTENT

    /**
     * Assigned in onCreate; reading it before the dialog is created throws.
     */
    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                getLayoutId(),
                null,
                false
            )
        setContentView(mBinding.root)
        initView()
        initListener()

        window?.setGravity(getGravity())
    }

    /**
     * Called with no arguments, this makes both the back key and outside taps leave the dialog
     * open.
     */
    fun cancelable(flag: Boolean = false, cancel: Boolean = false) {
        setCancelable(flag)
        setCanceledOnTouchOutside(cancel)
    }


    /**
     * Edits the window's current attributes in place; with no arguments both sides wrap their
     * content.
     */
    fun setWidthHeight(
        width: Int = ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        height: Int = ViewGroup.MarginLayoutParams.WRAP_CONTENT
    ) {
        window?.let {
            it.attributes.width = width
            it.attributes.height = height

        }
    }

    abstract fun initView()

    abstract fun initListener()

    /**
     * 背景无阴影
     */
    fun hideBackgroundShadows() {
        window?.attributes?.dimAmount = 0.0f
    }

    abstract fun getGravity(): Int

    abstract fun getLayoutId(): Int

    /**
     * Empty default so that subclasses override it only for views they register.
     */
    override fun onClick(v: View) {

    }

}
