/*
 * Runs the launch screen from the consent check to the hand-off into the main app. After consent,
 * the privacy SDK is set up and the view model is asked for an access key or straight for config.
 * LiveData results then pick the next step: a device check, a permission request, a splash ad or
 * direct navigation. Navigation ends in enterMain, which opens either the market screen or
 * AppActivity. The fields started, keyVerified, tokenExpired and lastStateCode carry state between
 * these callbacks, and a companion timer sends an online report every minute.
 */
package com.cyroro.wdqcz.business.splash

import android.app.ActivityManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.ads.init.AdSdkInitializer
import api.AppUtils
import api.PrivacyManager
import app.market.MarketDataLoader
import app.system.Preconditions
import app.system.SystemHelper
import ad.callback.AdStateListener
import ads.splash.SplashAd
import analytics.AnalyticsTracker
import app.util.ClipboardHelper
import com.mivono.base.ui.BaseFragment
import com.mivono.base.ui.VMActivity
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.extension.startActivity
import com.mivono.extension.toast
import com.mivono.utils.Toast
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.business.market.MarketAgreement
import com.cyroro.wdqcz.business.market.open.MarketNewActivity
import com.cyroro.wdqcz.databinding.ActivitySplashBinding
import com.cyroro.wdqcz.global.GlobalInstance
import com.cyroro.wdqcz.wxapi.WXPlatform
import app.util.launchDelayed
import crypto.StringDecoder
import analytics.EventTracker
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.api.ApiServiceImpl
import org.cocos2dx.javascript.AppActivity
import report.Reporter

class SplashActivity : VMActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * Built on the first state code and then reused, so its retry button reads lastStateCode when
     * clicked, not when the dialog was made.
     */
    private var errorDialog: AlertDialog? = null
    /**
     * Stage that failed last, as the error dialog maps it: 0 access key, 1 config, 2 device
     * report, 4 user fetch; other codes only dismiss.
     */
    private var lastStateCode = 0
    /**
     * Set by handleTokenExpired and cleared by the next permission callback, so the extra tracking
     * call runs once per expiry.
     */
    private var tokenExpired = false
    private var lastBackPressTime = 0L
    /**
     * Guards startSplashFlow so that the ad path runs at most once per activity instance.
     */
    private var started = false
    /**
     * True once an access key arrives in this session, which makes startSplashFlow skip the ad.
     */
    private var keyVerified = false

    /**
     * The buttons reference exitDialog inside its own initializer; this works because clicks only
     * happen after create() has returned. Positive retries the access key, negative kills the
     * process.
     */
    private val exitDialog: AlertDialog by lazy {
        AlertDialog.Builder(this)
            .setTitle(R.string.exit_confirm)
            .setMessage(R.string.exit_tip)
            .setPositiveButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                viewModel().fetchAccessKey()
                exitDialog.dismiss()
            }
            .setNegativeButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                exitDialog.dismiss()
                killSelf()
            }
            .create()
    }

    /**
     * Created on first use, from onResume or the device-check observer, and released in onDestroy.
     */
    private val player by lazy {
        MediaPlayer.create(this, R.raw.swoosh).apply {
            setVolume(0.8f, 0.8f)
        }
    }

    /**
     * Runs the consent check again; if consent is already stored, the whole init chain runs again
     * and the started flag stops a second ad.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        showAgreementIfNeeded()
    }

    /**
     * The flag is read later by the permission callbacks, after the user has chosen in exitDialog.
     */
    override fun handleTokenExpired() {
        super.handleTokenExpired()
        exitDialog.show()
        tokenExpired = true
    }

    override fun initView() {}

    override fun viewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * Selects tab 1 on the application and hides the bottom bar for the alternate region list.
     */
    override fun onInit() {
        App.instance.setSelectedTab(1)
        Preconditions.checkSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (GlobalInstance.isInRegionListAlt()) {
            binding().bottomBar.setVisibility(View.INVISIBLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before the consent check, because a stored consent starts the
        // requests at once.
        observeViewModel()
        showAgreementIfNeeded()
        if (GlobalInstance.isBetaBuild()) {
            binding().logoImage.setImageResource(R.mipmap.beta_watermark)
            binding().rootLayout.setBackgroundResource(R.mipmap.beta_splash_bg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    override fun onBackPressed() {
        // An attached BaseFragment, such as the agreement or login fragment, handles back first;
        // the activity backs out only if the fragment declines.
        if (currentFragment?.isAdded == true && currentFragment?.isDetached == false && currentFragment is BaseFragment<*>) {
            if (!(currentFragment as BaseFragment<*>).handleBackPressed()) {
                super.onBackPressed()
            }
            return
        }
        val now = System.currentTimeMillis()
        // a second press within 800 ms leaves, otherwise a hint is shown
        if (now - lastBackPressTime < 800L) {
            super.onBackPressed()
        } else {
            toast(R.string.press_again_to_exit)
        }
        // The time is updated on every press: presses at 0, 900 and 1500 ms show the hint at 900
        // and exit at 1500, since 600 is under 800.
        lastBackPressTime = now
    }

    /**
     * Stored consent goes straight to init. Otherwise an agreement fragment is shown, and its
     * callback treats 0 as accepted, stores it and continues; null or any other value kills the
     * process.
     */
    private fun showAgreementIfNeeded() {
        when {
            AppUtils.isConsented -> initAndNavigate()
            GlobalInstance.isInRegionListAlt() -> navigateFragment(MarketAgreement::class.java.name, {
                MarketAgreement { consented ->
                    if (consented != null && consented == 0) {
                        AppUtils.markConsented()
                        initAndNavigate()
                    } else {
                        killSelf()
                    }
                }
            })
            else -> navigateFragment(PopupAgreement::class.java.name, {
                PopupAgreement { consented ->
                    if (consented != null && consented == 0) {
                        AppUtils.markConsented()
                        initAndNavigate()
                    } else {
                        killSelf()
                    }
                }
            })
        }
    }

    private fun initAndNavigate(reportEvent1st: Boolean = true) {
        showLoading()
        WXPlatform.regToWx(this)
        // Dev builds skip the network: fake videos are loaded and navigation starts at once.
        if (GlobalInstance.isDevBuild()) {
            viewModel().loadFakeVideos()
            navigateToLoginOrEnter()
            return
        }
        // Without stored authorization an access key is requested first, and its observer then
        // fetches config; with authorization the config is fetched directly.
        PrivacyManager.initSdk(this) {
            if (GlobalInstance.getAuthorization().isNullOrEmpty()) {
                viewModel().fetchAccessKey()
            } else {
                viewModel().fetchConfig()
            }
        }
    }

    private fun startSplashFlow() {
        // The check and the set happen under the activity's lock, so two callers cannot both pass;
        // the later caller navigates instead.
        synchronized(this) {
            Preconditions.checkSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + started)
            if (started) {
                navigateToLoginOrEnter()
                return
            }
            started = true
        }
        // When ads are on but the config has no splash slot, a toast is shown and navigation
        // happens without an ad.
        if (!GlobalInstance.isAdFree()) {
            if (GlobalInstance.getCommonConfig()?.adConf()?.splash == null) {
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                navigateToLoginOrEnter()
                return
            }
            AdSdkInitializer.initIfNotReady(true, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // Only the path with stored authorization reaches the ad, because fetching a new key sets
        // keyVerified.
        if (keyVerified) {
            navigateToLoginOrEnter()
            return
        }
        // fallback: leave the splash if the ad does not finish in time
        val interceptMainJob = lifecycleScope.launch {
            delay(6600)
            navigateToLoginOrEnter()
        }
        // adPos is null only when ads are off and no slot is set; then no ad is created and the
        // fallback job navigates after 6600 ms.
        val adPos = GlobalInstance.getCommonConfig()?.adConf()?.splash?.toInt()
        adPos?.let { pos ->
            SplashAd.create(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, binding().adContainer, pos, object : AdStateListener() {

                // Showing the ad changes nothing here.
                override fun onShown() {

                }

                // A normal close cancels the fallback so that navigation runs only once from this
                // path.
                override fun onClosed() {
                    interceptMainJob.cancel()
                    binding().adContainer.setVisibility(View.INVISIBLE)
                    navigateToLoginOrEnter()
                }
            }).apply {
                // A failed load navigates at once instead of waiting for the 6600 ms fallback.
                setFailCallback {
                    interceptMainJob.cancel()
                    navigateToLoginOrEnter()
                }
                // Success only stops the fallback and hides the loading view; navigation then
                // waits for onClosed.
                setSuccessCallback {
                    hideLoading()
                    interceptMainJob.cancel()
                    AnalyticsTracker.trackOneString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                load()
            }
        }
        // Runs right after load is requested, not after the ad ends.
        viewModel().recordDailyLaunch()
    }

    private fun observeViewModel() {
        // Earlier observers are removed first, so calling this again does not register each
        // handler twice.
        viewModel().accessKeyLiveData.removeObservers(this)
        viewModel().configUpdates.removeObservers(this)
        viewModel().deviceCheckPassed.removeObservers(this)
        viewModel().stateCodeData.removeObservers(this)

        viewModel().accessKeyLiveData.observe(this) {
            keyVerified = true
            viewModel().fetchConfig()
        }

        viewModel().configUpdates.observe(this) {
            // Saved before the checks below, which read config through GlobalInstance.
            it.save()
            // Without the market review flag, the device and permission steps are skipped and
            // navigation starts at once.
            if (!it.marketReview) {
                navigateToLoginOrEnter()
            } else if (GlobalInstance.isRestrictedDevice()) {
                // A result stored from an earlier launch is reused; only when it is false is the
                // device info sent again.
                App.isDeviceCheckPassed = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                if (App.isDeviceCheckPassed) {
                    viewModel().deviceCheckPassed.setValue(true)
                } else {
                    viewModel().reportDeviceInfo()
                }
            } else {
                checkAndEnterApp()
            }
        }

        viewModel().deviceCheckPassed.observe(this) {
            // The result is stored under the same key read in the config observer, so later
            // launches skip the report.
            CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
            App.isDeviceCheckPassed = it
            if (!player.isPlaying) {
                player.start()
            }
            if (it && !GlobalInstance.isInRegionList() && !GlobalInstance.isPreviewBuild()) {
                requestAndRoute()
                AnalyticsTracker.trackTwoStrings(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The branch needs isInRegionList() false, so checkLogin is false and enterMain
                // runs at once with isMarket true, while the permission request runs separately.
                navigateToLoginOrEnter(GlobalInstance.isInRegionList(), true)
            } else {
                checkAndEnterApp()
            }
        }

        viewModel().stateCodeData.observe(this) { stateCode ->
            lastStateCode = stateCode
            if (errorDialog == null) {
                errorDialog = AlertDialog.Builder(this).setTitle(R.string.exit_confirm)
                    .setMessage(R.string.server_error).setPositiveButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ ->
                        with(viewModel()) {
                            // Each code retries its own stage with argument 0; any other code only
                            // closes the dialog.
                            when (lastStateCode) {
                                0 -> fetchAccessKey(0)
                                1 -> fetchConfig(0)
                                2 -> reportDeviceInfo(0)
                                4 -> fetchUser(0)
                            }
                        }
                        errorDialog?.dismiss()
                    }.setNegativeButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { _, _ -> errorDialog?.dismiss()
                        killSelf()
                    }.create()
            }
            errorDialog?.show()
        }
    }

    private fun checkAndEnterApp() {
        // Runs once permissions are settled: it logs the notification state, consumes
        // tokenExpired, reports the launch extra and only then starts the splash flow.
        PrivacyManager.ensurePermissions(this) {
            AnalyticsTracker.trackStringPair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (SystemHelper.areNotificationsAllowed()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (tokenExpired) {
                AnalyticsTracker.initAndTrack(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Inside this branch the flag is true, so the toggle always sets it back to false.
                tokenExpired = !tokenExpired
            }
            reportIntentExtra(intent)
            startSplashFlow()
        }
    }

    /**
     * Same callback as checkAndEnterApp but without startSplashFlow, for the path that navigates
     * on its own.
     */
    private fun requestAndRoute() {
        PrivacyManager.ensurePermissions(this) {
            AnalyticsTracker.trackStringPair(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (SystemHelper.areNotificationsAllowed()) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (tokenExpired) {
                AnalyticsTracker.initAndTrack(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tokenExpired = !tokenExpired
            }
            reportIntentExtra(intent)
        }
    }

    /**
     * Sends a start event with the device id, flushes Reporter and copies text to the clipboard
     * before starting the next activity.
     */
    private fun enterMain(isMarket: Boolean) {
        val event = EventTracker.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        event.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        event.putString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.deviceId())
        event.sendAsync()
        Reporter.flush()
        ClipboardHelper.copy(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // The market screen needs both the isMarket argument and the alternate region list; every
        // other case opens AppActivity.
        if (isMarket && GlobalInstance.isInRegionListAlt()) {
            MarketDataLoader.loadAssets(this)
            startActivity(Intent(this, MarketNewActivity::class.java))
        } else {
            startActivity(AppActivity::class.java)
        }
        // The splash finishes itself 2000 ms after the next activity is started.
        lifecycleScope.launchDelayed(2000L) {
            hideLoading()

            finish()
        }
    }

    private fun showLoading() {
        binding().loadingLayout.loadingView.setVisibility(View.VISIBLE)
    }

    private fun hideLoading() {
        binding().loadingLayout.loadingView.setVisibility(View.GONE)
    }

    private fun navigateToLoginOrEnter(checkLogin: Boolean = true, isMarket: Boolean = false) {
        // With checkLogin true and a login needed, LoginFragment is shown and its callback calls
        // enterMain; otherwise enterMain runs directly.
        if (checkLogin && GlobalInstance.needsLogin()) {
            Preconditions.checkSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            navigateFragment(LoginFragment::class.java.name, { LoginFragment { enterMain(isMarket) } })
        } else {
            Preconditions.checkSingle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            enterMain(isMarket)
        }
    }

    private fun reportIntentExtra(intent: Intent?) {
        if (intent == null) {
            return
        }
        // A missing extra reads as 101. Value 5 reports with an empty third field, and every other
        // value reports all three.
        when (intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 101)) {
            5 -> AnalyticsTracker.trackThreeStrings(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            101 -> {} // 不报数
            else -> AnalyticsTracker.trackThreeStrings(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private fun killSelf() {
        // Finishes every task of the app and kills its background processes, then kills its own
        // pid, so nothing after this call runs.
        val manager = getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as ActivityManager
        val tasks = manager.getAppTasks()
        for (task in tasks) {
            task.finishAndRemoveTask()
        }
        manager.killBackgroundProcesses(packageName)
        Process.killProcess(Process.myPid())
    }

    override fun onResume() {
        super.onResume()
        // The sound plays on each resume outside the region list; onStop rewinds it so each play
        // starts from the beginning.
        if (!GlobalInstance.isInRegionList()) {
            player.start()
        }
    }

    override fun onStop() {
        super.onStop()
        player.pause()
        player.seekTo(0)
    }

    companion object {
        /**
         * Shared by all instances through the companion object; stopTimer nulls it so a later
         * startTimer can create a new one.
         */
        private var timer: Timer? = null

        fun stopTimer() {
            timer?.cancel()
            timer = null
        }

        /**
         * Does nothing until the privacy SDK is initialized, or when no config exists or
         * onlineReport is off. Otherwise a daemon timer reports after 100 ms and then every 60000
         * ms, and a second call changes nothing while the timer exists.
         */
        fun startTimer() {
            if (!PrivacyManager.isInitialized()) return
            val config = GlobalInstance.getCommonConfig()
            if (config != null) {
                if (config == null || config.onlineReport) {
                    val lock = ReentrantLock()
                    lock.lock()
                    if (timer == null) {
                        timer = Timer(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        timer?.schedule(KeepAliveTask(), 100L, 60 * 1000L)
                    }
                    lock.unlock()
                }
            }
        }

    }

    /**
     * Sends the online report synchronously on the timer's own thread.
     */
    private class KeepAliveTask() : TimerTask() {
        override fun run() {
            Preconditions.checkSingle("${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${Thread.currentThread().id}")
            // a failed report must not end the timer's thread: the next tick reports again
            try {
                ApiServiceImpl.Holder.service.reportOnline().execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
