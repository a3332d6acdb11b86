/*
 * Shows a full-screen splash ad over the game when the app returns from the background on a warm
 * start, then closes itself. initView starts a timeout coroutine and then requests the ad. A
 * successful load cancels the timeout, so the screen stays until the ad's onClosed callback. A
 * failed load, an ad-free user or the timeout closes it at once. WarmStartListener pushes a new
 * instance onto the game activity on each qualifying foreground event.
 */
package com.cyroro.wdqcz.business.splash

import app.ads.init.AdSdkInitializer
import app.lifecycle.ActivityLifecycleTracker
import ads.splash.SplashAd
import analytics.AnalyticsTracker
import androidx.lifecycle.lifecycleScope
import ad.callback.AdStateListener
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.mivono.base.ui.BaseFragment
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.databinding.ActivitySplashBinding
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cocos2dx.javascript.AppActivityObserver

class HotSplashFragment : BaseFragment<ActivitySplashBinding>() {

    /**
     * Held so that either load result can cancel it; while it is still active, it closes the
     * screen once the delay ends.
     */
    private var timeoutJob: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun isFullScreen(): Boolean = true

    override fun initView() {
        // Falls back to 5200 ms when there is no common config or it has no timeout value.
        val splashAdTimeOut = GlobalInstance.getCommonConfig()?.splashAdTimeOut ?: 5200L
        // Leave the splash screen if no ad result arrives in time
        timeoutJob = lifecycleScope.launch {
            delay(splashAdTimeOut)
            close()
        }

        // Logs an analytics event each time the view is set up, before any ad result.
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        loadSplashAd()
    }

    private fun loadSplashAd() {

        if (GlobalInstance.isAdFree()) {
            close()
            return
        }

        AdSdkInitializer.initIfNotReady(false, HotSplashFragment::class.java.name)

        // With no config or no splash position, this returns without loading, and only the timeout
        // job closes the screen.
        val adPos = GlobalInstance.getCommonConfig()
            ?.adConf()?.splash?.toInt() ?: return

        // The ad renders into splashContainer, and its onClosed callback is what ends a shown
        // splash.
        val ad = SplashAd.create(
            requireActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0,
            getBinding().splashContainer, adPos,
            object : AdStateListener() {
                override fun onShown() {
                }

                override fun onClosed() {
                    close()
                }
            })

        ad.setSuccessCallback { onAdLoaded(it) }
        ad.setFailCallback { onAdError(it) }
        ad.load()
    }

    private fun onAdLoaded(data: CAdSplashData<*>) {
        // Success keeps the screen open until the ad reports onClosed, instead of the timeout
        // closing it.
        timeoutJob?.cancel()
        AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun onAdError(msg: String) {
        timeoutJob?.cancel()
        close()
    }

    /** Shows the warm-start splash over the game screen when the app comes back from the background. */
    object WarmStartListener : ActivityLifecycleTracker.SessionListener {
        override fun onForeground() {
            // Cold starts are ignored here.
            if (!App.instance.isWarmStart) return
            // If no game activity is recorded, the safe call skips showing the splash.
            AppActivityObserver.cocosActivity?.navigateFragment(HotSplashFragment::class.java.name, { HotSplashFragment() })
        }

        override fun onBackground() {
        }
    }
}
