/*
 * Covers login by SMS code and by WeChat's answer, the Me page's list of works, changing the
 * avatar from the gallery, the settings rows, feedback, logging out and cancelling the account,
 * all on a tall w360dp-h1600dp screen. setUp clears the user from UserBean, from SPUtils and from
 * every server user's udid. It also empties the cached messages, makes sure androidId is set, and
 * fetches app info once per sandbox. The helpers loggedIn and work put a user and their topics
 * straight onto the server. opens checks one settings row and then returns with back. The
 * top-level toast reads the latest toast's text whether it was shown as plain text or in its own
 * view.
 */
package com.talrivel.cartoon

import android.Manifest
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.dravevel.mvvm.network.UserBean
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.cache.isCloseIndividuation
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.activity.AgreementActivity
import com.talrivel.cartoon.ui.activity.FeedbackActivity
import com.talrivel.cartoon.ui.activity.LoginActivity
import com.talrivel.cartoon.ui.activity.MeActivity
import com.talrivel.cartoon.ui.activity.MessageListActivity
import com.talrivel.cartoon.ui.activity.PrivateSettingActivity
import com.talrivel.cartoon.ui.guide.WelcomeActivity
import com.talrivel.cartoon.ui.guide.WelcomeModel
import com.talrivel.cartoon.ui.publish.PublicShareActivity
import com.talrivel.cartoon.viewmodel.LoginViewModel
import com.talrivel.cartoon.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import host.AndroidHost
import host.Gallery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StandInServer
import java.io.File

/** The text of the last toast: a plain one, or one with its own view (ToastUtils). */
fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
    ?: org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Login, the Me page and my works, settings and the feedback form. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MeTest {
    private val server = TestServer.server
    private val host = AndroidHost(quietMillis = 400)

    @Before
    fun setUp() {
        UserBean.setUserInfo(null)
        SPUtils.getInstance().remove("userinfo")
        server.users.values.forEach { it.udid = "" } // no one logged in on this device
        CacheDiskStaticUtils.remove("message")
        // The logins below send androidId, so a device id is set once here if none is stored.
        if (androidId.isEmpty()) androidId = "device-j910"
        // App info is fetched only when missing. await keeps running the main looper until
        // Constant.appinfo is set, because the answer arrives on another thread; later tests read
        // its dataDictionary.
        if (Constant.appinfo == null) WelcomeModel().getAppInfo().also { TestServer.await<Any> { Constant.appinfo } }
    }

    @After
    fun tearDown() {
        host.close()
        UserBean.setUserInfo(null)
    }

    @Test
    fun loginWithTheCodeFromTheServerShowsMeOnTheMePage() {
        val phone = "13900009161"
        host.launch(MeActivity::class.java).tap("未登录")
        assertEquals(LoginActivity::class.java, host.top!!.javaClass)

        host.type("tv_phone", phone).tap("获取验证码")
        // The server keeps the code it sent for each phone, so the test reads it back instead of
        // knowing it in advance.
        val code = server.smsCodes[phone]!!
        // the countdown ran its minute while the host followed the app
        assertTrue(host.describe(), host.describe().contains("重新获取"))
        // Tapping cb accepts the agreement; without it the login is refused, as the next test
        // shows.
        host.type("tv_code", code).tap("cb").tap("登录")

        assertEquals(MeActivity::class.java, host.top!!.javaClass)
        assertTrue(host.describe(), host.describe().contains("已登录 | 用户9161"))
        // The login is also saved in SPUtils under "userinfo", with the phone number inside its
        // JSON.
        assertTrue(SPUtils.getInstance().getString("userinfo").contains(phone))
    }

    @Test
    fun loginIsRefusedWithoutTheAgreementOrWithAWrongCode() {
        val phone = "13900009162"
        server.smsCodes[phone] = "1357" // the code the server sent to this phone
        // The right code is typed but cb is still unticked, so the refusal can only come from the
        // agreement check.
        host.launch(LoginActivity::class.java).type("tv_phone", phone).type("tv_code", "1357").tap("登录")
        assertEquals("请阅读并同意用户协议", toast())
        // The server still holds the same code after the refused attempt.
        assertEquals("1357", server.smsCodes[phone])

        // Now the box is ticked and only the code is wrong, which isolates the code check.
        host.tap("cb").type("tv_code", "7531").tap("登录")
        assertEquals("验证码错误", toast())
        assertNull(UserBean.getInstance())
        assertEquals(LoginActivity::class.java, host.top!!.javaClass)

        host.tap("《用户协议》")
        assertEquals(WebActivity::class.java, host.top!!.javaClass)
        // The agreement link opens WebActivity with the URL taken from the fetched app info's
        // dataDictionary.userAgree.
        assertEquals(Constant.appinfo!!.dataDictionary.userAgree, host.top!!.intent.getStringExtra("url"))
    }

    @Test
    fun weChatsAnswerLogsIn() {
        host.launch(MeActivity::class.java).tap("未登录").tap("cb").tap("微信登录")
        // WeChat is not installed under the test, so the login button only shows a toast.
        assertEquals("您的设备未安装微信客户端", toast())

        // on a phone with WeChat, WeChat answers the sign-in at the app's WXEntryActivity
        val app = RuntimeEnvironment.getApplication()
        val resp = SendAuth.Resp().apply { code = "wx-9167"; errCode = BaseResp.ErrCode.ERR_OK }
        // MMessageActV2.send builds the intent WeChat would send to WXEntryActivity, and the
        // shadow application records it instead of starting it.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName; targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp"; bundle = Bundle().also { resp.toBundle(it) }
        })
        // The recorded intent gets the token extra before WXEntryActivity is launched with it, as
        // if WeChat had answered.
        val answer = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        host.launch(WXEntryActivity::class.java, answer)

        // single fails unless exactly one server user carries this WeChat code.
        val user = server.users.values.single { it.wxCode == "wx-9167" }
        assertEquals(MeActivity::class.java, host.top!!.javaClass)
        assertTrue(host.describe(), host.describe().contains("已登录 | ${user.userName}"))
    }

    @Test
    fun myWorksListsMyTopicsAndDeletesOne() {
        val me = loggedIn("13900009163")
        val first = work(me, "第一张作品")
        work(me, "第二张作品")
        host.launch(MeActivity::class.java)
        // The second work is expected before the first, so the list shows the most recently added
        // work at the top.
        assertTrue(host.describe(), host.describe().contains("第二张作品 | 分享 | 删除 | 第一张作品"))

        // The first 删除 belongs to the top row, the second work, and 确定 confirms the deletion.
        host.tap("删除").tap("确定")
        // Only the first work's id is left among this user's topics on the server.
        assertEquals(listOf(first.id), server.topics.filter { it.userId == me.id }.map { it.id })
        assertFalse(host.describe(), host.describe().contains("第二张作品"))

        host.tap("分享")
        assertEquals(PublicShareActivity::class.java, host.top!!.javaClass)
        // After the deletion, the remaining 分享 belongs to the first work, so its id is passed as
        // the topicId extra.
        assertEquals(first.id, host.top!!.intent.getIntExtra("topicId", 0))
    }

    @Test
    fun aPictureFromTheGalleryBecomesMyAvatar() {
        val me = loggedIn("13900009168")
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "me.png").apply {
            // Fills a 128 by 128 RGB_565 bitmap with varying pixel values and writes it as PNG, so
            // the uploaded bytes can be compared exactly.
            outputStream().use { Bitmap.createBitmap(IntArray(128 * 128) { it * 7919 }, 128, 128, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Gallery is reset first so the picker offers only this photo.
        Gallery.reset()
        Gallery.add(photo)
        // Both image-reading permissions are granted up front, so the picker opens without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)

        // Taps the avatar, selects the photo and completes the picker.
        host.launch(MeActivity::class.java).tap("iv_pic").tap("btnCheck").tap("ps_tv_complete")
        assertEquals(MeActivity::class.java, host.top!!.javaClass)
        // The server file named by the last path segment of the new headImage must hold exactly
        // the photo's bytes.
        assertTrue(server.files[me.headImage.substringAfterLast("/")]!!.contentEquals(photo.readBytes()))
        // The in-memory user and the saved "userinfo" must both carry the new headImage URL.
        assertEquals(me.headImage, UserBean.getInstance().headImage)
        assertTrue(SPUtils.getInstance().getString("userinfo").contains(me.headImage))
    }

    @Test
    fun settingsRowsOpenTheirScreensAndTheFeedbackReachesTheServer() {
        loggedIn("13900009164")
        // One cached push message is seeded so the settings page starts with the unread badge
        // showing.
        CacheDiskStaticUtils.put("message", """[{"after_open":"go_app","title":"新风格上线","text":"水彩风格上线了"}]""")
        host.launch(MeActivity::class.java).tap("设置")
        assertTrue(host.describe(), host.describe().contains("当前版本 | 1.5.1"))
        val badge = host.top!!.findViewById<View>(R.id.tv_message_tips)
        assertEquals(View.VISIBLE, badge.visibility)

        opens("消息通知", MessageListActivity::class.java, "新风格上线")
        // Opening the message list hid the badge; the view was looked up before any row was
        // opened.
        assertEquals(View.GONE, badge.visibility)
        opens("隐私设置", PrivateSettingActivity::class.java, "关闭个性化推荐")
        opens("用户协议与隐私政策", AgreementActivity::class.java, "隐私协议")
        opens("第三方SDK目录", AgreementActivity::class.java, "第三方SDK目录")
        opens("联系客服", WebActivity::class.java, "联系客服")

        host.tap("分享给好友")
        assertTrue(host.describe(), host.describe().contains("[dialog] 分享到 | 微信 | 微信朋友圈"))
        // back closes the share dialog before the next row is tapped.
        host.back()

        host.tap("意见反馈").type("edit", "希望多一些风格").tap("提交")
        // The feedback text must be the latest message the server received.
        assertEquals("希望多一些风格", server.messages.last()["content"])
        assertEquals(MeActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun aMessageLinkNoAppTakesLeavesTheListOpen() {
        CacheDiskStaticUtils.put("message", """[{"after_open":"go_url","title":"夏日活动","text":"点开看看","url":"https://www.example.com/summer"}]""")
        // checkActivities(true) makes starting an activity that nothing can handle throw, so the
        // link has nowhere to open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no browser on this phone
        host.launch(MessageListActivity::class.java).tap("夏日活动")
        // The list stays on top, and its message is still shown after the failed open.
        assertEquals(MessageListActivity::class.java, host.top!!.javaClass)
        assertTrue(host.describe(), host.describe().contains("点开看看"))
    }

    @Test
    fun turningOffPersonalisedRecommendationsRestartsTheApp() {
        host.launch(PrivateSettingActivity::class.java).tap("关闭个性化推荐")
        assertTrue(host.describe(), host.describe().contains("[dialog] 关闭个性化推荐 | 关闭后你将无法收到个性化推荐服务"))
        // finally resets isCloseIndividuation, so a failed assertion cannot leave the flag set for
        // later tests.
        try {
            host.tap("确定")
            assertTrue(isCloseIndividuation)
            // Confirming sends the app back to WelcomeActivity.
            assertEquals(WelcomeActivity::class.java, host.top!!.javaClass)
        } finally {
            isCloseIndividuation = false
        }
    }

    @Test
    fun emptyFeedbackIsRefused() {
        // The message count is taken first so the test can show that an empty submit sends
        // nothing.
        val before = server.messages.size
        host.launch(FeedbackActivity::class.java).tap("提交")
        assertEquals("请输入您的反馈意见", toast())
        assertEquals(before, server.messages.size)
        assertEquals(FeedbackActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun logOutForgetsTheUserAndCancellingRemovesTheAccount() {
        loggedIn("13900009165")
        host.launch(MeActivity::class.java).tap("设置").tap("退出登录")
        // Logging out empties both UserBean and the saved "userinfo".
        assertNull(UserBean.getInstance())
        assertEquals("", SPUtils.getInstance().getString("userinfo"))
        assertTrue(host.describe(), host.describe().contains("未登录"))
        // The cancel-account row is not shown while logged out.
        assertFalse(host.describe(), host.describe().contains("注销账号"))
        // The host is closed and a second user logged in, so account cancellation is tested from a
        // fresh start.
        host.close()

        val me = loggedIn("13900009166")
        host.launch(MeActivity::class.java).tap("设置").tap("注销账号")
        host.tap("确认注销")
        // After confirming, the server no longer has the account.
        assertFalse(server.users.containsKey(me.id))
        assertNull(UserBean.getInstance())
        assertEquals("账号已注销", toast())
    }

    /** A user logged in on this device with the code the server sent. */
    private fun loggedIn(phone: String): StandInServer.User {
        // Sets the code the server expects, logs in through LoginViewModel without going through
        // the screens, and waits until UserBean holds the user.
        server.smsCodes[phone] = "2468"
        LoginViewModel().login(androidId, phone, "2468")
        TestServer.await { UserBean.getInstance() }
        // single fails unless exactly one server user has this phone.
        return server.users.values.single { it.phone == phone }
    }

    private fun work(user: StandInServer.User, text: String) = StandInServer.Topic().apply {
        // Each id is 9160 plus the current topic count, so every call gives a new id as the list
        // grows: the first work in an empty list gets 9160, the next 9161.
        id = 9160 + server.topics.size; userId = user.id; content = text
        // Both image URLs point at files served by the test server.
        resultImages.add(server.url() + "/files/gen/icon/45.png"); originImages.add(server.url() + "/files/gen/icon/1.png")
        server.topics.add(this)
    }

    private fun opens(row: String, screen: Class<*>, text: String) {
        // Taps the row, checks the screen and one of its texts, then goes back to settings for the
        // next row.
        host.tap(row)
        assertEquals(screen, host.top!!.javaClass)
        assertTrue(host.describe(), host.describe().contains(text))
        host.back()
    }
}
