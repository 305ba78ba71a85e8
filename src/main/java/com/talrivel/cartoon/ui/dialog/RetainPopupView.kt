/*
 * A centered XPopup dialog that shows a looping Lottie loading animation and several buttons, and
 * can fill its image view with a native interaction ad from the Pangle (bytedance openadsdk) SDK.
 * initPopupContent must run first, because it sets the Glide manager, the ad loader and the views
 * that later steps dereference with !!. An ad goes from the slot request in loadInteractionAd to
 * the render callback, and only then to bindViewInteraction and loadAdImage. Errors, clicks and
 * impressions are passed back to the host only when it is a KTConfirmActivity.
 */
package com.talrivel.cartoon.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.airbnb.lottie.LottieAnimationView
import com.dravevel.mvvm.network.UserBean
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.talrivel.cartoon.R
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.activity.KTConfirmActivity
import com.talrivel.cartoon.utils.AppUtils
import com.talrivel.cartoon.utils.Preference
import com.lxj.xpopup.core.CenterPopupView
import com.makeramen.roundedimageview.RoundedImageView

/**
 * The success callback defaults to a no-op and runs only when tv_no_tips is tapped, just before
 * the popup dismisses.
 */
class RetainPopupView(var mContext: Context, var success: () -> Unit = {}) : CenterPopupView(mContext) {

    private var mRequestManager: RequestManager? = null
    // Reads and writes go through the Preference delegate under the key "is_to_retain", with true
    // as the default.
    var IS_TO_RETAIN: Boolean by Preference("is_to_retain", true)

    private var mTTAdNative: TTAdNative? = null
    private var mAdImageView: RoundedImageView? = null
    private var mRootView: LinearLayout? = null
    var native_insert_dislike_text: TextView? = null
    var listener: OnClickListener? = null
    var tipsListener: OnClickListener? = null
    var isHideCancel = false
    var mHasShowDownloadActive = false
    // Called by XPopup when the content is set up; every field used with !! elsewhere in the class
    // gets its value here.
    override fun initPopupContent() {
        super.initPopupContent()
        mRequestManager = Glide.with(this)
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext)
        mAdImageView = findViewById(R.id.mAdImageView)
        mRootView = findViewById(R.id.mRootView)
        native_insert_dislike_text = findViewById(R.id.native_insert_dislike_text)
        val loadingImg = findViewById<LottieAnimationView>(R.id.loading_dialog_img)
        // Lottie looks for the animation's images under the "images/" assets folder, so this must
        // be set before playAnimation.
        loadingImg.imageAssetsFolder = "images/"
        loadingImg.playAnimation()

        findViewById<View>(R.id.tv_no_tips).setOnClickListener {
            success()
            dismiss()
        }
        findViewById<View>(R.id.iv_cancle).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_dismiss).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.tv_cancle).setOnClickListener {
            // When the host is KTConfirmActivity, cancelling closes that activity as well as the
            // popup; any other host only sees the dismiss.
            if(mContext!=null && mContext is KTConfirmActivity){
                (mContext as KTConfirmActivity).finish()
            }
            dismiss()
        }
        if (UserBean.getInstance() != null) {
            UserBean.getInstance().isMemberStatus
        }
        // The ad image stays visible only when the channel is exactly "vivo"; on every other
        // channel it is hidden.
        if (AppUtils.getMATChannel(mContext) == "vivo") {
            Constant.appinfo?.vivoad
        } else {
            mAdImageView!!.visibility = View.GONE
        }


    }

    // Asks for 288 by 288 images and express views, and sends userId "0" when there is no UserBean
    // instance.
    private fun loadInteractionAd(codeId: String) {
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setUserID(if (UserBean.getInstance() == null) "0" else UserBean.getInstance().userId)
                .setMediaExtra(androidId)
                .setImageAcceptedSize(288, 288)
                .supportRenderControl()
                .setExpressViewAcceptedSize(288f, 288f)
                .setNativeAdType(AdSlot.TYPE_INTERACTION_AD)
                .build()
        // Throws if initPopupContent has not yet created mTTAdNative.
        mTTAdNative!!.loadNativeAd(adSlot, object : TTAdNative.NativeAdListener {
            override fun onError(code: Int, message: String) {

                // The SDK error code is passed to KTConfirmActivity.save as a string, for example
                // 40001 becomes "40001".
                if(mContext!=null && mContext is KTConfirmActivity){
                    (mContext as KTConfirmActivity).save(code.toString())
                }
            }

            // Only the first ad is used, and it is bound and drawn only after render() triggers
            // the express render callback.
            override fun onNativeAdLoad(ads: List<TTNativeAd>) {
                if (ads[0] == null) {
                    return
                }
                val ad = ads[0]
                ad.setExpressRenderListener { view, width, height, isExpress -> // 绑定广告数据
                    bindViewInteraction(ad, codeId)
                    loadAdImage(ad)
                }
                ad.render()
            }
        })
    }

    // mRootView is the container, mAdImageView fills all three view lists, and
    // native_insert_dislike_text is the dislike control.
    private fun bindViewInteraction(ad: TTNativeAd?, codeId: String) {
        ad!!.registerViewForInteraction(
                mRootView as ViewGroup,
                mutableListOf(mAdImageView!!) as List<View?>?,
                mutableListOf(mAdImageView!!) as List<View?>?,
                mutableListOf(mAdImageView!!) as List<View?>?,
                native_insert_dislike_text,
                object : TTNativeAd.AdInteractionListener {
                    override fun onAdClicked(view: View, ad: TTNativeAd) {
                        // Clicks are reported with a fixed ad label, the code id, the tag_id and
                        // request_id from mediaExtraInfo, and a click status text; onAdShow sends
                        // the same fields with an empty status.
                        if(mContext!=null && mContext is KTConfirmActivity){
                            (mContext as KTConfirmActivity).adSave("穿山甲广告", codeId,ad?.mediaExtraInfo!!["tag_id"].toString(), ad?.mediaExtraInfo!!["request_id"].toString(),"用户点击")
                        }
                    }

                    override fun onAdCreativeClick(view: View, ad: TTNativeAd) {
                    }

                    override fun onAdShow(ad: TTNativeAd) {
                        if(mContext!=null && mContext is KTConfirmActivity){
                            (mContext as KTConfirmActivity).adSave("穿山甲广告", codeId,ad?.mediaExtraInfo!!["tag_id"].toString(), ad?.mediaExtraInfo!!["request_id"].toString(),"")
                        }
                    }
                }
        )
        // Of the download callbacks, only onIdle has an effect: it clears mHasShowDownloadActive.
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
                mHasShowDownloadActive = false
            }

            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            }

            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            }

            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
            }

            override fun onInstalled(fileName: String, appName: String) {
            }
        });
    }

    // Glide loads the first image into mAdImageView only when the list is non-empty and that image
    // reports isValid.
    private fun loadAdImage(ad: TTNativeAd?) {
        if (ad!!.imageList != null && !ad.imageList.isEmpty()) {
            val image = ad.imageList[0]
            if (image != null && image.isValid) {
                mRequestManager!!.load(image!!.imageUrl).into((mAdImageView)!!)
            }
        }

        // Returns when imageList is null or empty; otherwise the first image's URL is loaded into
        // mAdImageView.
        val image = ad.imageList?.firstOrNull() ?: return
        val width = image.width
        mRequestManager!!.load(image.imageUrl).into(mAdImageView!!)
    }

    /**
     * 绑定布局id
     */
    fun bindLayout(@LayoutRes bindLayoutId: Int): RetainPopupView {
        // Sets XPopup's bindLayoutId and returns the popup so calls can be chained.
        this.bindLayoutId = bindLayoutId
        return this
    }

    override fun getImplLayoutId(): Int {
        // popupwindow_to_retain is the layout XPopup inflates for this popup's content.
        return R.layout.popupwindow_to_retain
    }

    // Only stores the listener; this setter returns Unit, so unlike bindLayout it cannot be
    // chained.
    fun setOnVideoClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    fun setOnTipsClickListener(listener: OnClickListener) {
        this.tipsListener = listener
    }

    override fun applyDarkTheme() {
        super.applyDarkTheme()
    }

    protected fun applyPrimaryColor() {

    }
}
