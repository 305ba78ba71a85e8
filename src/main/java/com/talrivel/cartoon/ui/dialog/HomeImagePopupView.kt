/*
 * Shows a centered XPopup dialog with a guide image, a looping Lottie animation, wording picked by
 * the method argument, and video, tips, "no more reminders" and close buttons. initPopupContent
 * fills the views from drawable and guideImageBean and wires every click. The video and tips
 * listeners are read only when a button is tapped, so the setters can be called before or after
 * the popup is shown.
 */
package com.talrivel.cartoon.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.GuideImageBean
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.utils.Preference
import com.lxj.xpopup.core.CenterPopupView

class HomeImagePopupView(mContext: Context, private val drawable: Int, private val method: String, private val guideImageBean: GuideImageBean) :
    CenterPopupView(mContext) {
    var mContext: Context
    /**
     * Read and written through the Preference delegate under the key "is_guide", with a default of
     * true. Only the "no more reminders" click sets it to false.
     */
    var isFirst by Preference("is_guide", true)
    var isHideCancel = false
    var listener: OnClickListener? = null
    var tipsListener: OnClickListener? = null
    /**
     * Assigns XPopup's bindLayoutId and returns this, so the call can be chained while the popup
     * is built.
     */
    fun bindLayout(layoutId: Int): HomeImagePopupView {
        bindLayoutId = layoutId
        return this
    }
    override fun initPopupContent() {
        super.initPopupContent()
        val imageView: ImageView = findViewById(R.id.iv)
        val tv_name: TextView = findViewById(R.id.tv_name)
        val tv_tips: TextView = findViewById(R.id.tv_tips)
        val tv_video: TextView = findViewById(R.id.tv_video)
        val loadingDialogImg = findViewById<LottieAnimationView>(R.id.loading_dialog_img)
        loadingDialogImg.setImageAssetsFolder("images/")
        loadingDialogImg.playAnimation()
        // Only the exact string "normal" gets the plain type name and the try-it wording. Any
        // other value gets the free-use prefix and the watch-video-to-unlock wording.
        if (method == "normal") {
            tv_name.text = Constant.getTypeName(guideImageBean.location_type)
            tv_tips.text = "99%的用户都在玩"
            tv_video.text = "试试看"
        } else {
            tv_name.text = "免费使用" + Constant.getTypeName(guideImageBean.location_type)
            tv_tips.text = "先试试"
            tv_video.text = "看视频解锁"
        }
        //不再提醒
        val tvNoTips = findViewById<View>(R.id.tv_no_tips)
        tvNoTips.setOnClickListener {
            isFirst = false
            dismiss()
        }
        val ivClose = findViewById<View>(R.id.iv_cancle)
        ivClose.setOnClickListener { dismiss() }
        // A type equal to "kt" makes Glide decode the drawable resource as an animated GIF. Every
        // other type sets the same resource as a static image.
        if (guideImageBean.type.equals("kt")) {
            Glide.with(mContext).asGif().load(drawable).into(imageView)
        } else {
            imageView.setImageResource(drawable)
        }
        // When no listener is set, tapping does nothing and the popup stays open. When one is set,
        // it runs before the dismiss.
        tv_video.setOnClickListener { v: View? ->
            if (listener != null) {
                listener!!.onClick(v)
                dismiss()
            }
        }
        // Works like the video button: with no tipsListener the tap is ignored and nothing is
        // dismissed.
        tv_tips.setOnClickListener { v: View? ->
            if (tipsListener != null) {
                tipsListener!!.onClick(v)
                dismiss()
            }
        }
    }

    //观看视频点击监听
    fun setOnVideoClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    //先试试点击监听
    fun setOnTipsClickListener(listener: OnClickListener) {
        tipsListener = listener
    }

    /**
     * The default layout, which supplies every view id looked up in initPopupContent.
     */
    protected override fun getImplLayoutId(): Int {
        return R.layout.popupwindow_home_image
    }

    override fun applyDarkTheme() {
        super.applyDarkTheme()
    }

    protected fun applyPrimaryColor() {}

    init {
        this.mContext = mContext
    }
}
