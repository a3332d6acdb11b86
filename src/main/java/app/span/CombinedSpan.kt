package app.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/** Applies each of [spans] in turn. */
class CombinedSpan(private vararg val spans: CharacterStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        spans.forEach { it.updateDrawState(tp) }
    }
}
