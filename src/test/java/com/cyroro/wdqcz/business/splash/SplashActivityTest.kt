package com.cyroro.wdqcz.business.splash

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import api.AppUtils
import api.PrivacyManager
import backend.BackendStandIn
import com.cyroro.wdqcz.entity.CommonConfig
import com.cyroro.wdqcz.entity.User
import com.cyroro.wdqcz.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

// The start-up chain of a user who agreed and logged in before, against the backend stand-in. The retry and
// token dialogs follow the steps that the non-dev branch of initAndNavigate runs (a dev build skips them). Also the keep-alive timer.
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        BackendStandIn.reset()
        GlobalInstance.setCurrentUser(User(wxCode = "wx"))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
    }

    private fun launch(): ActivityController<SplashActivity> {
        AppUtils.markConsented() // after the authorization: both keys are hidden, so they meet
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private fun gameStarted() = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
        ?.component?.className == AppActivity::class.java.name

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun consentedUserWhoLoggedInBeforeEntersTheGame() {
        launch()
        waitFor { gameStarted() }
        assertTrue(gameStarted()) // the hidden build names are equal: a dev build goes straight on
    }

    @Test
    fun serverErrorShowsRetryDialogThatRunsTheFailedStepAgain() {
        GlobalInstance.saveAuthorization(BackendStandIn.state.current.accessKey)
        BackendStandIn.state.config["marketReview"] = listOf(1) // an answer the app can't read
        val vm = launch().get().viewModel()
        vm.fetchConfig()
        waitFor { dialog()?.isShowing == true }
        BackendStandIn.reset()
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { vm.configUpdates.value != null }
        assertTrue(vm.configUpdates.value != null)

        // a later, different failure (once the user fetch that follows the config is done): the dialog's retry runs that step
        waitFor { GlobalInstance.getCurrentUser()?.id == BackendStandIn.state.current.id }
        BackendStandIn.stop()
        vm.fetchAccessKey(0)
        waitFor { dialog()?.isShowing == true }
        BackendStandIn.start()
        GlobalInstance.saveAuthorization("old")
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { GlobalInstance.getAuthorization() == BackendStandIn.state.current.accessKey }
        assertEquals(BackendStandIn.state.current.accessKey, GlobalInstance.getAuthorization())
    }

    @Test
    fun theSplashSoundPlaysAgainWhenTheScreenReturns() {
        val splash = launch()
        val player = (SplashActivity::class.java.getDeclaredField("player\$delegate").apply { isAccessible = true }
            .get(splash.get()) as Lazy<*>).value as android.media.MediaPlayer
        // a call in a state that a device refuses puts the player in error, as a device does
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE)
        splash.pause().stop().restart().resume()
        assertTrue(player.isPlaying)
    }

    @Test
    fun expiredTokenShowsItsDialogAndANewKeyGoesOn() {
        GlobalInstance.saveAuthorization("old")
        BackendStandIn.state.keyExpired = true
        launch().get().viewModel().fetchConfig()
        waitFor { dialog()?.isShowing == true }
        assertEquals(RuntimeEnvironment.getApplication().getString(com.cyroro.wdqcz.R.string.exit_tip),
            dialog()!!.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { GlobalInstance.getAuthorization() == BackendStandIn.state.current.accessKey }
        assertEquals(BackendStandIn.state.current.accessKey, GlobalInstance.getAuthorization())
    }

    @Test
    fun withNoSplashAdPositionTheSplashStillEntersTheGame() {
        BackendStandIn.state.config["marketReview"] = true // the permission and splash-ad steps
        BackendStandIn.state.current.wxCode = "wx" // the user that the chain fetches logged in before
        val vm = launch().get().viewModel()
        waitFor { gameStarted() }
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity // the dev build's own entry
        repeat(10) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } // answers that earlier tests left on their way
        GlobalInstance.setCurrentUser(User(wxCode = "wx"))
        vm.fetchConfig()
        waitFor { gameStarted() }
        assertTrue(gameStarted())
    }

    @Test
    fun aFailedKeepAliveReportLeavesTheTimerRunning() {
        GlobalInstance.setCommonConfig(CommonConfig(onlineReport = true))
        PrivacyManager.initSdk(launch().get()) {}
        SplashActivity.stopTimer()
        BackendStandIn.stop()
        try {
            SplashActivity.startTimer()
            Thread.sleep(1000) // the first report, 100 ms in, finds no server
            val timer = SplashActivity::class.java.getDeclaredField("timer").apply { isAccessible = true }.get(null) as Timer
            val ran = CountDownLatch(1)
            timer.schedule(object : TimerTask() {
                override fun run() = ran.countDown()
            }, 0)
            assertTrue(ran.await(5, TimeUnit.SECONDS))
        } finally {
            SplashActivity.stopTimer()
            BackendStandIn.start()
        }
    }
}
