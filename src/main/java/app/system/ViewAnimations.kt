/*
 * Starts a repeating pulse on a view and returns the running animator, so callers can stop it
 * later with cancelAll.
 */
package app.system

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import crypto.StringDecoder

object ViewAnimations {

    fun startPulse(view: View): Animator {
        // Two endlessly repeating animators on the same view, driven together by a custom interpolator
        val firstAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1f, 0.92f, 1f, 0.92f, 0.92f, 0.92f)
        val secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1f, 0.92f, 1f, 0.92f, 0.92f, 0.92f)
        firstAnimator.repeatCount = ValueAnimator.INFINITE
        secondAnimator.repeatCount = ValueAnimator.INFINITE
        val animatorSet = AnimatorSet().apply {
            interpolator = PulseInterpolator()
            duration = 2250L
            playTogether(firstAnimator, secondAnimator)
        }
        animatorSet.start()
        return animatorSet
    }

    fun cancelAll(vararg anims: Animator?) {
        // Null entries are skipped, so callers can pass handles they do not hold yet.
        anims.forEach { it?.cancel() }
    }
}
