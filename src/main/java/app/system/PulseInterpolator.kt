package app.system

import android.animation.TimeInterpolator
import kotlin.math.pow
import kotlin.math.sin

class PulseInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
        // Rises along a half sine over the first third of the input,
        // then falls back along a squared half sine over the rest.
        val scale = 6f
        val localInput = input * scale
        val offset = 0f
        val riseFraction = 0.33333334f
        if (localInput >= offset && localInput < (1f - (1f - riseFraction)) * scale) {
            val riseLength = scale * riseFraction
            val value = sin((3.1416f / riseLength * (localInput - riseLength / 2 - offset)).toDouble()) * 0.5 + 0.5
            return value.toFloat()
        }
        val fallFraction = 1f - riseFraction
        if (!(localInput >= (1f - fallFraction) * scale) || !(localInput < 6)) {
            return 0f
        }
        val value = (sin((3.1416f / (fallFraction * scale) * (localInput - (3 - riseFraction) * scale / 2 - offset)).toDouble()) * 0.5 + 0.5).pow(2.0)
        return value.toFloat()
    }
}
