/*
 * Extension helpers for logging, building spanned text, debouncing clicks, dp conversion and
 * opening the app's settings page; text built with appendClickable needs setSpannedString before
 * its spans receive taps.
 */
package com.talrivel.cartoon.constant

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import com.talrivel.cartoon.MyApplication
import com.talrivel.cartoon.utils.Res
import com.talrivel.cartoon.utils.ScreenUtil
import com.talrivel.cartoon.widget.ClickableSpan

fun String?.debugLog(tag: String = "@@") {
    if (isNullOrBlank()) return
    Log.d(tag, this)
}

fun SpannableStringBuilder.appendClickable(
    text: CharSequence,
    color: Int? = null,
    isUnderLineText: Boolean = false,
    onclick: (View) -> Unit
): SpannableStringBuilder {
    val what = ClickableSpan(color, isUnderLineText, onclick)
    // The start is taken before appending so the span covers only the new text: a builder holding
    // "ab" plus "cd" spans 2 to 4, and text later inserted at 2 joins the span while text at 4
    // does not.
    val start = length
    append(text)
    setSpan(what, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.appendForegroundColor(
    text: CharSequence,
    color: Int
): SpannableStringBuilder {
    val what = ForegroundColorSpan(Res.getColor(color))
    val start = this.length
    append(text)
    setSpan(what, start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun TextView.setSpannedString(spanned: SpannedString?) {
    // Without the link movement method clickable spans ignore taps; the transparent highlight
    // hides the press color, and null shows empty text.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
    text = spanned ?: ""
}

// Ignores clicks that come within ignoreTime milliseconds of the last accepted one
fun View.setSingleClick(ignoreTime: Int = 1000, onclick: (View) -> Unit) {
    // Each listener keeps its own timestamp starting at 0; with ignoreTime 1000, clicks at 5000,
    // 5600 and 6000 run, skip and run.
    var lastClickMills: Long = 0
    setOnClickListener {
        val clickMills = System.currentTimeMillis()
        if (clickMills - lastClickMills >= ignoreTime) {
            lastClickMills = clickMills
            onclick(this)
        }
    }
}

fun Int.dpToPx() = ScreenUtil.dip2pix(MyApplication.getInstance(), this)

fun Activity.openSetting(code: Int = 0) {
    val mIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    val mUri = Uri.fromParts("package", packageName, null)
    mIntent.data = mUri
    startActivityForResult(mIntent, code)
}
