/*
 * Lets a span forward taps to a lambda and draw with an optional colour and an underline flag, in
 * place of the platform's default link style.
 */
package com.talrivel.cartoon.widget

import android.text.TextPaint
import android.view.View
import com.talrivel.cartoon.utils.Res

class ClickableSpan(
    private val color: Int? = null,
    private val isUnderLineText: Boolean = false,
    private val onclick: (View) -> Unit
) : android.text.style.ClickableSpan() {
    override fun onClick(widget: View) {
        onclick.invoke(widget)
    }

    /**
     * The colour is only set when one was given, after resolving it through Res.getColor. The
     * underline is always set from the flag, so the default false removes the usual link
     * underline.
     */
    override fun updateDrawState(ds: TextPaint) {
        color?.let { ds.color = Res.getColor(it) }
        ds.isUnderlineText = isUnderLineText
    }
}
