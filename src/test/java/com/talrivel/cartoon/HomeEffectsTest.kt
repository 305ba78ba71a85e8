package com.talrivel.cartoon

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dravevel.mvvm.network.UserBean
import com.talrivel.cartoon.bean.CategoryBean
import com.talrivel.cartoon.http.Constant
import com.talrivel.cartoon.ui.activity.FaceActivity
import com.talrivel.cartoon.ui.activity.GenerateActivity
import com.talrivel.cartoon.ui.activity.MainActivity
import com.talrivel.cartoon.ui.activity.OldActivity
import com.talrivel.cartoon.ui.activity.PhotographActivity
import com.talrivel.cartoon.ui.activity.VipActivity
import com.talrivel.cartoon.ui.guide.WelcomeActivity
import com.youth.banner.Banner
import host.AndroidHost
import host.Gallery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Browsing effects, the photo in, and generating: from the home tab as a new user reaches it. */
@RunWith(RobolectricTestRunner::class)
class HomeEffectsTest {
    private val server = TestServer.server
    private val host = AndroidHost(quietMillis = 600)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Phone.prepare(app)

    @After
    fun tearDown() {
        host.close()
        UserBean.setUserInfo(null)
    }

    @Test
    fun theGuideAndAStyleCellOpenTheCameraForTheirEffect() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_guide", true).commit()
        host.launch(WelcomeActivity::class.java)
        assertTrue(host.describe(), "[dialog] 漫画 | 99%的用户都在玩 | 试试看" in host.describe())
        host.tap("试试看")
        assertTrue(host.top is OldActivity && "漫画 | 相册" in host.describe())

        host.back()
        val tabs = host.top!!.findViewById<RecyclerView>(R.id.rlv)
        tabs.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // 变老
        host.followUntilRest().tap("60岁")
        assertTrue(host.top is OldActivity && "变老 | 相册" in host.describe())
        val works = server.topics.size
        Phone.pickFromGallery(host, Phone.photo(app, "me.jpg"))
        host.until { it.top is GenerateActivity }.waitFor("渲染成功").until { server.topics.size > works }
        // the styles are the server's, and the tapped cell's style is the one made
        assertTrue(host.describe(), "原图 | 20岁 | 30岁" in host.describe())
        assertEquals("42", server.topics.last().aiFunc)
    }

    @Test
    fun aBannerOpensTheCameraForItsEffect() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_first", true).commit()
        host.launch(WelcomeActivity::class.java)
        repeat(4) { host.tap("image") }
        // the styles are still on their way when the banner is tapped: its tab waits for them
        synchronized(server) {
            host.tap("image")
            Phone.tapBanner(host, 1)
            assertTrue(host.top is MainActivity)
        }
        host.until { Constant.selectMainType != null }
        Phone.tapBanner(host, 1)
        assertTrue(host.describe(), host.top is OldActivity && "变老 | 相册" in host.describe())
        host.back()
        Phone.tapBanner(host, 2)
        assertTrue(host.describe(), host.top is OldActivity && "胡须 | 相册" in host.describe())
    }

    @Test
    fun onAPhoneWithoutHairAndBeardTheirBannersOpenNothing() {
        ShadowBuild.setManufacturer("HUAWEI")
        Phone.openHome(host)
        Phone.tapBanner(host, 2)
        Phone.tapBanner(host, 3)
        assertTrue(host.top is MainActivity)
        Phone.tapBanner(host, 1)
        assertTrue(host.describe(), host.top is OldActivity && "变老 | 相册" in host.describe())
    }

    @Test
    fun aPickedPhotoGoesThroughFaceDetectionToGenerate() {
        host.launch(WelcomeActivity::class.java).tap("立即拍摄制作")
        val photo = Phone.photo(app, "me.jpg")
        Phone.pickFromGallery(host, photo)

        host.until { it.top is FaceActivity }
        assertEquals(72, (host.top!!.intent.getSerializableExtra("point") as List<*>).size)
        host.until { it.top is GenerateActivity }
        assertEquals(Uri.fromFile(photo), host.top!!.intent.getParcelableExtra<Uri>("path"))
        assertTrue(host.describe(), "换一张照片 | 重拍 | 原图 | 日系漫画" in host.describe())
    }

    @Test
    fun noFaceFoundEndsTheDetectionOnConfirm() {
        Constant.baiDuAccessToken = "expired-token"
        host.launch(PhotographActivity::class.java, Intent().putExtra("path", Uri.fromFile(Phone.photo(app, "me.jpg"))))
        // confirming while the detection still runs only asks to wait
        host.until { it.tap("iv_confirm").top == null }
        assertEquals("未检测到人脸,请重试!", Phone.toast())
        assertNull(host.top)
    }

    @Test
    fun aFreeStyleShowsTheServersResultALockedOneTheUnlockChoices() {
        Phone.openResultScreen(host, app)
        val photoColor = Phone.shown(host).getPixel(5, 5)
        host.tap("日系漫画").waitFor("渲染成功").tap("关闭")
        assertNotEquals(photoColor, Phone.shown(host).getPixel(5, 5))
        assertTrue("保存到相册 | 去水印 | 分享" in host.describe())

        host.top!!.findViewById<RecyclerView>(R.id.rlv).scrollToPosition(0) // swipes the styles back
        host.followUntilRest().tap("原图")
        assertEquals(photoColor, Phone.shown(host).getPixel(5, 5))
        assertTrue("保存到相册" !in host.describe())

        host.tap("更多 ›").tap("油画").waitFor("该效果为会员专享")
        host.tap("看视频免费解锁") // the ad stand-in fills no ad: the style stays locked
        assertTrue(server.events.any { it["title"] == "穿山甲错误码" })
        assertTrue("开通会员，立即查看结果" in host.describe())
        host.tap("开通会员，立即查看结果")
        assertTrue(host.top is VipActivity)
    }

    @Test
    fun retakeOpensTheCameraAnotherPhotoGoesThroughTheCrop() {
        Phone.openResultScreen(host, app)
        host.tap("重拍")
        assertTrue(host.top is OldActivity && "漫画 | 相册" in host.describe())
        host.back()

        host.launch(GenerateActivity::class.java, Phone.result(app))
        val other = Phone.photo(app, "other.jpg", Color.rgb(60, 90, 200))
        Phone.pickFromGallery(host, other, opener = "换一张照片")
        assertTrue(host.describe(), "裁剪图片" in host.describe())
        host.tap("tv_search").until { it.top is GenerateActivity }
        val cropped = File(host.top!!.intent.getParcelableExtra<Uri>("path")!!.path!!)
        assertEquals("图other.jpg", cropped.name)
        assertEquals(Color.rgb(60, 90, 200), Phone.shown(host).getPixel(5, 5), 8)
    }

    @Test
    fun aServerErrorIsToastedAndTheScreenCloses() {
        Phone.openHome(host)
        // the style list outlived a change on the server, which no longer knows this style
        Constant.selectMainType = listOf(Constant.selectMainType!![0], CategoryBean("999", "旧风格", "", false))
        host.launch(GenerateActivity::class.java, Phone.result(app)).tap("旧风格")
        host.until { it.top !is GenerateActivity }
        assertEquals("未知的风格: 999", Phone.toast())
    }

    @Test
    fun theResultScreenWithNoStyleListClosesWithItsMessage() {
        Constant.selectMainType = null // the process was restarted on the result screen
        host.launch(GenerateActivity::class.java, Phone.result(app))
        assertEquals("请从新选在类型", Phone.toast())
        assertNull(host.top)
    }

    private fun assertEquals(expected: Int, actual: Int, tolerance: Int) = listOf(16, 8, 0).forEach {
        assertTrue("colour ${Integer.toHexString(actual)}", Math.abs((expected shr it and 255) - (actual shr it and 255)) <= tolerance)
    }
}

/** The phone the tests run the app on: its settings, photos and gallery. */
object Phone {
    /** A returning user past the agreement and guides, with camera and photo access granted. */
    fun prepare(app: Application) {
        UserBean.setUserInfo(null)
        SPUtils.getInstance().remove("userinfo")
        Gallery.reset()
        // a new app process: PictureSelector's guard against double taps starts clear
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        forgetSharePaths()
        Constant.baiDuAccessToken = ""
        Constant.selectId = ""
        Constant.guideList.clear()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isShowAgreement", true)
            .putBoolean("is_first", false).putBoolean("is_guide", false).commit()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
    }

    /** A new app process: FileProvider reads its paths again, from this test's app folders (it keeps them in a static cache). */
    fun forgetSharePaths() = (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** A photo file (one colour) in the app's files. */
    fun photo(app: Application, name: String, color: Int = Color.rgb(200, 160, 120)): File {
        val bmp = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        Canvas(bmp).drawColor(color)
        return File(app.filesDir, name).also { f -> f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
    }

    /** Puts [photo] in the gallery, opens it with [opener] (the camera screen's album button) and picks the photo. */
    fun pickFromGallery(host: AndroidHost, photo: File, opener: String = "selectPic") {
        Gallery.add(photo)
        host.tap(opener).tap("btnCheck").tap("ps_tv_complete")
    }

    /** The main screen, once the home tab has the server's styles. */
    fun openHome(host: AndroidHost) = host.launch(WelcomeActivity::class.java).until { Constant.selectMainType != null }

    /** How face detection opens the result screen: with the photo in "path". */
    fun result(app: Application) = Intent().putExtra("path", Uri.fromFile(photo(app, "me.jpg")))

    /** The result screen as face detection leaves it, over the main screen. */
    fun openResultScreen(host: AndroidHost, app: Application) = openHome(host).launch(GenerateActivity::class.java, result(app))

    /** The text of the latest toast. */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { text(it) }

    private fun text(v: android.view.View): String? = (v as? android.widget.TextView)?.text?.toString()
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }

    /** Taps the home banner's picture [n] (0 漫画, 1 变老, 2 胡须, 3 染发), brought to the middle first. */
    fun tapBanner(host: AndroidHost, n: Int) {
        val banner = host.top!!.findViewById<Banner<*, *>>(R.id.banner)
        banner.setCurrentItem(n + 1, false) // the looping banner's first page repeats its last
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        (0 until pages.childCount).map { pages.getChildAt(it) }
            .first { banner.adapter.getRealPosition(pages.getChildAdapterPosition(it)) == n }.performClick()
        host.followUntilRest()
    }

    /** The picture GenerateActivity shows. */
    fun shown(host: AndroidHost): Bitmap = (host.top!!.findViewById<ImageView>(R.id.iv).drawable as BitmapDrawable).bitmap
}

/** Follows the app until [done] holds (the server answers on other threads, so the app may rest before). */
fun AndroidHost.until(timeoutMs: Long = 30_000, done: (AndroidHost) -> Boolean): AndroidHost {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done(this)) {
        check(System.currentTimeMillis() < end) { "timed out on: ${top?.javaClass?.simpleName} ${describe()}" }
        followUntilRest()
    }
    return this
}

fun AndroidHost.waitFor(text: String) = until { text in it.describe() }
