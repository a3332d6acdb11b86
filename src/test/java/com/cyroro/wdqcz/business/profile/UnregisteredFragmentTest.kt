/*
 * Hosts UnregisteredFragment in a NoBindActivity subclass that counts handleTokenExpired calls,
 * pushed in setUp with GlobalInstance's current user set to the backend's current id. The tests
 * cover unregistering, which removes the user on the backend, clears it locally and kills the
 * process. They also cover a user the backend no longer knows, which ends in one token-expired
 * call. doubleTap sends synthetic touch pairs so that the tip-then-easter sequence opens
 * EasterAggFragment, whose switches and account text are checked, and the back button clears the
 * page.
 */
package com.cyroro.wdqcz.business.profile

import android.app.ActivityManager
import android.content.ClipboardManager
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.store.FlagSettings
import backend.BackendStandIn
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.entity.User
import com.cyroro.wdqcz.global.GlobalInstance
import com.mivono.base.ui.NoBindActivity
import config.RuntimeFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowProcess
import java.time.Duration
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class UnregisteredFragmentTest {
    class Host : NoBindActivity() {
        /**
         * Counts calls so a test can check that the token-expired path ran exactly once.
         */
        var expired = 0
        override fun handleTokenExpired() {
            expired++
        }
    }

    /**
     * JUnit makes a new instance per test, so each test gets its own activity, built before setUp
     * runs.
     */
    private val activity = Robolectric.buildActivity(Host::class.java).setup().get()

    @Before
    fun setUp() {
        BackendStandIn.start()
        BackendStandIn.reset()
        GlobalInstance.setCurrentUser(User().apply { id = BackendStandIn.state.current.id })
        activity.navigateFragment(UnregisteredFragment::class.java.name, { UnregisteredFragment() })
    }

    /**
     * A getter, because currentFragment changes as the tests navigate.
     */
    private val page get() = activity.currentFragment as UnregisteredFragment

    /**
     * Each tap is a down and an up at the same instant, followed by 100 ms of main-looper time so
     * the handlers posted for it can run.
     */
    private fun doubleTap(view: View) {
        repeat(2) {
            val now = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun unregisterRemovesTheUserLogsOutAndEndsTheApp() {
        // the service name is hidden (empty here): the activity manager answers under it
        Shadow.extract<ShadowContextImpl>(activity.baseContext)
            .setSystemService("", activity.getSystemService(ActivityManager::class.java))
        // Kept before the click so the user can be looked for in the backend after it is removed.
        val user = BackendStandIn.state.current
        page.binding.tvUnregister.performClick()
        waitFor { GlobalInstance.getCurrentUser() == null }
        assertFalse(user in BackendStandIn.state.users.values)
        // One second of looper time lets the delayed process kill run; wasKilled is checked for
        // this process's own pid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun anUnknownUserIsSentBackToLogin() {
        // With the current user removed on the backend, unregistering takes the token-expired path
        // instead of the logout path.
        BackendStandIn.state.users.remove(BackendStandIn.state.current.id)
        page.binding.tvUnregister.performClick()
        waitFor { activity.expired > 0 }
        assertEquals(1, activity.expired)
        // That path leaves the local user in place.
        assertTrue(GlobalInstance.getCurrentUser() != null)
    }

    @Test
    fun debugPageOpensAfterTipThenEasterAndStoresItsSwitches() {
        doubleTap(page.binding.easter)
        // easter on its own does not open the debug page; only tip followed by easter does.
        assertTrue(activity.currentFragment is UnregisteredFragment)
        doubleTap(page.binding.tip)
        doubleTap(page.binding.easter)
        val agg = activity.currentFragment as EasterAggFragment

        // Setting isChecked fires the switches' listeners, which update FlagSettings and
        // RuntimeFlags; App.checkAdult() then also returns true.
        agg.binding.enabledFlagSwitch.isChecked = true
        agg.binding.secondaryFlagSwitch.isChecked = true
        assertTrue(RuntimeFlags.enabled && FlagSettings.enabledFlag && FlagSettings.secondaryFlag && App.checkAdult())
        // A click copies the account text to the clipboard as shown.
        agg.binding.accountText.performClick()
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(agg.binding.accountText.text.toString(), clip.getItemAt(0).text.toString())
    }

    @Test
    fun backClosesThePage() {
        page.binding.titleBar.ivBack.performClick()
        // Back removes the only fragment, so none is left.
        assertNull(activity.currentFragment)
    }
}
