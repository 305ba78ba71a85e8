/*
 * Walks from the last entry of the home screen's effect row into NOWMActivity, pastes text and
 * taps parse. A recognised link leads to VideoActivity, whose save button writes the video into an
 * appname folder under Pictures. setUp prepares the app and grants the media permissions. The
 * tests cover a normal save, a save blocked by a file standing where the folder should be, empty
 * or link-less input, and a cancel while the server holds its answer. openVideoScreen is the
 * shared path in, and awaitToast follows the app until an expected toast appears.
 */
package com.talrivel.cartoon

import android.Manifest
import android.os.Environment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.cartoon.ui.activity.NOWMActivity
import com.talrivel.cartoon.ui.activity.VideoActivity
import com.talrivel.cartoon.ui.guide.WelcomeActivity
import host.AndroidHost
import host.Gallery
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** A video without watermark, from home's entry: paste a link, see the video, save it to the gallery. */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    private val server = TestServer.server
    private val host = AndroidHost(quietMillis = 600)
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the Pictures directory is looked up again on every use.
     */
    private val gallery get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

    @Before
    fun setUp() {
        Phone.prepare(app)
        // the user allows the storage access when asked
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO)
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun aPastedLinkPlaysAndSavesTheVideoToTheGallery() {
        openVideoScreen("分享一个视频 https://v.example.com/s/save/ 复制此链接打开")
        assertEquals(VideoActivity::class.java, host.top!!.javaClass)
        // The server maps each video key to the link it was asked to parse, and the expected URL
        // is built from the single key that matches this link.
        val url = server.url() + "/video/" + server.videos.entries.single { it.value == "https://v.example.com/s/save/" }.key + ".mp4"
        assertEquals(url, host.top!!.intent.getStringExtra("url"))

        host.tap("保存到相册")
        awaitToast("保存成功!打开相册查看")
        val saved = File(gallery, "appname").listFiles()!!.single()
        // The saved file must hold exactly the bytes the server serves at that URL.
        assertArrayEquals(URL(url).readBytes(), saved.readBytes())
        // No dialog remains open after the save.
        assertTrue(host.dialog() == null)
    }

    @Test
    fun aCopyTheAlbumCannotTakeIsNotReportedAsSaved() {
        // a file stands where the album's folder would go, so the copy can't be written
        gallery.mkdirs()
        // An empty file takes the folder's name, so the folder cannot be created.
        File(gallery, "appname").writeText("")
        openVideoScreen("https://v.example.com/s/unsaved/")
        host.tap("保存到相册")
        awaitToast("保存失败,请重试")
        // Nothing was handed to the media scanner after the failed save.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty())
    }

    @Test
    fun anEmptyFieldOrATextWithNoLinkStaysOnThePasteScreenWithItsMessage() {
        // With empty text, openVideoScreen skips typing and only taps parse.
        openVideoScreen("")
        assertEquals("请输入需要去除水印的视频地址", toast())

        val videos = server.videos.size
        host.type("et_content", "这段话里没有链接").tap("一键去水印")
        assertEquals("未识别到视频链接", toast())
        assertEquals(NOWMActivity::class.java, host.top!!.javaClass)
        assertFalse(host.describe(), host.describe().contains("正在去掉水印"))
        // The link-less text added no entry to the server's video map.
        assertEquals(videos, server.videos.size)
    }

    @Test
    fun cancelDuringTheDownloadSavesNothing() {
        openVideoScreen("https://v.example.com/s/cancel/")
        // the server holds its answer while the user cancels
        synchronized(server) {
            host.tap("保存到相册")
            assertTrue(host.describe(), host.describe().contains("[dialog] 正在下载视频"))
            host.tap("取消下载")
        }
        host.followUntilRest() // while the server answers the held download

        assertTrue(host.dialog() == null)
        assertFalse(File(gallery, "appname").exists())
        // No file is left directly in Pictures either.
        assertTrue(gallery.listFiles().orEmpty().none { it.isFile })
        // The success toast must not appear, even after the held download is answered.
        assertFalse(toast() == "保存成功!打开相册查看")
    }

    /** Home, its watermark entry (the last of the effect row), the text pasted and parse tapped. */
    private fun openVideoScreen(text: String) {
        host.launch(WelcomeActivity::class.java)
        // A dialog is dismissed only when one is open, since a launch may show none.
        if (host.dialog() != null) host.tap("不再提醒")
        val row = host.top!!.findViewById<RecyclerView>(R.id.rlv)
        val last = row.adapter!!.itemCount - 1
        // Scrolling to the last item makes its view holder exist, so
        // findViewHolderForAdapterPosition does not return null.
        row.scrollToPosition(last)
        host.followUntilRest()
        row.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        host.followUntilRest()
        assertEquals(NOWMActivity::class.java, host.top!!.javaClass)
        if (text.isNotEmpty()) host.type("et_content", text)
        host.tap("一键去水印")
    }

    /**
     * Keeps following the app until the latest toast reads text, failing after ten seconds with
     * the last toast seen.
     */
    private fun awaitToast(text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (toast() != text) {
            check(System.currentTimeMillis() < end) { "no toast \"$text\" (last: ${toast()})" }
            host.followUntilRest()
        }
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        ?: ShadowToast.getTextOfLatestToast()
}
