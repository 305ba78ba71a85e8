/*
 * Covers what follows a made result: saving with or without the watermark, sharing intents, the
 * single-payment page, publishing to the circle, the leave dialog, and reporting and sharing from
 * home. Most tests start from result(), which opens GenerateActivity over home and renders one
 * style. logIn puts a user both into the server's users map and into SPUtils' "userinfo". tearDown
 * then uses the user field to take that user and their works back off the shared server. New
 * pictures are found by comparing the photo folder's listing before and after an action. Shared
 * intents are read from host.sent, where the outer intent carries the inner one in EXTRA_INTENT.
 */
package com.talrivel.cartoon

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dravevel.mvvm.network.UserBean
import com.talrivel.cartoon.cache.androidId
import com.talrivel.cartoon.cache.isFirstClickMoments
import com.talrivel.cartoon.ui.activity.GenerateActivity
import com.talrivel.cartoon.ui.activity.LoginActivity
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.ui.activity.OldActivity
import com.talrivel.cartoon.ui.publish.PublishActivity
import com.talrivel.cartoon.utils.DownLoadImageUtils
import com.talrivel.cartoon.WebActivity
import host.AndroidHost
import host.Gallery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StandInServer
import java.io.File

/** Keeping the result (save, watermark, share, publish, leave), and reporting and sharing from home. */
@RunWith(RobolectricTestRunner::class)
class KeepResultTest {
    private val server = TestServer.server
    private val host = AndroidHost(quietMillis = 600)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This stays null unless logIn ran, and tearDown cleans the server only for a user set here.
     */
    private var user: StandInServer.User? = null

    @Before
    fun setUp() = Phone.prepare(app)

    @After
    fun tearDown() {
        host.close()
        UserBean.setUserInfo(null)
        // TestServer.server is shared by every test, so users and works left behind would show up
        // in later tests.
        user?.let { u -> server.users.remove(u.id); server.topics.removeIf { it.userId == u.id } }
        isFirstClickMoments = true // the circle tab asks for location again on its first tap, as for a new user
    }

    /** The result of 日系漫画 on the photo, its share dialog still showing. */
    private fun result(): AndroidHost = Phone.openResultScreen(host, app).tap("日系漫画").waitFor("渲染成功")

    /** The circle tab (declining the location request if it is asked). */
    private fun openCircle(host: AndroidHost) = host.tap("趣漫圈").apply { if ("[dialog]" in describe()) tap("暂不") }

    /**
     * orEmpty turns a missing folder into an empty list, so a test can take its baseline before
     * anything was ever saved.
     */
    private fun saved() = File(DownLoadImageUtils.PROJECT_PHOTO_PATH).listFiles().orEmpty().toList()

    private fun logIn(id: Int, member: Boolean = false) {
        user = StandInServer.User().apply {
            // The id fills in the other fields; for example, 94502 gives phone "138000094502" and
            // name "用户94502".
            this.id = id; phone = "1380000$id"; userName = "用户$id"; memberStatus = member
        }.also { server.users[id] = it }
        // The same ids go into the app's stored session, so the app starts as this user.
        SPUtils.getInstance().put("userinfo", """{"userId":"$id","userName":"用户$id","phone":"1380000$id"}""")
    }

    @Test
    fun savingWithTheWatermarkWritesAPictureAndAMediaStoreRow() {
        val before = saved()
        result().tap("关闭").tap("保存到相册")
        assertTrue(host.describe(), "[dialog] 去水印保存 | 开通年度会员 所有图片无水印 | 单次去水印 ¥3 | 直接保存带水印图片" in host.describe())
        host.tap("直接保存带水印图片")

        // The set difference leaves only files new since the baseline; single fails unless exactly
        // one was written.
        val file = (saved() - before.toSet()).single()
        assertEquals("已保存到相册", Phone.toast())
        val row = Gallery.rows.last()
        assertEquals(file.name, row.getAsString("_display_name"))
        // is_pending 0 means the row was marked finished in MediaStore.
        assertEquals(0, row.getAsInteger("is_pending"))
        assertTrue(File(row.getAsString("_data")).length() > 0)
    }

    @Test
    fun aMemberSavesWithoutTheWatermarkChoices() {
        logIn(94501, member = true)
        Phone.openHome(host)
        // The server's user gets the device's androidId once home has opened.
        user!!.udid = androidId
        host.launch(GenerateActivity::class.java, Phone.result(app)).tap("日系漫画").waitFor("渲染成功")
        host.tap("不再提示")
        assertFalse("去水印" in host.describe())

        val before = saved()
        host.tap("保存到相册")
        // Without the watermark choices, one tap writes exactly one picture.
        assertEquals(1, saved().size - before.size)
        assertEquals(null, host.dialog())
        // "don't show again": the next result comes without the share dialog
        val works = server.topics.size
        // A new topic shows that the server made the second result, which lets the dialog check
        // run after it.
        host.tap("美式漫画").until { server.topics.size > works }
        assertEquals(null, host.dialog())
    }

    @Test
    fun sharingHandsThePictureToWeChatAndTheLinkToMoments() {
        result().tap("分享到朋友圈").until { it.sent.isNotEmpty() }
        val moments = host.sent.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(moments.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/page/share?category=manhua"))

        host.tap("分享")
        assertTrue(host.describe(), "[popup] 趣漫圈 | 朋友圈 | 微信好友" in host.describe())
        // Only a second sent intent proves the picture went out, since the first one was the link
        // to moments.
        host.tap("微信好友").tap("直接分享带水印图片").until { it.sent.size == 2 }
        val picture = host.sent.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = picture.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("image/jpeg", picture.type)
        // The FileProvider URI path starts with "/cache/", which maps onto app.cacheDir; for
        // example, "/cache/a/b.jpg" becomes cacheDir/a/b.jpg.
        assertTrue(File(app.cacheDir, uri.path!!.removePrefix("/cache/")).length() > 0)
    }

    @Test
    fun payingForNoWatermarkOpensThePayPageAndChecksAgainOnReturn() {
        result().tap("关闭").tap("去水印")
        assertTrue(host.describe(), "[dialog] 去水印 | 开通年度会员 所有图片无水印 | 单次去水印 ¥3" in host.describe())
        assertFalse("直接保存带水印图片" in host.describe())
        host.tap("单次去水印 ¥3")
        assertTrue(host.top is WebActivity)
        // The pay page's URL must carry the single-payment ids.
        assertTrue(host.top!!.intent.getStringExtra("url")!!.endsWith("/pay/single?paymentId=4&codeId=45"))

        host.back()
        // The toast appears on return from the pay page, whatever the page did.
        assertEquals("如支付成功,请重新保存或分享", Phone.toast())
        host.waitFor("去水印") // the stand-in never completes a payment: the watermark stays
    }

    @Test
    fun publishingWithACaptionPutsTheWorkInTheCircle() {
        logIn(94502)
        result().tap("分享到趣漫圈").tap("拒绝")
        assertTrue(host.top is PublishActivity)
        // The hint fills in a while after the screen opens, so the test waits for it before
        // typing.
        host.until { it.top!!.findViewById<android.widget.EditText>(R.id.et_content).hint.startsWith("我用趣漫相机") }
        host.type("et_content", "第一次做漫画头像").tap("ivDelete").tap("发布")

        val work = server.topics.last()
        assertTrue(work.published)
        // All four fields go into one list, so a failure shows every value at once; showOrigin
        // must be 0.
        assertEquals(listOf("第一次做漫画头像", "45", "94502", "0"), listOf(work.content, work.aiFunc, "${work.userId}", "${work.showOrigin}"))
        assertEquals("发表成功", Phone.toast())
        // Publishing returns to MainActivity, and the circle must list the new caption.
        openCircle(host.until { it.top is MainActivity }).waitFor("第一次做漫画头像")
        assertTrue(host.describe(), "用户94502 | " in host.describe())
    }

    @Test
    fun publishingNeedsLogin() {
        result().tap("关闭").tap("分享").tap("趣漫圈")
        // No user is logged in here, so choosing the circle leads to the login screen.
        assertEquals("登录后获取结果", Phone.toast())
        assertTrue(host.top is LoginActivity)
    }

    @Test
    fun leavingAResultOffersTheNextEffectUntilTheUserOptsOut() {
        result().tap("关闭").tap("‹ 返回")
        // The dialog offers an effect other than the one just made.
        assertTrue(host.describe(), "[dialog] 确定要离开吗？ | 变老 | 99%的用户都在玩 | 试试看 | 不再提醒" in host.describe())
        host.tap("试试看")
        assertTrue(host.describe(), host.top is OldActivity && "变老 | 相册" in host.describe())

        Phone.pickFromGallery(host, Phone.photo(app, "me.jpg"))
        host.until { it.top is GenerateActivity }.waitFor("渲染成功").tap("关闭").tap("‹ 返回")
        // After the second effect, the dialog offers yet another one.
        assertTrue(host.describe(), "[dialog] 确定要离开吗？ | 变年轻 | " in host.describe())
        host.tap("不再提醒")
        // Opting out closes only the dialog; the next back press leaves for MainActivity.
        assertTrue(host.top is GenerateActivity)
        host.tap("‹ 返回")
        assertTrue(host.top is MainActivity)
    }

    @Test
    fun homeReportsTheAppAndSharesAnEffectToMoments() {
        val work = StandInServer.Topic().apply {
            // The publish time is one day ahead of now, and this work is what the test later
            // scrolls to as the circle's first.
            id = 94503; published = true; content = "同款漫画"; aiFunc = "46"; publishTime = System.currentTimeMillis() + 86_400_000
            resultImages.add(server.url() + "/files/gen/icon/46.png")
        }
        server.topics.add(work)
        Phone.openHome(host).tap("举报").until { Phone.toast() == "已提交" }
        // The report arrives at the server as a message with this content.
        assertEquals("用户举报", server.messages.last()["content"])

        openCircle(host).waitFor("同款漫画")
        host.top!!.findViewById<RecyclerView>(R.id.recycler_view).scrollBy(0, 300) // the first work's buttons come into view
        host.followUntilRest().tap("分享").until { it.sent.isNotEmpty() }
        val moments = host.sent.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(moments.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/page/share?category=manhua"))
        // The work is taken off the shared server once the test has finished with it.
        server.topics.remove(work)
    }
}
