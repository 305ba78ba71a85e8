/*
 * A centered XPopup dialog shows a guide image with texts chosen by `method`, and routes each
 * button tap to an injected callback or to finishing the host activity before dismissing.
 * initPopupContent wires up the inflated views, and every later step depends on it having run
 * first, because the ad loader, Glide manager and ad views set there are dereferenced with `!!`
 * afterwards. The native ad path runs from loadInteractionAd, which requests an interaction ad, to
 * the render callback. That callback registers the ad views through bindViewInteraction and loads
 * the ad image through loadAdImage. Show and click events go to the host's adSave and load errors
 * go to the host's save, for either GenerateActivity or SynthesisActivity.
 */
package com.talrivel.cartoon.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import com.talrivel.cartoon.bean.GuideImageBean
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.activity.GenerateActivity
import com.talrivel.cartoon.ui.activity.SynthesisActivity
import com.talrivel.cartoon.utils.AppUtils
import com.talrivel.cartoon.utils.Preference
import com.lxj.xpopup.core.CenterPopupView
import com.makeramen.roundedimageview.RoundedImageView

/**
 * ViewConstructor is suppressed because the view takes extra constructor arguments; `drawable` is
 * a resource id, and `success` runs only when tv_no_tips is tapped.
 */
@SuppressLint("ViewConstructor")
class ToRetainPopupView(
    var mContext: Context,
    private val drawable: Int,
    private val method: String,
    private val guideImageBean: GuideImageBean,
    var success: () -> Unit = { }
) : CenterPopupView(mContext) {

    // Backed by Preference under the key "is_to_retain" (the hosts' key), defaulting to true.
    var IS_TO_RETAIN by Preference("is_to_retain", true)

    // Called by a tv_video tap; when null, the tap does nothing and the popup stays open.
    var listener: OnClickListener? = null

    // Called by a tv_tips tap; when null, the tap does nothing and the popup stays open.
    var tipsListener: OnClickListener? = null

    //是否隐藏关闭按钮
    var isHideCancel = false;

    // Set in initPopupContent and bound to this view through Glide.with(this); loadAdImage
    // dereferences it with `!!`.
    private var mRequestManager: RequestManager? = null

    /** 广告view上的dislike按钮  */
    var native_insert_dislike_text: TextView? = null

    /** 穿山甲广告加载器  */
    private var mTTAdNative: TTAdNative? = null

    /** 广告的容器，将广告view添加到这个容器中  */
    private var mRootView: LinearLayout? = null

    // Only onIdle writes this field in the code shown, setting it to false.
    var mHasShowDownloadActive = false
    // Target of the ad image, hidden in initPopupContent for every channel except "vivo".
    private var mAdImageView:RoundedImageView?=null

    // Stores the id in XPopup's bindLayoutId and returns this so it can be chained; the layout
    // still needs every id that initPopupContent looks up.
    fun bindLayout(layoutId: Int): ToRetainPopupView {
            bindLayoutId = layoutId
            return this
        }

        // super runs first so the content is inflated before any findViewById call here;
        // mTTAdNative is created from mContext for later ad requests.
        override fun initPopupContent() {
            super.initPopupContent()
            mRequestManager = Glide.with(this)
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
            val iv = findViewById<ImageView>(R.id.iv)
            val tv_name = findViewById<TextView>(R.id.tv_name)
            val tv_tips = findViewById<TextView>(R.id.tv_tips)
            val tv_video = findViewById<TextView>(R.id.tv_video)
            mAdImageView=findViewById(R.id.mAdImageView)
            mRootView=findViewById(R.id.mRootView)
            native_insert_dislike_text=findViewById(R.id.native_insert_dislike_text)
            // The animation's image assets are read from the "images/" assets folder, which is set
            // before playAnimation.
            val view = findViewById<LottieAnimationView>(R.id.loading_dialog_img)
            //设置动画 动画保存在Assets中
            view.imageAssetsFolder = "images/"
            view.playAnimation()

            // Only the exact string "normal" takes this branch; any other method, for example
            // "vip", prefixes the type name with "免费使用" and labels tv_video "看视频解锁".
            if (method == "normal") {
                tv_name.text = Constant.getTypeName(guideImageBean.location_type)
                tv_tips.text = "99%的用户都在玩"
                tv_video.text = "试试看"
            } else {
                tv_name.text = "免费使用" + Constant.getTypeName(guideImageBean.location_type)
                tv_tips.text = "先试试"
                tv_video.text = "看视频解锁"
            }
            // The only control that calls success, and it does so before dismissing.
            findViewById<View>(R.id.tv_no_tips).setOnClickListener {
                success()
                dismiss()
            }
            // iv_cancle and tv_dismiss both close the popup without calling success or either
            // listener.
            findViewById<View>(R.id.iv_cancle).setOnClickListener {
                dismiss()
            }
            findViewById<View>(R.id.tv_dismiss).setOnClickListener {
                dismiss()
            }
            // Finishes the host if it is a GenerateActivity or a SynthesisActivity, then
            // dismisses; with any other context this only dismisses.
            findViewById<View>(R.id.tv_cancle).setOnClickListener {
                if (mContext is GenerateActivity) {
                    (mContext as GenerateActivity).finish()
                }
                if (mContext is SynthesisActivity) {
                    (mContext as SynthesisActivity).finish()
                }
                dismiss()
            }
            // For type "kt", the resource is loaded as an animated GIF through Glide; any other
            // type is set as a static image resource.
            if (guideImageBean.type == "kt") {
                Glide.with(mContext)
                    .asGif()
                    .load(drawable)
                    .into(iv)
            } else {
                iv.setImageResource(drawable)
            }

            // dismiss sits inside let, so the popup closes only when a listener was set.
            tv_video.setOnClickListener {
                listener?.let {
                    it.onClick(tv_video)
                    dismiss()
                }
            }
            tv_tips.setOnClickListener {
                tipsListener?.let {
                    it.onClick(tv_tips)
                    dismiss()
                }
            }
            if (UserBean.getInstance()!=null) {
                if (UserBean.getInstance().isMemberStatus) {
                    //是会员

                }
            }
            // Compares the channel string exactly; for any channel other than "vivo", mAdImageView
            // is hidden, and `!!` requires the layout to contain it.
            if (AppUtils.getMATChannel(mContext) == "vivo") {
                Constant.appinfo?.let {
                    //获取对应位置广告代码
                    val vivoad = it.vivoad
                }
            }else{
                mAdImageView!!.visibility=View.GONE
            }


        }

    // Builds an interaction-type native ad request of 288×288 for codeId, with user id "0" when
    // there is no UserBean instance and androidId as media extra.
    private fun loadInteractionAd(codeId: String) {
        val nativeAdSlot: AdSlot = AdSlot.Builder().setCodeId(codeId)
            .setUserID(if (UserBean.getInstance()==null) "0" else UserBean.getInstance().userId)
            .setMediaExtra(androidId)
            .setImageAcceptedSize(288, 288)
            .supportRenderControl()
            .setExpressViewAcceptedSize(288f, 288f)
            .setNativeAdType(AdSlot.TYPE_INTERACTION_AD)
            .build()
        // Uses `!!` on the loader created in initPopupContent, so calling this earlier throws.
        mTTAdNative!!.loadNativeAd(nativeAdSlot, object : TTAdNative.NativeAdListener {
            // The numeric error code is passed to the host's save as text, for example 40001
            // becomes "40001".
            override fun onError(code: Int, message: String) {
                if (mContext is GenerateActivity) {
                    (mContext as GenerateActivity).save(code.toString())
                }
                if (mContext is SynthesisActivity) {
                    (mContext as SynthesisActivity).save(code.toString())
                }

            }

            // Only the first ad in the list is used, and a null first element stops here.
            override fun onNativeAdLoad(ads: List<TTNativeAd>) {
                if (ads[0] == null) {
                    return
                }
                val ad = ads[0]
                // Binding and image loading wait until the render callback fires after
                // ad.render().
                ad.setExpressRenderListener { view, width, height, isExpress ->
                    //返回view的宽高 单位 dp
                    bindViewInteraction(ad,codeId)
                    loadAdImage(ad)
                }
                ad.render()

            }

        })
    }

    // Registers mAdImageView as the ad's image view, clickable view and creative view inside
    // mRootView, with native_insert_dislike_text as the dislike control.
    private fun bindViewInteraction(
        ad: TTNativeAd,
        codeId: String
    ) {
        //可以被点击的view, 也可以把convertView放进来意味item可被点击
        val clickViewList: MutableList<View> = ArrayList()
        clickViewList.add(mAdImageView!!)
        val creativeViewList: MutableList<View> = ArrayList()
        //如果需要点击图文区域也能进行到广告页面详情页，可以将图文区域的view加入到ClickableViews中
        creativeViewList.add(mAdImageView!!)

        //广告图片所在的view
        val list: MutableList<View> = ArrayList()
        list.add(mAdImageView!!)
        ad.registerViewForInteraction(
            mRootView!!,
            list,
            clickViewList,
            creativeViewList,
            native_insert_dislike_text,
            object : TTNativeAd.AdInteractionListener {
                override fun onAdCreativeClick(view: View?, ad: TTNativeAd?) {
                }

                // Reports the show with an empty final argument; a click reports the same fields
                // with "用户点击" as the final argument.
                override fun onAdShow(ad: TTNativeAd) {
                    if (mContext is GenerateActivity) {
                        (mContext as GenerateActivity).adSave(
                            "穿山甲广告",
                            codeId,
                            "${ad.mediaExtraInfo["tag_id"]}",
                            "${ad.mediaExtraInfo["request_id"]}",
                            ""
                        )
                    }
                    if (mContext is SynthesisActivity) {
                        (mContext as SynthesisActivity).adSave(
                            "穿山甲广告",
                            codeId,
                            "${ad.mediaExtraInfo["tag_id"]}",
                            "${ad.mediaExtraInfo["request_id"]}",
                            ""
                        )
                    }

                }

                override fun onAdClicked(view: View?, ad: TTNativeAd) {
                    if (mContext is GenerateActivity) {
                        (mContext as GenerateActivity).adSave(
                            "穿山甲广告",
                            codeId,
                            "${ad.mediaExtraInfo["tag_id"]}",
                            "${ad.mediaExtraInfo["request_id"]}",
                            "用户点击"
                        )
                    }
                    if (mContext is SynthesisActivity) {
                        (mContext as SynthesisActivity).adSave(
                            "穿山甲广告",
                            codeId,
                            "${ad.mediaExtraInfo["tag_id"]}",
                            "${ad.mediaExtraInfo["request_id"]}",
                            "用户点击"
                        )
                    }

                }
            })
        // Of the download callbacks, only onIdle changes state; the others are empty.
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
                mHasShowDownloadActive = false
            }

            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onDownloadFinished(
                totalBytes: Long,
                fileName: String,
                appName: String
            ) {
            }

            override fun onInstalled(fileName: String, appName: String) {
            }
        })
    }

    // Returns without loading when imageList is null or empty. Otherwise the first image is loaded
    // once when it is valid and then loaded again without the isValid check.
    private fun loadAdImage(ad: TTNativeAd) {
        // 渲染自定义布局
        if (ad.imageList != null && !ad.imageList.isEmpty()) {
            val image = ad.imageList[0]
            if (image != null && image.isValid) {
                mRequestManager!!.load(image.imageUrl).into(mAdImageView!!)
            }
        }
        // The elvis operator returns early when the list is null or empty.
        val coverImage = ad.imageList?.firstOrNull() ?: return
        val width = coverImage.width
        mRequestManager!!.load(coverImage.imageUrl).into(mAdImageView!!)
    }

    // Same effect as assigning the public `listener` field directly.
    fun setOnVideoClickListener(listener: OnClickListener) {
        this.listener = listener
    }

    // Same effect as assigning the public `tipsListener` field directly.
    fun setOnTipsClickListener(listener: OnClickListener) {
        this.tipsListener = listener
    }

    // Adds nothing to the superclass dark theme handling.
    override fun applyDarkTheme() {
        super.applyDarkTheme()
    }

    protected fun applyPrimaryColor() {}

    // The findViewById calls in initPopupContent expect the ids defined in this layout.
    override fun getImplLayoutId(): Int {
        return R.layout.popupwindow_to_retain
    }
}
