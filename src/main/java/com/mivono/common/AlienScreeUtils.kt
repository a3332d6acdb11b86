package com.mivono.common

import android.app.Activity
import android.content.Context
import android.os.Build

/** Sizes of the screen, its status bar and display cutout (notch). */
object AlienScreeUtils {
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Height of the cutout at the top of [activity]'s window, or of the status bar without one. */
    @JvmStatic
    fun notchHeight(activity: Activity): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutout = activity.window.decorView.rootWindowInsets?.displayCutout
            if (cutout != null) return cutout.safeInsetTop
        }
        return getStatusBarHeight(activity)
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Height of [activity]'s content view, or of the screen before it is laid out. */
    @JvmStatic
    fun getContentHeight(activity: Activity): Int {
        val height = activity.findViewById<android.view.View>(android.R.id.content)?.height ?: 0
        return if (height > 0) height else getScreenHeight(activity)
    }
}
