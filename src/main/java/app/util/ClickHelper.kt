package app.util

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.cyroro.wdqcz.R
import crypto.StringDecoder

object ClickHelper {

    /**
     * 为 View 设置防抖点击监听器
     *
     * @param view 要设置点击事件的 View
     * @param interval 点击间隔时间（毫秒），可选，默认 500ms
     * @param bounce 是否播放点击缩放动画，默认 true
     * @param onClick 点击事件的回调
     */
    fun <T : View> setDebouncedClickListener(
        view: T,
        interval: Long = 500,
        bounce: Boolean = true,
        onClick: (T) -> Unit
    ) {
        // 设置点击间隔时间
        setClickInterval(view, interval)

        // 设置点击监听
        view.setOnClickListener {
            if (isClickAllowed(view)) {
                if (bounce) {
                    playBounceAnimation(view)
                }
                onClick(view)
            }
        }
    }

    fun playBounceAnimation(view: View) {

        val keyframeStart = Keyframe.ofFloat(0f, 1f)
        val keyframeMiddle = Keyframe.ofFloat(0.5f, 1.1f)
        val keyframeEnd = Keyframe.ofFloat(1f, 1f)

        val scaleXHolder = PropertyValuesHolder.ofKeyframe(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            keyframeStart,
            keyframeMiddle,
            keyframeEnd
        )

        val scaleYHolder = PropertyValuesHolder.ofKeyframe(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            keyframeStart,
            keyframeMiddle,
            keyframeEnd
        )

        ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder).apply {
            duration = 150
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
        }.start()
    }

    /**
     * 检查是否允许点击（基于防抖时间）
     *
     * @param view 要检查的 View
     * @return True 允许点击，False 阻止点击
     */
    fun <T : View> isClickAllowed(view: T): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = getLastClickTime(view)
        val clickInterval = getClickInterval(view)
        val allowed = (currentTime - lastClickTime) >= clickInterval
        if (allowed) setLastClickTime(view, currentTime)
        return allowed
    }

    /**
     * 获取 View 的点击间隔
     *
     * @param view 要获取点击间隔的 View
     * @return 点击间隔时间（毫秒）
     */
    fun <T : View> getClickInterval(view: T): Long {
        return if (view.getTag(R.id.tag_click_interval) != null) view.getTag(R.id.tag_click_interval) as Long else -1L
    }

    /**
     * 获取 View 上次点击的时间
     *
     * @param view 要获取点击时间的 View
     * @return 上次点击时间（时间戳）
     */
    fun <T : View> getLastClickTime(view: T): Long {
        return if (view.getTag(R.id.tag_last_click_time) != null) view.getTag(R.id.tag_last_click_time) as Long else 0L
    }

    /**
     * 设置 View 的点击间隔
     *
     * @param view 要设置点击间隔的 View
     * @param interval 点击间隔时间（毫秒）
     */
    fun <T : View> setClickInterval(view: T, interval: Long) {
        view.setTag(R.id.tag_click_interval, interval)
    }

    /**
     * 设置 View 上次点击的时间
     *
     * @param view 要设置点击时间的 View
     * @param time 上次点击时间（时间戳）
     */
    fun <T : View> setLastClickTime(view: T, time: Long) {
        view.setTag(R.id.tag_last_click_time, time)
    }
}
