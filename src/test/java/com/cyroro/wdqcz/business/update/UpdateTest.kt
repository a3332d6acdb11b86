/*
 * Publishes a version on BackendStandIn and runs the update check on AppActivity, either from the
 * game's CHECK_UPDATE event or through checkVersion. The tests check that a newer version opens
 * OverlayUpdate with the published text and version, and that the dialog comes back with its text
 * after saved state is restored. They also check that a forced version opens OverlayUpdateMust,
 * which back does not close, and that with nothing newer, checkVersion(true) shows only a toast.
 */
package com.cyroro.wdqcz.business.update

import android.os.Bundle
import backend.BackendStandIn
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.CHECK_UPDATE
import org.cocos2dx.javascript.bridge.EventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.waitFor

// The update check as the game screen runs it, against the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        BackendStandIn.reset()
    }

    /**
     * Each call builds a new activity.
     */
    private fun game() = Robolectric.buildActivity(AppActivity::class.java).setup().get()

    @Test
    fun newerVersionOpensTheUpdateDialogWithItsText() {
        BackendStandIn.state.publishVersion("2.0", "Fixes")
        val activity = game()
        // The event comes in as the game sends it, with an empty JSON object as payload.
        EventHandler.onEvent(CHECK_UPDATE, "{}")
        waitFor { activity.currentFragment is OverlayUpdate }
        val dialog = activity.currentFragment as OverlayUpdate
        assertEquals("Fixes", dialog.binding.titleText.text.toString())
        // The message text ends with the published version.
        assertTrue(dialog.binding.messageText.text.endsWith("2.0"))
    }

    @Test
    fun theUpdateDialogThatTheSystemMakesAgainKeepsItsVersion() {
        BackendStandIn.state.publishVersion("2.0", "Fixes")
        val game = Robolectric.buildActivity(AppActivity::class.java).setup()
        game.get().checkVersion(false)
        waitFor { game.get().currentFragment is OverlayUpdate }
        // The state is saved after pause and stop, as the system does before it ends the process.
        val saved = Bundle().also { game.pause().stop().saveInstanceState(it) }
        val again = Robolectric.buildActivity(AppActivity::class.java).setup(saved).get() // after a process restart
        // The dialog is restored by its class-name tag with the text it had.
        val dialog = again.supportFragmentManager.findFragmentByTag(OverlayUpdate::class.java.name) as OverlayUpdate
        assertEquals("Fixes", dialog.binding.titleText.text.toString())
    }

    @Test
    fun forcedUpdateCannotBeDismissedAndNoNewerVersionOpensNothing() {
        BackendStandIn.state.publishVersion("3.0", "Must", force = true)
        val activity = game()
        activity.checkVersion(false)
        waitFor { activity.currentFragment is OverlayUpdateMust }
        // Back leaves the forced dialog in place.
        activity.onBackPressed()
        assertTrue(activity.currentFragment is OverlayUpdateMust)
        assertEquals("Must", (activity.currentFragment as OverlayUpdateMust).binding.messageText.text.toString())

        // After reset no newer version is published, so the second check finds nothing.
        BackendStandIn.reset()
        val other = game()
        other.checkVersion(true)
        // With true, a check that finds nothing shows this toast and opens no dialog.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("No newer version", ShadowToast.getTextOfLatestToast())
        assertNull(other.currentFragment)
    }
}
