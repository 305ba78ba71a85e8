/*
 * A centered, full-size dialog that displays one image. show(path) opens the dialog and then loads
 * path into mBinding.image, and dismiss closes it and then reloads the image view with an empty
 * path.
 */
package com.talrivel.cartoon.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

import com.talrivel.cartoon.R
import com.talrivel.cartoon.base.BaseDialog
import com.talrivel.cartoon.base.loadImage
import com.talrivel.cartoon.databinding.DialogZoomImageBinding

class ZoomImageDialog(context: Context) : BaseDialog<DialogZoomImageBinding>(context) {

    override fun initListener() {
    }

    override fun initView() {
        setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_zoom_image
    }

    fun show(path: String) {
        show()
        loadImage(mBinding.image, path)
    }

    override fun dismiss() {
        // super.dismiss runs first, so the image is cleared after the dialog is already hidden.
        super.dismiss()
        // Clear the image so the dialog does not keep the last picture
        loadImage(mBinding.image, "")
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
