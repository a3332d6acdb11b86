package app.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/** Paints the text in one colour. */
class SolidColorSpan : CharacterStyle(), UpdateAppearance {
    private var color = 0

    fun color(color: Int) {
        this.color = color
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.shader = null
        tp.color = color
    }
}
