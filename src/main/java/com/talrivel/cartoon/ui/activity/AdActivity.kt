/*
 * Shows a splash ad through the TTAdSdk and closes itself once the ad ends, fails or the screen
 * stops. initView creates the ad loader and finds the container. It then calls getExtraInfo, which
 * reads optional intent extras that override the ad code and choose express or image sizing, and
 * which starts loadSplashAd. The load callback either swaps the layout to show the ad view or
 * closes at once. Errors, timeouts, shows and clicks are reported through the WelcomeModel view
 * model, and every ad outcome ends in goToMainActivity.
 */
package com.talrivel.cartoon.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.network.UserBean
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.talrivel.cartoon.R
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.databinding.ActivityAdBinding
import com.talrivel.cartoon.ui.guide.WelcomeModel
import com.talrivel.cartoon.utils.Constants
import com.talrivel.cartoon.utils.UIUtils

class AdActivity : BaseActivity<WelcomeModel, ActivityAdBinding>() {
    /**
     * Default ad code, replaced only when the splash_rit extra is present and not blank.
     */
    var mCodeId: String? = "887453002"
    private var mIsExpress: Boolean = false
    /**
     * Timeout in milliseconds passed to loadSplashAd; if no ad arrives in time the SDK calls
     * onTimeout.
     */
    private val AD_TIME_OUT = 3000
    private var mForceGoMain: Boolean = false
    private var mTTAdNative: TTAdNative? = null
    private var mSplashContainer: FrameLayout? = null
    override fun initView(savedInstanceState: Bundle?) {
        // Must run before getExtraInfo, because loadSplashAd dereferences mTTAdNative with !!.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        mSplashContainer = findViewById<FrameLayout>(R.id.mSplashContainer)
        getExtraInfo()
    }
    private fun getExtraInfo() {
        // If getIntent returns null the method returns before loadSplashAd, so no ad is requested.
        val intent = getIntent() ?: return
        val codeId = intent.getStringExtra("splash_rit")
        if (!codeId.isNullOrBlank()) {
            mCodeId = codeId
        }
        mIsExpress = intent.getBooleanExtra("is_express", false)
        loadSplashAd()
    }
    private fun loadSplashAd() {
        // The express branch sizes the slot in dp from UIUtils, while the image branch below uses
        // raw pixels.
        val widthDp: Float = UIUtils.getScreenWidthDp(this).toFloat()
        val heightDp: Float = UIUtils.getHeight(this)
        // Express slots also send the user id, falling back to "0" when UserBean has no instance,
        // and the androidId as media extra; image slots send neither.
        val adSlot = if (mIsExpress) {
            //express template ad, need to set the size of expressViewAcceptedSize
            AdSlot.Builder()
                .setCodeId(mCodeId)
                .setUserID(if (UserBean.getInstance() == null) "0" else  UserBean.getInstance().userId)
                .setMediaExtra(androidId)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .build()
        } else {
            // The accepted image height is the screen height in pixels minus 150 dp converted by
            // Constants.dip2px.
            AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(resources.displayMetrics.widthPixels,
                    resources.displayMetrics.heightPixels - Constants.dip2px(this,150.toFloat()))
                .build()
        }
        //进行广告加载，此处设置3000ms超时
            mTTAdNative!!.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
                override fun onError(code: Int, message: String) {
                    // Each failure is saved with the current code id, then the screen closes so
                    // the user does not stay on an empty splash.
                    viewModel.adErrorSave("穿山甲错误码", mCodeId!! ,"","",code.toString())
                   goToMainActivity()
                }
                override fun onTimeout() {
                    viewModel.adErrorSave("开屏穿山甲错误码", mCodeId!! ,"","","穿山甲超时")
                   goToMainActivity()
                }
                override fun onSplashAdLoad(ad: TTSplashAd) {
                    val view = ad.splashView
                    //添加开屏广告view到container中.
                    if (view != null && mSplashContainer != null && !isFinishing) {
                        // Switches visibility from mBinding.ll to the container and mBinding.ll1.
                        mBinding.ll.visibility = View.GONE
                        mSplashContainer!!.visibility = View.VISIBLE
                        mBinding.ll1.visibility = View.VISIBLE
                        // Clears any earlier child so only this ad's view sits in the container.
                        mSplashContainer!!.removeAllViews()
                        mSplashContainer!!.addView(view)
                    } else {

                        goToMainActivity()
                    }
                    //设置广告互动监听回调
                    ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                            // Clicks and shows are both saved with the ad's tag_id and request_id
                            // from mediaExtraInfo; only the click carries a non-empty label.
                            viewModel.adSave("穿山甲广告", mCodeId!! ,ad.mediaExtraInfo["tag_id"] as String,ad.mediaExtraInfo["request_id"] as String,"用户点击")
                        }

                        override fun onAdShow(view: View, type: Int) {
                            viewModel.adSave("穿山甲广告", mCodeId!! ,ad.mediaExtraInfo["tag_id"] as String,ad.mediaExtraInfo["request_id"] as String,"")
                        }

                        // Skipping the ad and letting its countdown run out both close the screen.
                        override fun onAdSkip() {
                            goToMainActivity()
                        }

                        override fun onAdTimeOver() {
                            goToMainActivity()
                        }
                    })
                    // Only download-type ads get a download listener.
                    if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ad.setDownloadListener(object : TTAppDownloadListener {
                            var hasShow = false
                            override fun onIdle() {
                            }
                            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                                if (!hasShow) {
                                    hasShow = true
                                }
                            }
                            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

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
                }
            }, AD_TIME_OUT)

    }

    override fun onStop() {
        super.onStop()
        // Whenever the activity stops, for example when another activity covers it, it finishes
        // instead of returning to the ad later.
        finish()
    }
     /**
      * Shared exit for errors, timeouts, skips and countdown end; it only finishes this activity.
      */
     fun goToMainActivity() {
            finish()
        }
    override fun layoutId(): Int = R.layout.activity_ad

    override fun initData() {

    }
}
