/*
 * Tracks whether the app is in the foreground by counting started activities. The first start
 * while not in the foreground marks the app foreground, refreshes user info when not ad free and a
 * product is set, and records the start time. When the count drops to zero it marks the app
 * background, notifies the listener and reports the start, end and duration.
 */
package app.lifecycle

import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cyroro.wdqcz.global.GlobalInstance
import com.ss.android.downloadlib.activity.TTDelegateActivity
import adsdk.UserManager

class ActivityLifecycleTracker(val listener: SessionListener?) : Application.ActivityLifecycleCallbacks {

    var startedCount = 0
    var foreground = false
    var startTime: Long = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount > 0 && !foreground) {
            if (!GlobalInstance.isAdFree()) {
                val property = UserManager.getInstance().getUserProperty()
                if (property?.getProduct() != null) {
                    UserManager.getInstance().refreshUserInfo()
                }
            }
            foreground = true
            listener?.onForeground()
            startTime = System.currentTimeMillis()
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount <= 0) {
            foreground = false
            val currentTimeMillis: Long = System.currentTimeMillis()
            // When the last stopped activity is TTDelegateActivity, foreground is still cleared
            // but the listener and analytics are skipped, so the next start begins a new session
            // and resets startTime.
            if (activity.javaClass.simpleName == TTDelegateActivity::class.java.simpleName) {
                return
            }
            listener?.onBackground()
            AnalyticsTracker.trackThreeLongs(startTime, currentTimeMillis, currentTimeMillis - startTime)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }


    interface SessionListener {

        fun onForeground()

        fun onBackground()

    }


}
