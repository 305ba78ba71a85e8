/*
 * Drives the cut-out flow on Robolectric against TestServer's server. The flow goes from the
 * welcome screen, through the effect row's last-but-one entry to KTHomeActivity, a grid cell on
 * the visible ViewPager page, and the confirm screen, to OldActivity. A drawn photo reaches
 * OldActivity through toNext instead of a camera. takePhoto then keeps following the app until
 * SynthesisActivity shows a save or unlock choice, or another screen comes on top. The tests check
 * the saved picture's shape and pixels against the server's background and the HEAD and BODY
 * colours, the strip's ids after a swipe, and the toast for a photo without a person.
 */
package com.talrivel.cartoon

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talrivel.cartoon.ui.activity.KTConfirmActivity
import com.talrivel.cartoon.ui.activity.KTHomeActivity
import com.talrivel.cartoon.ui.activity.OldActivity
import com.talrivel.cartoon.ui.activity.SynthesisActivity
import com.talrivel.cartoon.ui.adapter.KtSynthesisAdapter
import com.talrivel.cartoon.ui.guide.WelcomeActivity
import com.talrivel.cartoon.utils.DownLoadImageUtils
import host.AndroidHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** The cut-out, from home's entry through the backgrounds, the photo and the composition to the saved picture. */
@RunWith(RobolectricTestRunner::class)
class CutOutTest {
    private val server = TestServer.server
    /**
     * JUnit makes a new instance for each test, so each test gets its own host, and tearDown
     * closes it.
     */
    private val host = AndroidHost(quietMillis = 600)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Phone.prepare(app)

    @After
    fun tearDown() = host.close()

    @Test
    fun photoOnAChosenBackgroundThenAnotherBackgroundIsSaved() {
        // Tapping "渐变" picks that tab of the background pager before the first cell of the page
        // now showing is tapped.
        openBackgrounds().tap("渐变")
        tapItem(visibleGrid(), 0)
        assertEquals(KTConfirmActivity::class.java, host.top!!.javaClass)
        host.tap("立即制作")
        takePhoto(person = true)
        assertEquals(SynthesisActivity::class.java, host.top!!.javaClass)
        assertTrue(host.describe(), host.describe().contains("保存到相册"))

        // another background from the strip, then save
        tapItem(host.top!!.findViewById(R.id.rlv), 1)
        // The baseline is one second before the tap, so a file whose timestamp trails the clock
        // slightly still passes the lastModified filter below.
        val since = System.currentTimeMillis() - 1000
        host.tap("保存到相册")

        // The newest file written since the tap is taken; maxBy throws if no file qualifies, and
        // listFiles()!! fails if the folder is missing.
        val saved = File(DownLoadImageUtils.PROJECT_PHOTO_PATH).listFiles()!!.filter { it.lastModified() >= since }
            .maxBy { it.lastModified() }.let { BitmapFactory.decodeFile(it.path) }
        // This is the background of the strip's second item, fetched straight from the server for
        // comparison.
        val background = BitmapFactory.decodeStream(URL(server.url() + "/files/gen/kt/205/bg.png").openStream())
        // The saved picture must keep the background's proportions within 0.01; for example, a
        // 750×1000 background gives 0.75, so the saved ratio must fall between 0.74 and 0.76.
        assertEquals(background.width.toFloat() / background.height, saved.width.toFloat() / saved.height, 0.01f)
        // the second background around the person (not the white of the photo) ...
        assertTrue(near(background.getPixel(2, 2), saved.getPixel(2, 2)))
        // ... and the person standing on it (not on the background alone)
        val pixels = IntArray(saved.width * saved.height).also { saved.getPixels(it, 0, saved.width, 0, 0, saved.width, saved.height) }
        // Both drawn colours must survive somewhere in the picture, which shows the cut-out person
        // was composed onto it.
        assertTrue(pixels.any { near(it, BODY) } && pixels.any { near(it, HEAD) })
        assertTrue(host.describe(), host.describe().contains("[dialog]") && host.describe().contains("分享到朋友圈"))
        // The last work the server recorded must carry the id of the chosen second background.
        assertEquals("205", server.topics.last().aiFunc)
    }

    @Test
    fun aSwipedPageGivesTheStripItsBackgroundsAndALockedOneShowsTheUnlockChoices() {
        openBackgrounds()
        val pager = host.top!!.findViewById<ViewPager>(R.id.vp)
        // Two swipes from page 0 must land on page 2, whose cells lead to the strip checked below.
        repeat(2) { swipeLeft(pager) }
        assertEquals(2, pager.currentItem)
        tapItem(visibleGrid(), 0)
        host.tap("立即制作")
        takePhoto(person = true)

        val strip = (host.top!!.findViewById<RecyclerView>(R.id.rlv).adapter as KtSynthesisAdapter).data
        // The strip lists the backgrounds of the swiped page, not those of the first page.
        assertEquals(listOf("207", "208", "209"), strip.map { it.bgId })
        assertTrue(host.describe(), host.describe().contains("开通会员，立即查看结果") && host.describe().contains("看视频免费解锁"))
        // A locked background offers only the unlock choices, with no save button.
        assertTrue(!host.describe().contains("保存到相册"))
    }

    @Test
    fun aPhotoWithNoPersonToastsAndCloses() {
        openBackgrounds()
        tapItem(visibleGrid(), 0)
        host.tap("立即制作")
        takePhoto(person = false)

        assertEquals("未识别到人像，请换一张照片", toast())
        // After the toast the camera screen has closed, leaving the confirm screen on top.
        assertEquals(KTConfirmActivity::class.java, host.top!!.javaClass)
    }

    /** Home, then its cut-out entry (the last but one of the effect row). */
    private fun openBackgrounds(): AndroidHost {
        host.launch(WelcomeActivity::class.java)
        // The dialog does not always show, so it is dismissed only when present.
        if (host.dialog() != null) host.tap("不再提醒")
        val row = host.top!!.findViewById<RecyclerView>(R.id.rlv)
        // With six entries, for example, this taps position 4.
        tapItem(row, row.adapter!!.itemCount - 2)
        assertEquals(KTHomeActivity::class.java, host.top!!.javaClass)
        return host
    }

    private fun tapItem(list: RecyclerView, position: Int) {
        // Scrolling first makes the holder bound; findViewHolderForAdapterPosition gives null for
        // an unbound position, so the !! below would fail.
        list.scrollToPosition(position)
        host.followUntilRest()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.followUntilRest()
    }

    private fun visibleGrid(): RecyclerView {
        val pager = host.top!!.findViewById<ViewPager>(R.id.vp)
        // The page whose left edge matches the pager's scroll is the one on screen; single throws
        // if no page aligns, or more than one does.
        return (0 until pager.childCount).map { pager.getChildAt(it) }
            .single { it.left - pager.scrollX == 0 }.findViewById(R.id.rlv)
    }

    private fun swipeLeft(view: View) {
        val start = SystemClock.uptimeMillis()
        // Each event shares the same down time, sits at half the view's height and is recycled
        // once dispatched.
        fun touch(action: Int, x: Float, t: Long) =
            MotionEvent.obtain(start, start + t, action, x, view.height / 2f, 0).also { view.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, view.width * 0.9f, 0)
        // The finger moves in 10% steps every 15 ms; at a width of 1080 it goes from 972 through
        // 864 down to 108 px by 120 ms, then lifts at 135 ms.
        for (i in 1..8) touch(MotionEvent.ACTION_MOVE, view.width * (0.9f - 0.1f * i), i * 15L)
        touch(MotionEvent.ACTION_UP, view.width * 0.1f, 135)
        host.followUntilRest()
    }

    /**
     * The camera screen takes the photo: CameraX has no camera under Robolectric, so the photo file is
     * handed on as the camera's saved-image callback does.
     */
    private fun takePhoto(person: Boolean) {
        assertEquals(OldActivity::class.java, host.top!!.javaClass)
        val photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply {
            drawColor(Color.WHITE)
            if (person) {
                // The head is an oval at x 100–200, y 60–160, and the body is a rectangle at x
                // 80–220, y 170–400; without a person the photo stays plain white.
                drawOval(100f, 60f, 200f, 160f, Paint().apply { color = HEAD })
                drawRect(80f, 170f, 220f, 400f, Paint().apply { color = BODY })
            }
        }
        // nanoTime gives every call its own file name.
        val file = File(app.cacheDir, "photo-${System.nanoTime()}.png")
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        OldActivity.toNext(host.top!!, Uri.fromFile(file), "kt")
        host.followUntilRest()
        // the composition (or its failure) shows a while after the server's answer
        val end = System.currentTimeMillis() + 20_000
        // The loop stops through done() or through check, which throws after 20 seconds with the
        // host's description as its message.
        while (!done()) {
            check(System.currentTimeMillis() < end) { host.describe() }
            host.followUntilRest()
        }
    }

    /**
     * Leaving SynthesisActivity also counts as done, as in the no-person case, which returns to
     * the confirm screen.
     */
    private fun done() = host.top !is SynthesisActivity || host.describe().let { "保存到相册" in it || "看视频免费解锁" in it }

    /**
     * Alpha is ignored; for example, HEAD (200,40,40) against (210,50,45) sums to 25 and counts as
     * near, while (220,60,40) sums to 40 and does not.
     */
    private fun near(a: Int, b: Int) =
        Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 40

    /** The text of the last toast (ToastUtils shows it in its own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()

    companion object {
        // Both colours are far from white, so pixel searches cannot mistake the photo's background
        // for the person.
        val HEAD = Color.rgb(200, 40, 40)
        val BODY = Color.rgb(40, 40, 200)
    }
}
