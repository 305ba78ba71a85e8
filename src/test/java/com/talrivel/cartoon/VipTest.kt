package com.talrivel.cartoon

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import com.blankj.utilcode.util.SPUtils
import com.dravevel.mvvm.network.UserBean
import com.talrivel.cartoon.bean.eventbus.PaySuccessEventMessage
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.ui.activity.MeActivity
import com.talrivel.cartoon.ui.activity.MipushTestActivity
import com.talrivel.cartoon.ui.activity.VipActivity
import com.talrivel.cartoon.ui.activity.VipGuideActivity
import com.talrivel.cartoon.ui.guide.WelcomeActivity
import com.talrivel.cartoon.ui.guide.WelcomeModel
import com.talrivel.cartoon.viewmodel.LoginViewModel
import host.AndroidHost
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Membership and payment (never completed), the splash ad on return and the push click. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class VipTest {
    /**
     * One object for the whole run, so orders, events and users left by earlier tests stay on it;
     * tests compare against counts taken at their start.
     */
    private val server = TestServer.server
    /**
     * The host rests after 400 ms of unchanged screen and at least 20 looper steps of 100 ms,
     * shorter than its default of 1500 ms.
     */
    private val host = AndroidHost(quietMillis = 400)
    private val payments = PaySpy()

    /**
     * Counts PaySuccessEventMessage posts; JUnit makes a new test instance per test, so told
     * starts at 0 in each.
     */
    class PaySpy {
        var told = 0
        @Subscribe fun on(event: PaySuccessEventMessage) { told++ }
    }

    @Before
    fun setUp() {
        UserBean.setUserInfo(null)
        SPUtils.getInstance().remove("userinfo")
        // The server outlives each test, so a user whom loggedIn tied to this device in an earlier
        // test is untied here.
        server.users.values.forEach { it.udid = "" } // no one logged in on this device
        // Set once, so every test logs in with the same device id.
        if (androidId.isEmpty()) androidId = "device-j910"
        // Asks for the app info only the first time, then blocks until Constant.appinfo is
        // non-null.
        if (Constant.appinfo == null) WelcomeModel().getAppInfo().also { TestServer.await<Any> { Constant.appinfo } }
        EventBus.getDefault().register(payments)
    }

    @After
    fun tearDown() {
        // Pauses, stops and destroys every activity left on the stack.
        host.close()
        EventBus.getDefault().unregister(payments)
        UserBean.setUserInfo(null)
    }

    @Test
    fun bothPaymentsOfAPlanEndUnpaid() {
        host.launch(MeActivity::class.java).tap("开通会员")
        assertTrue(host.describe(), host.describe().contains("月度会员 全部风格免费用 | 原价¥39元 | ¥19.9"))
        assertTrue(host.describe(), host.describe().contains("支付即表示同意《会员服务协议》与《自动续费协议》 | 立即开通 ¥68"))

        // Baseline count, because orders from earlier tests remain on the shared server.
        val orders = server.orders.size
        // After the monthly plan is chosen, the pay button reads ¥19.9 instead of the default ¥68.
        host.tap("月度会员 全部风格免费用").tap("ivSelectPay").tap("立即开通 ¥19.9")
        // The new order carries paymentId "1" for the monthly plan, and 3 for the permanent plan
        // below.
        assertEquals("1", server.orders.last()["paymentId"])
        assertEquals(orders + 1, server.orders.size)
        assertEquals("支付未完成", toast())
        assertEquals(VipActivity::class.java, host.top!!.javaClass)

        host.tap("永久会员 一次开通 永久有效").tap("立即开通 ¥128")
        assertEquals(WebActivity::class.java, host.top!!.javaClass)
        assertEquals(server.url() + "/pay/plan?paymentId=3", host.top!!.intent.getStringExtra("url"))
        // One back press from the web page lands on MeActivity, so VipActivity is already off the
        // stack by then.
        host.back()
        assertEquals(MeActivity::class.java, host.top!!.javaClass)
        assertTrue(host.describe(), host.describe().contains("升级为会员"))
        assertEquals(0, payments.told)
        assertFalse(server.orders.any { it["paid"] == true })
    }

    @Test
    fun payingNeedsTheAgreementAndTheOfferShowsOnce() {
        // Kept so onBackPressed can be called without the host's follow-up.
        val vip = host.launch(VipActivity::class.java).top!!
        val orders = server.orders.size
        host.tap("立即开通 ¥68")
        assertTrue(host.describe(), host.describe().contains("[dialog] 会员服务协议与自动续费协议 | 为保障与你相关的合法权益"))
        host.tap("取消")
        // Cancelling the agreement dialog places no order.
        assertEquals(orders, server.orders.size)

        // the first back press offers the default plan for a minute (read before the countdown moves on)
        vip.onBackPressed()
        // This runs only the looper's pending tasks. Host methods, by contrast, advance the looper
        // clock 100 ms a step for 2 s or more, which would move the countdown below 59.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.describe(), host.describe().contains("[dialog] 关闭 | 限时优惠 | ¥ | 68.0 | 原价 ¥ | 198 | 距优惠结束还有 59 秒 | 立即开通"))
        host.tap("tv_buy")
        assertEquals("2", server.orders.last()["paymentId"])
        assertEquals("支付未完成", toast())

        // The second back press gets no offer and finishes the activity.
        host.back()
        assertTrue(vip.isFinishing)
    }

    @Test
    fun theMembershipGuideOnHomeLeadsToThePlansThenHomeGoesOn() {
        // Makes the welcome flow open VipGuideActivity; it is reset in finally so later tests see
        // the plain flow.
        server.startPopPage = true
        try {
            agreed()
            host.launch(WelcomeActivity::class.java)
            assertEquals(VipGuideActivity::class.java, host.top!!.javaClass)
            val vip = host.tap("立即开通").top!!
            assertEquals(VipActivity::class.java, vip.javaClass)
            vip.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            host.tap("关闭")
            assertEquals(MainActivity::class.java, host.top!!.javaClass)
            // Checked as a server event, not only by the screen.
            assertTrue(server.events.any { it["title"] == "进入首页" })
        } finally {
            server.startPopPage = false
        }
    }

    @Test
    fun aMemberSetOnTheServerSeesTheMemberState() {
        val me = loggedIn("13900009191")
        // Set on the server's user before MeActivity launches, so the page reads them on its first
        // load.
        me.memberStatus = true
        me.expireDate = "2099-12-31"
        host.launch(MeActivity::class.java)
        assertTrue(host.describe(), host.describe().contains("您是尊贵的会员用户 | 会员到期时间:2099-12-31"))
        assertFalse(host.describe(), host.describe().contains("开通会员"))
        // For a member this text does not lead to the plans; the top stays MeActivity.
        host.tap("您是尊贵的会员用户")
        assertEquals(MeActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheSplashAdToNonMembersOnly() {
        agreed()
        host.launch(WelcomeActivity::class.java)
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        // Baseline of no-fill reports, since earlier tests may have added some.
        val ads = adErrors()

        // Returning from the background as a non-member adds exactly one splash-ad no-fill report.
        host.home().reopen()
        assertEquals(ads + 1, adErrors())
        assertEquals(MainActivity::class.java, host.top!!.javaClass)

        loggedIn("13900009192").memberStatus = true
        host.tap("不再提醒").tap("iv_mine").tap("iv_back").home().reopen()
        // The count stays at ads + 1 once the logged-in user is a member.
        assertEquals(ads + 1, adErrors())
    }

    @Test
    fun aPushClickRelaunchesTheApp() {
        val click = Intent(RuntimeEnvironment.getApplication(), MipushTestActivity::class.java)
            .putExtra("body", """{"display_type":"notification","body":{"title":"新风格上线","text":"水彩风格上线了"}}""")
        host.launch(MipushTestActivity::class.java, click)
        assertEquals(WelcomeActivity::class.java, host.top!!.javaClass)
        // Without agreed(), the relaunch stops at the privacy agreement dialog.
        assertTrue(host.describe(), host.describe().contains("[dialog] 服务协议和隐私政策"))
    }

    /** The privacy terms agreed and the guide seen on an earlier run. */
    private fun agreed() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putBoolean("isShowAgreement", true).putBoolean("is_first", false).commit()

    /** The splash ad's no-fill reports that reached the server. */
    private fun adErrors() = server.events.count { it["title"] == "穿山甲错误码" && it["innerMedia"] == "887453002" }

    /** A user logged in on this device with the code the server sent. */
    private fun loggedIn(phone: String): stubserver.StandInServer.User {
        // Stored as the code the server expects, so the login below with "2468" is accepted.
        server.smsCodes[phone] = "2468"
        LoginViewModel().login(androidId, phone, "2468")
        // Blocks until the login has set a user locally.
        TestServer.await { UserBean.getInstance() }
        // single() throws unless exactly one server user has this phone.
        return server.users.values.single { it.phone == phone }
    }
}
