// Stand-in for the Android host (no device or emulator here): under Robolectric, starts activities
// the way Android does and follows the app until it rests; used by ./start and by the tests.
package host

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import stubserver.StandInServer
import java.io.File
import java.time.Duration

class AndroidHost(private val quietMillis: Long = 1500) {
    private val stack = ArrayDeque<ActivityController<out Activity>>()

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Activities the app started for a result, with the intent that asked (their result goes back when they finish). */
    private val forResult = HashMap<Activity, Intent>()

    /** Intents the app handed to other apps (no component of its own: the share sheet, a browser), in order. */
    val sent = mutableListOf<Intent>()

    /** Starts an activity as the launcher (or another activity) would, then follows the app until it rests. */
    fun launch(cls: Class<out Activity>, intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): AndroidHost {
        // as Android does: the next activity shows before the one it covers stops
        val covered = stack.lastOrNull()?.pause()
        stack.addLast(Robolectric.buildActivity(cls, intent).setup())
        covered?.stop()
        return followUntilRest()
    }

    /**
     * Runs the main looper (its clock moving ahead of the wall clock, so animations end), starting the activities the app
     * starts and dropping finished ones, until the screen stays the same for a while (of both clocks) and the app
     * is not busy (for a minute at most).
     */
    fun followUntilRest(): AndroidHost {
        val start = System.currentTimeMillis()
        var last = ""
        var quietSince = System.currentTimeMillis()
        var quietSteps = 0
        while (System.currentTimeMillis() - quietSince < quietMillis || quietSteps < 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val top = top ?: break
            roots().forEach { frame(it) }
            val started = shadowOf(top.application).nextStartedActivity
            if (started != null && started.component != null) {
                // the same start as recorded with its request code (0 or more when the app asked for a result)
                var asked = shadowOf(top).nextStartedActivityForResult
                while (asked != null && asked.intent !== started) asked = shadowOf(top).nextStartedActivityForResult
                val covered = stack.last().pause()
                val cls = Class.forName(started.component!!.className).asSubclass(Activity::class.java)
                stack.addLast(Robolectric.buildActivity(cls, started).setup())
                if (asked != null && asked.requestCode >= 0) forResult[stack.last().get()] = started
                covered.stop()
            } else if (started != null && started.action != PackageManager.ACTION_REQUEST_PERMISSIONS) { // that one shows as [system]
                sent.add(started)
            } else if (top.isFinishing) {
                val finished = stack.removeLast().pause()
                val below = stack.lastOrNull()?.restart()
                forResult.remove(top)?.let { asked ->
                    below?.let { shadowOf(it.get()).receiveResult(asked, shadowOf(top).resultCode, shadowOf(top).resultIntent) }
                }
                below?.resume()
                finished.stop().destroy()
            }
            val now = describe()
            quietSteps++
            if (now != last || started != null || busy() && System.currentTimeMillis() - start < 60_000) {
                last = now
                quietSince = System.currentTimeMillis()
                quietSteps = 0
            }
            Thread.sleep(20)
        }
        return this
    }

    /**
     * The app waits on the stand-in server, or shows that it works: its loading dialog's spinner (`progressBar`) or
     * its working overlay (`layout1`, "正在生成").
     */
    private fun busy() = StandInServer.answering() > 0 || roots().any { working(it) }

    private fun working(view: View): Boolean = view.isShown && (idName(view).let { it == "progressBar" || it == "layout1" } ||
        view is ViewGroup && (0 until view.childCount).any { working(view.getChildAt(it)) })

    private var frame: Bitmap? = null

    /** Draws a frame of the view, as the device's renderer would (scrolls and animations advance when drawn). */
    private fun frame(view: View) {
        if (view.width == 0 || view.height == 0) return
        val bitmap = frame?.takeIf { it.width == view.width && it.height == view.height }
            ?: Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { frame = it }
        view.draw(Canvas(bitmap))
    }

    /**
     * Taps the visible view with this text (or view id name, `name#N` for the N-th), then follows the
     * app until it rests. A system permission request takes the tap first: 允许 or 拒绝. A link inside a text
     * (a clickable span) is tapped by its text.
     */
    fun tap(name: String): AndroidHost {
        permissionRequest()?.let { return answer(it, name) }
        // a popup or dialog takes the touches while it shows
        val root = front()
        var view = root?.let { find(it, name) ?: link(it, name)?.let { (span, text) -> span.onClick(text); return followUntilRest() } }
            ?: error("nothing to tap named \"$name\" on: ${describe()}")
        // a label stands for the control it names
        if (view.labelFor != View.NO_ID) view = root.findViewById(view.labelFor) ?: view
        // a touch on a view that takes no clicks goes to the clickable view it lies in
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        return followUntilRest()
    }

    private var answered: ShadowActivity.PermissionsRequest? = null

    /** The system's permission request the app is waiting on, if any (it takes the taps: 允许 or 拒绝). */
    private fun permissionRequest() = top?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== answered }

    private fun answer(request: ShadowActivity.PermissionsRequest, choice: String): AndroidHost {
        check(choice == "允许" || choice == "拒绝") { "the permission request takes 允许 or 拒绝, not \"$choice\"" }
        val permissions = request.requestedPermissions
        val granted = choice == "允许"
        if (granted) shadowOf(top!!.application).grantPermissions(*permissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        answered = request
        top!!.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        return followUntilRest()
    }

    /**
     * Drags a finger from the visible view with this text (or id name), [dy] pixels down (up when
     * negative) and [dx] right; the window gets the touches, so what lies under the finger moves.
     */
    fun drag(name: String, dy: Float, dx: Float = 0f): AndroidHost {
        val root = front()
        val view = root?.let { find(it, name) } ?: error("nothing to drag named \"$name\" on: ${describe()}")
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        val x = at[0] + if (dx == 0f) view.width / 2f else if (dx > 0) view.width * 0.2f else view.width * 0.8f
        val y = at[1] + if (dy == 0f) view.height / 2f else if (dy > 0) view.height * 0.2f else view.height * 0.8f
        fun touch(action: Int, step: Int) =
            MotionEvent.obtain(t, t + step * 16L, action, x + dx * step / 20, y + dy * step / 20, 0).also { root.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..20) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 20)
        return followUntilRest()
    }

    /** Types [text] into the visible text field with this id name (or hint), as the keyboard would. */
    fun type(name: String, text: String): AndroidHost {
        val root = front()
        val field = root?.let { field(it, name) } ?: error("no text field named \"$name\" on: ${describe()}")
        field.requestFocus()
        field.setText(text)
        field.setSelection(text.length)
        return followUntilRest()
    }

    private fun field(view: View, name: String): EditText? {
        if (!view.isShown) return null
        if (view is EditText && (idName(view) == name || view.hint?.toString() == name)) return view
        return if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it), name) } else null
    }

    /**
     * Presses the back key: the popup or dialog showing takes it, else the top activity, which the
     * framework closes through its own finish() (Robolectric's back only marks it finishing).
     */
    fun back(): AndroidHost {
        popup()?.dismiss() ?: dialog()?.onBackPressed() ?: top?.let { it.onBackPressed(); if (it.isFinishing) it.finish() }
        return followUntilRest()
    }

    /** Presses the home key: the top activity pauses and stops, and the app is in the background. */
    fun home(): AndroidHost {
        stack.lastOrNull()?.pause()?.stop()
        return this
    }

    /** Opens the app again from the launcher after [home]: its top activity comes back; then follows the app until it rests. */
    fun reopen(): AndroidHost {
        stack.lastOrNull()?.restart()?.resume()
        return followUntilRest()
    }

    /**
     * Turns the phone: as on any configuration change, the top activity is destroyed and made anew
     * from its saved state (its fragments restored by the fragment manager); then follows the app until it rests.
     */
    fun recreate(): AndroidHost {
        stack.last().recreate()
        return followUntilRest()
    }

    /** Finishes every activity still open. */
    fun close() {
        forResult.clear()
        while (stack.isNotEmpty()) stack.removeLast().pause().stop().destroy()
    }

    /** The dialog showing over the top activity, if any. */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it.context) === top }

    /** The popup window showing over the top activity, if any. */
    fun popup(): PopupWindow? = top?.let { a ->
        shadowOf(a.application).latestPopupWindow?.takeIf { it.isShowing && owner(it.contentView?.context) === a }
    }

    private fun front(): View? = popup()?.contentView?.rootView ?: dialog()?.window?.decorView ?: top?.window?.decorView

    private fun owner(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.let { owner(it.baseContext) }

    private fun roots(): List<View> = listOfNotNull(popup()?.contentView?.rootView, dialog()?.window?.decorView, top?.window?.decorView)

    /** The visible texts of the top popup and dialog (marked) and of the top activity. */
    fun describe(): String = listOfNotNull(permissionRequest()?.let {
        "[system] 允许${top!!.applicationInfo.loadLabel(top!!.packageManager)}使用 ${it.requestedPermissions.joinToString { p -> p.substringAfterLast('.') }}？ | 拒绝 | 允许"
    }).plus(roots().map { root ->
        texts(root).joinToString(" | ").let {
            when (root) { popup()?.contentView?.rootView -> "[popup] $it"; dialog()?.window?.decorView -> "[dialog] $it"; else -> it }
        }
    }).joinToString("\n")

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The visible view with this text or id name; `name#N` is the N-th of them (in a list, say). */
    private fun find(root: View, name: String): View? {
        val nth = name.substringAfterLast('#', "").toIntOrNull()
        return matches(root, if (nth == null) name else name.substringBeforeLast('#')).getOrNull((nth ?: 1) - 1)
    }

    private fun matches(view: View, name: String): List<View> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        (view is TextView && view.text?.toString()?.trim() == name) || idName(view) == name -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { matches(view.getChildAt(it), name) }
        else -> emptyList()
    }

    /** The clickable span with this text in a visible text view, with that view. */
    private fun link(view: View, name: String): Pair<ClickableSpan, TextView>? = when {
        !view.isShown -> null
        view is TextView -> (view.text as? Spanned)?.let { t ->
            t.getSpans(0, t.length, ClickableSpan::class.java).firstOrNull { t.substring(t.getSpanStart(it), t.getSpanEnd(it)).trim() == name }
        }?.let { it to view }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { link(view.getChildAt(it), name) }
        else -> null
    }

    private fun idName(view: View): String? =
        if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    /** Draws the top activity (and the dialog over it) to PNG files in [dir]; returns the files. */
    fun draw(dir: File, name: String): List<File> = listOfNotNull(
        top?.window?.decorView?.let { draw(it, File(dir, "$name.png")) },
        dialog()?.window?.decorView?.let { draw(it, File(dir, "$name-dialog.png")) })

    private fun draw(view: View, file: File): File? {
        if (view.width == 0 || view.height == 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
