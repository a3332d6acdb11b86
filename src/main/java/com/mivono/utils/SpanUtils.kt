/*
 * Builds a styled text in a chain of calls. append records where the new piece starts, and each
 * style setter spans from that mark to the current end, so it styles only the piece appended last.
 * For example, append("ab") then append("cd") sets the mark to 2, and setBold covers "cd". create
 * puts the finished text on the view and returns it.
 */
package com.mivono.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

/** Builds a styled text for [textView] piece by piece: each setter styles the piece last appended. */
class SpanUtils private constructor(private val textView: TextView) {
    private val builder = SpannableStringBuilder()
    /**
     * Start offset of the piece appended last.
     */
    private var start = 0

    fun append(text: CharSequence) = apply {
        start = builder.length
        builder.append(text)
    }

    private fun span(what: Any) = apply {
        // Exclusive on both ends, so text appended later does not grow into this span.
        builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setForegroundColor(color: Int) = span(ForegroundColorSpan(color))

    fun setFontSize(size: Int, isDp: Boolean) = span(AbsoluteSizeSpan(size, isDp))

    fun setBold() = span(StyleSpan(Typeface.BOLD))

    /**
     * The click span also sets LinkMovementMethod on the view; without it, taps on the text do not
     * reach ClickableSpans.
     */
    fun setClickSpan(color: Int, underline: Boolean, onClick: (View) -> Unit) = span(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(widget)

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }).also { textView.movementMethod = LinkMovementMethod.getInstance() }

    /** Appends the image [resId], aligned as [ImageSpan]'s [align]. */
    fun setSpanImage(resId: Int, align: Int) = apply {
        // An ImageSpan replaces the characters it covers, so a single space is appended first.
        // This append moves the mark so the image covers only that space.
        append(" ")
        span(ImageSpan(textView.context, resId, align))
    }

    /** Sets the text built so far on the view. */
    fun create(): SpannableStringBuilder = builder.also { textView.text = it }

    companion object {
        @JvmStatic
        fun with(textView: TextView) = SpanUtils(textView)
    }
}
