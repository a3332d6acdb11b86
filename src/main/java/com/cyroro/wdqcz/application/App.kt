package com.cyroro.wdqcz.application

import android.content.Context
import app.lifecycle.ActivityLifecycleTracker
import com.cyroro.wdqcz.business.splash.HotSplashFragment
import com.cyroro.wdqcz.business.splash.SplashActivity
import com.cyroro.wdqcz.global.GlobalInstance
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo

/** The application: opens the stores (GlobalInstance) and follows the app's foreground sessions. */
class App : BaseApplication() {

    /** The selected tab of the home screens. */
    var selectedTab = 0
        private set

    /** 1 when the app is ready to show an interstitial ad. */
    var loadState: Int? = null

    /**
     * Told when the app comes to the foreground or goes to the background: SplashActivity's keep-alive timer
     * (registered in onCreate) and the warm-start splash ([isWarmStart] tells a return from the background).
     */
    val sessionListeners = ArrayList<ActivityLifecycleTracker.SessionListener>()

    /** The last foreground event was a return from the background. */
    var isWarmStart = false
        private set

    fun setSelectedTab(tab: Int) {
        selectedTab = tab
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        GlobalInstance.onInit()
        firstLaunch = !CoreMMKV.mmkv.decodeBool(KEY_LAUNCHED, false)
        CoreMMKV.mmkv.encode(KEY_LAUNCHED, true)
        sessionListeners += HotSplashFragment.WarmStartListener
        sessionListeners += object : ActivityLifecycleTracker.SessionListener {
            override fun onForeground() = SplashActivity.startTimer()
            override fun onBackground() = SplashActivity.stopTimer()
        }
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker(object : ActivityLifecycleTracker.SessionListener {
            private var started = false

            override fun onForeground() {
                loadState = 1
                isWarmStart = started
                started = true
                sessionListeners.toList().forEach { it.onForeground() }
            }

            override fun onBackground() {
                loadState = 0
                sessionListeners.toList().forEach { it.onBackground() }
            }
        }))
    }

    companion object {
        private val KEY_LAUNCHED = App::class.java.name

        lateinit var instance: App
            private set

        val context: Context get() = instance

        /** The server's device-check answer (SplashViewModel.deviceCheckPassed). */
        var isDeviceCheckPassed = false

        /** Whether the user is taken as an adult (real-name check, debug switch). */
        var isAdult = false

        private var firstLaunch = true

        fun isFirstLaunch() = firstLaunch

        /** The user is taken as an adult. */
        fun checkAdult() = isAdult

        /** The build's channel is one of the configured review channels. */
        fun isAuditChannel() = GlobalInstance.getCommonConfig()?.channels?.contains(DeviceInfo.channel) == true
    }
}
