/*
 * Answers battery status and charge from the last battery broadcast received. Until the first one
 * arrives, each read asks the system for its sticky battery intent.
 */
package com.mivono.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.mivono.base.ui.BaseApplication

/** Battery state: kept from each battery broadcast, read from the system's last one until then. */
class BatteryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Once set, the latest broadcast is used instead of querying the system.
        last = intent
    }

    companion object {
        private var last: Intent? = null

        /**
         * registerReceiver with a null receiver registers nothing and returns the current sticky
         * battery intent.
         */
        private fun state(): Intent? = last ?: BaseApplication.getContext()
            .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        /** One of BatteryManager.BATTERY_STATUS_*. */
        @JvmStatic
        val status: Int
            get() = state()?.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                ?: BatteryManager.BATTERY_STATUS_UNKNOWN

        /** Charge in percent, or -1 when unknown. */
        @JvmStatic
        val level: Int
            get() {
                val intent = state() ?: return -1
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                // For example, level 45 with scale 50 gives 4500 / 50 = 90. The scale is raised to
                // at least 1 so a zero scale cannot divide by zero.
                return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 / scale.coerceAtLeast(1)
            }
    }
}
