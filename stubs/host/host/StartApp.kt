// Stand-in for the Android host (no device or emulator here): starts the stand-in server, then
// runs the app under Robolectric the way Android starts it, printing and drawing each screen.
package host

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talrivel.cartoon.ui.activity.MipushTestActivity
import com.talrivel.cartoon.ui.guide.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.StandInServer
import java.io.File

/**
 * `./start [tap ...]`: launches the app from its launcher activity and follows it (each activity
 * it starts in turn) until it rests, then prints the screen (activity, dialog, visible texts) and
 * writes a PNG of it to target/screens/. Each argument is then tapped in turn (a visible text, or
 * a view id name such as `image`; `back` presses the back key; `home` leaves the app by the home
 * key and opens it again; `push` taps a push notification; `field=text` types the text into the field with that id name or hint;
 * `name:left` (right, up, down) swipes a finger over that view), and the app is followed again
 * until it rests. Then more taps are read from the input, one a line, until it ends.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var shot = 0
    private var toasts = 0
    private var sent = 0

    /** A swipe's (dy, dx) by its direction. */
    private val swipe = mapOf("left" to (0f to -600f), "right" to (0f to 600f), "up" to (-600f to 0f), "down" to (600f to 0f))

    @Test
    fun start() {
        val server = StandInServer.start(0)
        System.setProperty("cartoon.server", server.url())
        println("stand-in server at ${server.url()}")
        Gallery.reset()
        Gallery.add(photo())
        val host = AndroidHost().launch(WelcomeActivity::class.java)
        show(host)
        val given = System.getProperty("start.taps", "").split(' ').filter { it.isNotBlank() }.asSequence()
        for (tap in given + generateSequence(::readLine).map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> tap \"$tap\"")
            show(try { when {
                tap == "back" -> host.back()
                tap == "home" -> host.home().reopen()
                tap == "push" -> host.launch(MipushTestActivity::class.java, Intent(host.top ?: RuntimeEnvironment.getApplication(), MipushTestActivity::class.java)
                    .putExtra("body", """{"display_type":"notification","body":{"title":"趣漫相机","text":"新风格上线了"}}"""))
                '=' in tap -> host.type(tap.substringBefore('='), tap.substringAfter('='))
                tap.substringAfterLast(':') in swipe -> swipe.getValue(tap.substringAfterLast(':')).let { (dy, dx) -> host.drag(tap.substringBeforeLast(':'), dy, dx) }
                else -> host.tap(tap)
            } } catch (e: IllegalStateException) { println(e.message); host })
        }
        server.stop()
    }

    /** The photo in the phone's gallery: a person (face and shoulders) before a plain wall. */
    private fun photo(): File {
        val bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(225, 232, 240))
            drawOval(RectF(100f, 420f, 380f, 700f), Paint().apply { color = Color.rgb(60, 90, 160) })
            drawOval(RectF(160f, 160f, 320f, 380f), Paint().apply { color = Color.rgb(236, 190, 160) })
        }
        return File(screens, "gallery-photo.jpg").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
    }

    private fun text(view: View): CharSequence? =
        (view as? TextView)?.text ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { text(group.getChildAt(it)) } }

    private fun show(host: AndroidHost) {
        val top = host.top ?: return println("== the app closed")
        println("== ${top.javaClass.simpleName}")
        println(host.describe().prependIndent("   "))
        val shown = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
        if (shown.size > toasts) println("   [toast] ${shown.last().view?.let { text(it) } ?: ShadowToast.getTextOfLatestToast()}")
        toasts = shown.size
        // what the app handed to another app (a share sheet's intent, a browser's page)
        host.sent.drop(sent).map { it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: it }.forEach {
            println("   [sent] " + listOfNotNull(it.action, it.type, it.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
                ?: it.getStringExtra(Intent.EXTRA_TEXT) ?: it.data).joinToString(" "))
        }
        sent = host.sent.size
        host.draw(screens, "%02d-%s".format(++shot, top.javaClass.simpleName)).forEach { println("   screen: $it") }
    }
}
