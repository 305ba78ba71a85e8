/*
 * Runs the launch screen: it asks for agreement consent once, initializes the application, loads
 * the saved user and app info, shows a full-screen splash ad from the openadsdk SDK, and then
 * hands off to the guide, main or upgrade flow. Control passes through asynchronous callbacks.
 * Consent leads to MyApplication init. An EventBus "AdLoad" message triggers getAppInfo. A
 * handleEvent code of 1 starts the ad load. Every ad outcome, whether error, timeout, skip or end,
 * goes to startMainActivity. Persisted Preference flags decide whether consent and the guide
 * screen are shown again.
 */
package com.talrivel.cartoon.ui.guide

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import com.dravevel.mvvm.base.BaseActivity
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.UserBean
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.IOAIDGetter
import com.google.gson.Gson
import com.talrivel.cartoon.MyApplication
import com.talrivel.cartoon.R
import com.talrivel.cartoon.cache.isCloseIndividuation
import com.talrivel.cartoon.databinding.ActivityWelcomeBinding
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.utils.CheckVersionDialogUtils
import com.talrivel.cartoon.utils.Preference
import com.talrivel.cartoon.utils.UIUtils
import com.talrivel.cartoon.utils.dip2px
import com.talrivel.cartoon.widget.AgreementDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WelcomeActivity : BaseActivity<WelcomeModel, ActivityWelcomeBinding>() {
    var TAG = "WelcomeActivity"


    override fun initData() {}
    override fun layoutId(): Int = R.layout.activity_welcome
    override fun initView(savedInstanceState: Bundle?) {
        // When the activity is launched into an existing task instead of starting one, it finishes
        // at once, so the splash flow runs only as the task root.
        if (!isTaskRoot) {
            finish()
            return
        }

        // The isRegistered check avoids registering twice. The matching unregister is in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        getExtraInfo()
        mSplashContainer = findViewById(R.id.mSplashContainer)
        // Nothing else starts here. Ad loading waits for consent, application init and the later
        // event messages.
        showAgreementDialog()
    }

    /**
     * Persisted flag read by startMainActivity. While true, the next launch opens GuideActivity,
     * and the flag is then set to false.
     */
    var isFirst by Preference("is_first", true)
    /**
     * Persisted once the user agrees, so later launches skip the dialog and initialize directly.
     */
    var isShowAgreement: Boolean by Preference("isShowAgreement", false)

    //穿山甲开屏广告id
    var mCodeId: String? = "887453002"

    /**
     * 是否强制跳转到主页面
     */
    private var mForceGoMain = false

    /**
     * 开屏容器
     */
    private var mSplashContainer: FrameLayout? = null

    /**
     * 是否请求模板广告
     */
    private var mIsExpress = false

    /**
     * 穿山甲SDK的广告加载器
     */
    private var mTTAdNative: TTAdNative? = null

    private val AD_TIME_OUT = 3000
    var UMENGPID: String by Preference("umengPid", "")

    /**
     * 读取Intent中的开屏广告参数
     */
    private fun getExtraInfo() {
        val intent = intent ?: return
        val splashRit = intent.getStringExtra("splash_rit")
        // An empty or missing "splash_rit" extra keeps the default mCodeId.
        if (!TextUtils.isEmpty(splashRit)) {
            mCodeId = splashRit!!
        }
        // Picks which AdSlot size call loadSplashAd uses: the express (template) float size or the
        // image pixel size.
        mIsExpress = intent.getBooleanExtra("is_express", false)
    }

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        // With individuation closed, no ad is requested and navigation continues immediately.
        if (isCloseIndividuation) {
            goToMainActivity()
            return
        }
        //获取SDK帮助类
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        UIUtils.getScreenWidthDp(this)
        UIUtils.getHeight(this)
        var adSlot: AdSlot? = null
        // The accepted height leaves room below the ad. For example, a 1080x2340 px screen at
        // density 3 gives dip2px(150) = 450, so the requested size is 1080x1890.
        if (mIsExpress) {
            //模板广告需要设置期望的展示大小
            adSlot = AdSlot.Builder().setCodeId(mCodeId)
                .setExpressViewAcceptedSize(
                    ScreenUtils.getScreenWidth().toFloat(),
                    ScreenUtils.getScreenHeight().toFloat() - dip2px(this, 150f)
                ).build()
        } else {
            adSlot = AdSlot.Builder().setCodeId(mCodeId)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight() - dip2px(this, 150f)).build()
        }
        // The SDK call is given a 3500 ms load timeout. Error and timeout are both logged through
        // the view model with the code id, and then navigation continues without an ad.
        mTTAdNative!!.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            override fun onError(code: Int, message: String) {
                getViewModel().adErrorSave("穿山甲错误码", mCodeId!!, "", "", code.toString())
                goToMainActivity()
            }

            override fun onTimeout() {
                getViewModel().adErrorSave("开屏穿山甲错误码", mCodeId!!, "", "", "穿山甲超时")
                goToMainActivity()
            }

            override fun onSplashAdLoad(ad: TTSplashAd) {
                val view = ad.splashView
                // If there is no view to show, or the activity is closing, the ad is dropped and
                // navigation continues.
                if (view == null || mSplashContainer == null || isFinishing()) {

                    goToMainActivity()
                } else {
                    // Swaps the default ll layout for the ad container and ll1. startMainActivity
                    // reverses this swap when it shows the upgrade dialog.
                    mBinding.ll.visibility = View.GONE
                    mSplashContainer!!.visibility = View.VISIBLE
                    mBinding.ll1.visibility = View.VISIBLE

                    //把SplashView添加到ViewGroup中
                    mSplashContainer!!.removeAllViews()
                    mSplashContainer!!.addView(view)
                }
                //设置开屏广告interactionListener
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        // Click and show events are reported with the ad's "tag_id" and
                        // "request_id" from its media extra info.
                        getViewModel().adSave(
                            "开屏", mCodeId!!, ad.getMediaExtraInfo()["tag_id"] as String, ad.getMediaExtraInfo()["request_id"] as String,
                            "用户点击"
                        )
                    }

                    override fun onAdShow(view: View, type: Int) {
                        getViewModel().adSave("开屏", mCodeId!!, ad.getMediaExtraInfo()["tag_id"] as String, ad.getMediaExtraInfo()["request_id"] as String, "")
                    }

                    // Both skip and countdown end lead to the same navigation.
                    override fun onAdSkip() {
                        goToMainActivity()
                    }

                    override fun onAdTimeOver() {
                        goToMainActivity()
                    }
                })
                // A download listener is attached only for download-type ads. Its callbacks do
                // nothing beyond setting hasShow.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(object : TTAppDownloadListener {
                        var hasShow = false
                        override fun onIdle() {}
                        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                            if (!hasShow) {
                                hasShow = true
                            }
                        }

                        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {}
                        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {}
                        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {}
                        override fun onInstalled(fileName: String, appName: String) {}
                    })
                }
            }

        }, 3500)

    }

    private fun showAgreementDialog() {
        // Once consent was given on an earlier launch, the application is initialized straight
        // away on every start.
        if (isShowAgreement) {
            MyApplication.getInstance().init()
            return
        }
        val agreement = AgreementDialog()
        // Declining closes the activity, so no initialization, ad or navigation happens.
        agreement.listener = { isAgree ->
            if (isAgree) {
                ToastUtils.showShort("同意")
                isShowAgreement = true
                MyApplication.getInstance().init()
            } else {
                finish()
            }
        }
        agreement.show(this, "agree")
    }

    fun getOaid() {
        val deviceID = DeviceID.with(this)
        // Devices without OAID support return silently. Fetch errors are ignored, and a successful
        // value is saved under "oaid".
        if (!deviceID.supportOAID())
            return
        deviceID.doGet(object : IOAIDGetter {
            override fun onOAIDGetError(exception: Exception) {

            }

            override fun onOAIDGetComplete(oaid: String) {
                SPUtils.getInstance().put("oaid", oaid)
            }

        })
    }

    fun getAppInfo() {
        // The user is rebuilt from the JSON saved under "userinfo". When nothing usable is stored,
        // mUser is null and the current user info is left unchanged.
        val infoObject = SPUtils.getInstance().getString("userinfo")
        val mUser = Gson().fromJson(infoObject, UserBean::class.java)
        if (mUser != null) {
            UserBean.setUserInfo(mUser)
        }
        // Starts the app-info and profile requests, records a launch event, and then fetches the
        // OAID.
        getViewModel().getAppInfo()
        getViewModel().myInfo()
        getViewModel().save("", 0, "启动", "启动")
        getOaid()
    }

    fun goToMainActivity() {
        startMainActivity()
    }

    fun startMainActivity() {

        // Relies on Constant.appinfo having been set before any navigation. A non-empty upgrade
        // URL routes through the version dialog instead of opening a screen directly.
        if (Constant.appinfo!!.upgrade != null && !Constant.appinfo!!.upgrade.updateUrl.isNullOrEmpty()) {
            mBinding.ll.visibility = View.VISIBLE
            mBinding.mSplashContainer.visibility = View.GONE
            mBinding.ll1.visibility = View.GONE
            // isMust is passed to the dialog. The first callback opens MainActivity and clears
            // isFirst. The second callback only finishes this activity.
            CheckVersionDialogUtils.checkVersion(this, supportFragmentManager, Constant.appinfo!!.upgrade.isMust, {
                val intent = Intent(this, MainActivity::class.java);
                startActivity(intent)
                isFirst = false
                finish()
            }) {
                finish()
            }

        } else {
            // On a first launch the guide replaces the main screen once. In both branches this
            // activity finishes so it is not left on the back stack.
            if (isFirst) {
                startActivity(Intent(this, GuideActivity::class.java))
                isFirst = false
            } else {
                val intent = Intent(this, MainActivity::class.java);
                startActivity(intent)
            }
            finish()
        }
    }

    override fun handleEvent(msg: Message) {
        // Code 1 starts the splash ad and code 3 is ignored. Any other code shows a failure toast
        // and closes the screen.
        when (msg.code) {
            1 -> loadSplashAd()
            3 -> {
            }
            else -> {
                ToastUtils.showShort("初始化失败,请重新进入")
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: Message) {
        // Only the "AdLoad" message starts loading user and app info. It is delivered on the main
        // thread.
        if (message.msg == "AdLoad") {
            getAppInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }
}
