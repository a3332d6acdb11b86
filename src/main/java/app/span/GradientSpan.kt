package app.span

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import kotlin.math.cos
import kotlin.math.sin

/** Fills the text with a linear gradient of [colors] at [angle] degrees, one text size long. */
class GradientSpan : CharacterStyle(), UpdateAppearance {
    private var colors: IntArray? = null
    private var positions: FloatArray? = null
    private var angle = 0

    fun colors(colors: IntArray?) {
        this.colors = colors
    }

    fun positions(positions: FloatArray?) {
        this.positions = positions
    }

    fun angle(angle: Int) {
        this.angle = angle
    }

    override fun updateDrawState(tp: TextPaint) {
        val colors = colors ?: return
        if (colors.size < 2) {
            tp.color = colors.firstOrNull() ?: tp.color
            return
        }
        val radians = Math.toRadians(angle.toDouble())
        val length = tp.textSize
        tp.shader = LinearGradient(
            0f, 0f, (cos(radians) * length).toFloat(), (sin(radians) * length).toFloat(),
            colors, positions, Shader.TileMode.CLAMP
        )
    }
}
