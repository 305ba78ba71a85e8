/*
 * Strips a watermark from a video link the user pastes in, and gates repeat attempts behind a VIP
 * page or a rewarded video ad. The parse button and the post-ad retry in onResume both encode the
 * trimmed text and pass it to viewModel.nowm while a loading overlay (layout1) is shown.
 * handleEvent reacts to message codes 1001 and -3 on a 2-second delay through a shared Handler:
 * 1001 opens VideoActivity, and -3 shows the shop panel (layout2). The onVideoComplete flag links
 * the ad callback to onResume, so a fully watched ad re-runs the same request.
 */
package com.talrivel.cartoon.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.google.gson.Gson
import com.talrivel.cartoon.R
import com.talrivel.cartoon.bean.AdBean
import com.talrivel.cartoon.bean.UrlData
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.databinding.ActivityNowmBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.dialog.TipsFragment
import com.talrivel.cartoon.ui.guide.WelcomeModel
import com.talrivel.cartoon.utils.UIUtils

import java.net.URLEncoder

class NOWMActivity : BaseActivity<WelcomeModel, ActivityNowmBinding>() {
    private var isShowLoding: Boolean = false
    /**
     * Holds the most recently loaded ad; each tap on the video option loads a new one and
     * overwrites it.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    /**
     * Inverted flag: it stays true normally and is set to false only when an ad video finishes.
     * onResume then resets it and retries once.
     */
    var onVideoComplete = true
    /**
     * Runs the delayed steps of handleEvent. The queue is cleared in onDestroy so the posted
     * navigation does not fire after the screen is gone.
     */
    private var handler = Handler()
    /**
     * Limits the automatic VIP page to once per instance of this screen.
     */
    private var isFirst = true
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.layout2.tvResult.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        mBinding.layout2.tvResult.setOnClickListener {
            startActivity(Intent(this, VipActivity::class.java))
        }
        mBinding.layout2.tvResult1.setOnClickListener {
            startActivity(Intent(this, VipActivity::class.java))
        }
        // Logs the choice with Constant.selectType's eventName, which must be non-null here, then
        // loads and shows a rewarded ad.
        mBinding.layout2.llVideo.setOnClickListener {
            viewModel.save("", 0,Constant.selectType!!.eventName+"-渲染去水印"+"-看视频","")
            showAdPopwpWindow()
        }
        mBinding.tvJiexi.setOnClickListener {
            val trim = mBinding.etContent.text.toString().trim()
            if (trim.isEmpty()) {
                ToastUtils.showShort("请输入需要去除水印的视频地址")
                return@setOnClickListener
            }
            showLoding()
            val translateData = URLEncoder.encode(trim)
            viewModel.nowm(translateData)

        }
    }

    override fun initData() {
        mBinding.tvTips.setOnClickListener {
            TipsFragment().show(supportFragmentManager,"")
        }

    }

    /**
     * Of the four images in layout1, only ivGifOne stays visible, with the animated loading GIF.
     */
    private fun showLoding() {
        isShowLoding = true
        mBinding.layout1.ivGifOne.visibility = View.VISIBLE
        mBinding.layout1.ivLeft.visibility = View.GONE
        mBinding.layout1.ivGif.visibility = View.GONE
        mBinding.layout1.ivRight.visibility = View.GONE
        Glide.with(this).asGif().load(R.mipmap.image_xiufu_loding).into(mBinding.layout1.ivGifOne)  //使用gif图
        mBinding.layout1.tv.text = "正在去掉水印"
        mBinding.layout1.root.visibility = View.VISIBLE

    }

    private fun dismissLoding() {
        isShowLoding = false
        mBinding.layout1.root.visibility = View.GONE
    }

    private fun dismissShop() {
        mBinding.layout2.root.visibility = View.GONE

    }

    override fun onResume() {
        super.onResume()
        // The flag is false only after onVideoComplete fired, i.e. on returning from a fully
        // played ad. On the first resume it is still true and nothing happens.
        if (!onVideoComplete) {
            onVideoComplete = true
            val trim = mBinding.etContent.text.toString().trim()
            // The flag is already reset, so one watched ad gives at most one retry, even if the
            // text was cleared meanwhile.
            if (trim.isEmpty()) return
            dismissShop()
            showLoding()
            val translateData = URLEncoder.encode(trim)
            viewModel.nowm(translateData)
        }
    }


    /**
     * Shows the shop panel. appinfo.nowm decides which is offered: the tvResult link plus the
     * watch-video option, or only the tvResult1 link with no video option.
     */
    private fun showShop() {
        mBinding.layout2.root.visibility = View.VISIBLE
        Constant.appinfo!!.rstype.split(",")
        if (Constant.appinfo!!.nowm){
            mBinding.layout2.tvResult.visibility = View.VISIBLE
            mBinding.layout2.tvResult1.visibility = View.GONE
            mBinding.layout2.llVideo.visibility = View.VISIBLE
        }else{
            mBinding.layout2.tvResult1.visibility = View.VISIBLE
            mBinding.layout2.tvResult.visibility = View.GONE
            mBinding.layout2.llVideo.visibility = View.GONE
        }
    }

    /**
     * A new AdNative and request are built on each call. The ad is shown as soon as it loads,
     * without waiting for the cache callbacks.
     */
    private fun showAdPopwpWindow() {
        val codeid = "YOUR_AD_CODE_ID"
        //创建TTAdNative对象,用于调用广告请求接口
        val mTTAdManager: TTAdManager = TTAdSdk.getAdManager()
        val mTTAdNative = mTTAdManager.createAdNative(this)
        var imageAcceptedWidth = UIUtils.getScreenWidthDp(this@NOWMActivity)
        var imageAcceptedHeight = UIUtils.getHeight(this@NOWMActivity)
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(codeid)
            .setUserID(if (UserBean.getInstance() ==null)"0" else UserBean.getInstance().userId)
            .setMediaExtra(Gson().toJson(AdBean(androidId,"","nowm","")))
            .setExpressViewAcceptedSize(imageAcceptedWidth, imageAcceptedHeight)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // Load failures are only logged with the SDK error code; the user gets no message.
            override fun onError(code: Int, message: String) {
                viewModel.adErrorSave("穿山甲错误码",codeid,"","",code.toString())
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            override fun onRewardVideoCached() {

            }

            // 参数包括 ad:视频广告信息
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                mTTRewardVideoAd = ad
                // The listener is attached before showRewardVideoAd so the show and completion
                // events are not missed.
                mTTRewardVideoAd?.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        // Each display and each click is logged with tag_id and request_id taken
                        // from the ad's mediaExtraInfo.
                        viewModel.adSave("穿山甲广告",codeid, ad.mediaExtraInfo["tag_id"] as String,ad.mediaExtraInfo["request_id"] as String,"")
                    }

                    override fun onAdVideoBarClick() {
                        viewModel.adSave("穿山甲广告",codeid, ad.mediaExtraInfo["tag_id"] as String,ad.mediaExtraInfo["request_id"] as String,"用户点击")
                    }

                    override fun onAdClose() {
                    }

                    //视频播放完成回调
                    override fun onVideoComplete() {
                        // Completion, not onRewardVerify, is what enables the retry in onResume.
                        onVideoComplete = false
                    }

                    override fun onVideoError() {
                        ToastUtils.showShort("服务器连接失败，请稍后重试")
                    }


                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String?, code: Int, msg: String?
                    ) {


                    }

                    override fun onSkippedVideo() {

                    }

                    override fun onRewardArrived(
                        p0: Boolean,
                        p1: Int,
                        p2: Bundle?

                    ) {
                    }

                })
                mTTRewardVideoAd?.showRewardVideoAd(
                    this@NOWMActivity,
                    TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                    "scenes_test"
                )
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when (msg.code) {
            1001 -> {
                // After 2 s both panels are hidden and the UrlData url from the message is opened
                // in VideoActivity.
                handler.postDelayed({
                    dismissShop()
                    dismissLoding()
                    startActivity(
                        Intent(
                            this@NOWMActivity,
                            VideoActivity::class.java
                        ).putExtra("url", (msg.obj as UrlData).url)
                    )
                }, 2000)
            }
            -3 -> {
                handler.postDelayed({
                    // With appinfo.payPopPage set, the VIP page opens on the first -3 only.
                    // Loading is hidden and the shop panel shown every time.
                    if (Constant.appinfo!!.payPopPage&&isFirst) {
                        isFirst = false
                        startActivity(
                            Intent(
                                this@NOWMActivity,
                                VipActivity::class.java
                            )
                        )

                    }
                    dismissLoding()
                    showShop()
                }, 2000)
            }
            // Any other code is a failed parse (e.g. no link in the text): its message is shown.
            else -> {
                // Handled at once, without the 2-second delay used by the two codes above.
                dismissLoding()
                ToastUtils.showShort(msg.msg)
            }
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_nowm
    }
}
