package app.system

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Colours parts of a text. */
class SpanBuilder private constructor(text: String) {
    private val spannable = SpannableString(text)

    fun color(color: Int, start: Int, end: Int): SpanBuilder {
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun build(): SpannableString = spannable

    companion object {
        fun from(text: String) = SpanBuilder(text)
    }
}
