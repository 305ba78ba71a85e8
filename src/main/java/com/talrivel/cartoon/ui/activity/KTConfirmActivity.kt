/*
 * Shows the KtListBean preview image passed in the intent and, when the loaded bitmap leaves
 * enough vertical room, requests one template express ad and places its rendered view in
 * mExpressContainer. Tapping tvNow logs the click, then, once camera permission is granted,
 * publishes the bean through Constant.selectKtListBean and opens OldActivity. The on-screen back
 * button and the back key both go through showRetain, which may show a retention popup before the
 * screen finishes. mTTAd holds the loaded ad until onDestroy releases it, and mPath carries an
 * image path from getPerson to handleEvent while an access token is fetched.
 */
package com.talrivel.cartoon.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.BaiDuAccessTokenBean
import com.talrivel.cartoon.bean.KtListBean
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.cache.isCloseIndividuation
import com.talrivel.cartoon.databinding.ActivityKtConfirmBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.permission.PermissionManager
import com.talrivel.cartoon.ui.dialog.RetainPopupView
import com.talrivel.cartoon.utils.AppUtils
import com.talrivel.cartoon.utils.Base64Util
import com.talrivel.cartoon.utils.Constants
import com.talrivel.cartoon.utils.FileUtils
import com.talrivel.cartoon.utils.Preference
import com.talrivel.cartoon.viewmodel.KTViewModel
import com.lxj.xpopup.XPopup
import java.net.URLEncoder

class KTConfirmActivity : BaseActivity<KTViewModel, ActivityKtConfirmBinding>() {

    override fun layoutId(): Int  = R.layout.activity_kt_confirm

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener {
            showRetain()
        }
    }

    override fun initData() {
        // The cast is unchecked, so the caller must put a KtListBean under "data"; a missing or
        // differently typed extra throws here.
        val ktListBean = intent.getSerializableExtra("data") as KtListBean

        Glide.with(this).asBitmap()
            .load(ktListBean.pre)
            .addListener(object : RequestListener<Bitmap> {
                // Returning false leaves failure handling to Glide's own target.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean = false

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // An ad is requested only when the bitmap is shorter than the screen height
                    // minus the pixel value dip2px gives for 380dp; for example, if that value is
                    // 1140 on a 2400px screen, the image must be under 1260px tall.
                    if (resource.height < resources.displayMetrics.heightPixels - Constants.dip2px(
                            this@KTConfirmActivity,
                            380f
                        )
                    ) {
                        // Members turn the ad off, but for the vivo channel the server's vivoad
                        // value replaces that result entirely, and a null appinfo turns it off.
                        var flag = true
                        if (UserBean.getInstance() != null && UserBean.getInstance().isMemberStatus) {
                            flag = false
                        }
                        if (AppUtils.getMATChannel(this@KTConfirmActivity) == "vivo") {
                            Constant.appinfo?.let {
                                flag = it.vivoad
                            } ?: run {
                                flag = false
                            }
                        }
                        if (flag) {
                            loadExpressAd("YOUR_AD_CODE_ID")
                        }
                    }
                    // Returning false lets Glide go on to place the bitmap into mBinding.iv.
                    return false
                }

            }).into(mBinding.iv)

        mBinding.tvNow.setOnClickListener {
            this@KTConfirmActivity.start(ktListBean)
        }
    }
    /**
     * Created anew on each loadExpressAd call.
     */
    private var mTTAdNative: TTAdNative? = null
    /**
     * Kept so onDestroy can release the loaded ad.
     */
    private var mTTAd: TTNativeExpressAd? = null
    private fun loadExpressAd(codeId: String) {
        // No request is made when personalization is closed or AppUtils.isHuaWei() reports true.
        if (isCloseIndividuation || AppUtils.isHuaWei()) {
            return
        }

        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        // Clears any earlier ad view before a new request fills the container.
        mBinding.mExpressContainer.removeAllViews()
        //拉取广告代码
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setUserID(if(UserBean.getInstance() == null) {
                "0"
            } else {
                // A missing user is sent as "0".
                UserBean.getInstance().userId
            })
            .setMediaExtra(androidId)
            .setAdCount(1) //请求广告数量
            .setExpressViewAcceptedSize(360f,0f) //期望模板广告view的大小，单位dp
            .build()
        //广告拉取结果回调
        mTTAdNative!!.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                // The error code is reported as a string, and the container is emptied so no stale
                // ad stays visible.
                viewModel.adErrorSave("穿山甲错误码",codeId,"","",code.toString())
                mBinding.mExpressContainer.removeAllViews()
            }

            override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>) {
                // An empty result leaves the container as it is.
                if (ads.size == 0){
                    return
                }
                // Only the first ad is used, matching setAdCount(1); the listener is bound before
                // render so onRenderSuccess can attach the view.
                mTTAd = ads[0]
                mTTAd?.let {
                    bindAdListener(it,codeId)
                }
                mTTAd?.render()
            }
        })
    }

    /**
     * Logs the given code through viewModel.save under a fixed label.
     */
    public fun save(code: String) {
        viewModel.save("",0,"穿山甲错误码",code)
    }

    public fun adSave(title:String,
                      innerMedia:String,
                      outerMedia:String,
                      referer:String,
                      power:String) {
        viewModel.adSave(title,innerMedia,outerMedia,referer,power)
    }
    private var mHasShowDownloadActive = false
    private fun bindAdListener(ad: TTNativeExpressAd,code:String) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                // Clicks and impressions are both reported with the ad's tag_id and request_id;
                // only the power label tells them apart.
                adSave("穿山甲广告",code,ad.mediaExtraInfo["tag_id"] as String,ad.mediaExtraInfo["request_id"] as String,"用户点击")
            }

            override fun onAdShow(view: View?, type: Int) {
                adSave("穿山甲广告",code,ad.mediaExtraInfo["tag_id"] as String,ad.mediaExtraInfo["request_id"] as String,"")
            }

            override fun onRenderFail(view: View?, message: String?, code: Int) {
            }

            // The rendered view replaces whatever the container held.
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                mBinding.mExpressContainer.removeAllViews()
                mBinding.mExpressContainer.addView(view)
            }

        })
        // Download callbacks are attached only to ads whose interaction type is download.
        if (ad.interactionType != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return
        }
        ad.setDownloadListener(object : TTAppDownloadListener {
            override fun onIdle() {
            }

            override fun onDownloadActive(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                // Set on the first progress callback and never reset.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true
                }
            }

            override fun onDownloadPaused(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
            }

            override fun onDownloadFailed(
                totalBytes: Long,
                currBytes: Long,
                fileName: String?,
                appName: String?
            ) {
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
            }

            override fun onInstalled(fileName: String?, appName: String?) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad after the base class finishes its own teardown.
        mTTAd?.destroy()
    }

    private fun start(ktListBean: KtListBean) {
        // The click is logged before the permission request, so it is recorded even if permission
        // is refused.
        viewModel.save("",0,"点击一键换背景-立即使用","抠图")
        PermissionManager.requireCameraPermission("一键换背景") {
            // OldActivity reads the chosen bean from this shared field rather than from the
            // intent.
            Constant.selectKtListBean = ktListBean
            val intent = Intent(this,OldActivity::class.java)
            intent.putExtra("data","kt")
            startActivity(intent)
        }
    }

    private var mPath = ""
    /**
     * Stores the path first, because when no token is cached the segmentation call only happens
     * later in handleEvent.
     */
    private fun getPerson(path:String) {
        mPath = path
        // With no cached token, a client-credentials token request is sent; its reply arrives as a
        // Message with code 2.
        if (Constant.baiDuAccessToken_foreground.isNullOrEmpty()) {
            val hashMap = hashMapOf<String, String>()
            hashMap["grant_type"] = "client_credentials"
            hashMap["client_id"] = "YOUR_BAIDU_CLIENT_ID"
            hashMap["client_secret"] = "YOUR_BAIDU_CLIENT_SECRET"
            viewModel.getBaiDuAccessToken(hashMap)
        } else {
            // The file bytes are Base64-encoded and then URL-encoded as UTF-8 before being sent.
            val image = URLEncoder.encode(
                Base64Util.encode(FileUtils.readFileByBytes(path)),
                "UTF-8"
            )
            viewModel.getBaidubody_seg(image)
        }
    }

    private fun getBodySeg(path:String) {
        val image = URLEncoder.encode(
            Base64Util.encode(FileUtils.readFileByBytes(path)),
            "UTF-8"
        )
        viewModel.getBaidubody_seg(image)
    }
    override fun handleEvent(data: Message) {
        super.handleEvent(data)
        // Code 2 is treated as the token reply: the token is cached for later calls and
        // segmentation runs on the stored mPath.
        if (data.code == 2) {
            val baiDuAccessTokenBean = data.obj as BaiDuAccessTokenBean
            Constant.baiDuAccessToken_foreground = baiDuAccessTokenBean.access_token
            getBodySeg(mPath)
        }
    }
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed on release so it always goes through showRetain.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            showRetain()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * A stored preference that starts as true; the popup's callback sets it to false, so later
     * back presses skip the popup.
     */
    var IS_TO_RETAIN by Preference("is_to_retain", true)

    fun showRetain() {
        // A missing user counts as a non-member.
        val isNotMember: Boolean
        if (UserBean.getInstance() == null) {
            isNotMember = true
        } else {
            isNotMember = !UserBean.getInstance().isMemberStatus
        }

        if (IS_TO_RETAIN && isNotMember) {
            // The popup can only be closed from its own view. While it is shown the activity stays
            // open, because finish runs only in the else branch.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(RetainPopupView(this) {
                    IS_TO_RETAIN = false
                })
                .show()
        } else {
            finish()
        }
    }
}
