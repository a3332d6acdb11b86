package com.mivono.common

import android.os.SystemClock

object ClickUtils {
    private const val INTERVAL = 500L
    private var lastClick = 0L

    /** True for a tap that comes within [INTERVAL] ms of the last one. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = lastClick != 0L && now - lastClick < INTERVAL
        if (!fast) lastClick = now
        return fast
    }
}
