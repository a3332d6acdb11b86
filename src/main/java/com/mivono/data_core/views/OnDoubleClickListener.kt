/*
 * Fires on a second ACTION_DOWN that comes within 300 ms of the last one.
 */
package com.mivono.data_core.views

import android.view.MotionEvent
import android.view.View

/** Calls [callback] when a view is touched twice within [INTERVAL] ms. */
class OnDoubleClickListener(private val callback: DoubleClickCallback) : View.OnTouchListener {

    interface DoubleClickCallback {
        fun onDoubleClick()
    }

    private var lastDown = 0L

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (event.eventTime - lastDown < INTERVAL) {
                // Clearing the time means a third quick tap starts a new pair instead of firing
                // again.
                lastDown = 0L
                callback.onDoubleClick()
            } else {
                lastDown = event.eventTime
            }
        }
        // Returning false leaves the touch to the view's own handling, such as its clicks.
        return false
    }

    companion object {
        private const val INTERVAL = 300L
    }
}
