package app.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/** Draws a glow of [color] with [radius] px round the text. */
class ShadowSpan : CharacterStyle(), UpdateAppearance {
    private var color = 0
    private var radius = 0

    fun color(color: Int) {
        this.color = color
    }

    fun radius(radius: Int) {
        this.radius = radius
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.setShadowLayer(radius.toFloat(), 0f, 0f, color)
    }
}
