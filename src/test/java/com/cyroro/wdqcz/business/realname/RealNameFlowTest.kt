/*
 * Drives real-name checking on a bare NoBindActivity against BackendStandIn. openForm marks the
 * status as shown, fetches it through RealNameVerifier, and confirms the prompt to reach
 * RealNameCommitFragment. submit fills the fields and clicks the label that submits. The tests
 * check what the backend's upload list, App.isAdult and the screens show for a valid, an invalid
 * and an under-eighteen number, for a minor at the limit, and for a failed upload.
 */
package com.cyroro.wdqcz.business.realname

import android.os.Looper
import android.widget.TextView
import backend.BackendStandIn
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.application.App
import com.mivono.base.ui.NoBindActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import realname.RealNameVerifier
import java.time.Duration

// Real-name: the status answer routes to the prompt, whose confirm opens the form; the form checks and uploads.
@RunWith(RobolectricTestRunner::class)
class RealNameFlowTest {
    /**
     * A new instance per test gives each test its own activity, built before setUp starts the
     * backend.
     */
    private val activity = Robolectric.buildActivity(NoBindActivity::class.java).setup().get()
    private val state get() = BackendStandIn.state

    @Before
    fun setUp() {
        BackendStandIn.start()
        BackendStandIn.reset()
    }

    /**
     * Polls for at most 10 s of real time; each round advances 100 ms of main-looper time and
     * sleeps 5 ms so replies from other threads can arrive. It returns quietly on timeout, so the
     * next assertion reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private fun openForm(): RealNameCommitFragment {
        // With isShow set, the status answer routes to RealNameMinorTips rather than ending the
        // check.
        state.realName["isShow"] = true
        RealNameVerifier.fetchRealNameStatus(activity)
        waitFor { activity.currentFragment is RealNameMinorTips }
        activity.findViewById<TextView>(R.id.confirm_button).performClick()
        return activity.currentFragment as RealNameCommitFragment
    }

    /**
     * The name text goes into idNumberInput and the id into nameInput, matching how the form reads
     * them; a click on nameLabel submits.
     */
    private fun submit(form: RealNameCommitFragment, id: String) {
        form.binding.idNumberInput.setText("Zhang San")
        form.binding.nameInput.setText(id)
        form.binding.nameLabel.performClick()
    }

    @Test
    fun statusAnswerOpensThePromptAndItsConfirmTheForm() {
        assertTrue(openForm().isAdded)
    }

    @Test
    fun validFormUploadsAndCloses() {
        submit(openForm(), "110105199003070017")
        waitFor { activity.currentFragment == null }
        // Exactly one upload reaches the backend, which then turns isShow off.
        assertEquals(1, state.uploads.size)
        assertTrue(App.isAdult)
        assertEquals(false, state.realName["isShow"])
    }

    @Test
    fun invalidIdIsRefusedBeforeUpload() {
        val form = openForm()
        // Differs from the valid number at 343 only in its last digit and is refused before any
        // request.
        submit(form, "110105199003070018")
        // The real sleep and idle give any stray request time to land before the checks.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(state.uploads.isEmpty())
        // A refused form does not start the lock countdown, so the label stays clickable.
        assertTrue(form.binding.nameLabel.isClickable)
    }

    @Test
    fun underEighteenReachesTheMinorNotice() {
        // Reaches RealNameTips, does not mark the user adult, and uploads nothing.
        submit(openForm(), "110105201501010017")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.currentFragment is RealNameTips)
        assertFalse(App.isAdult)
        assertTrue(state.uploads.isEmpty())
    }

    @Test
    fun aMinorAtTheHourLimitKeepsTheLimitNotice() {
        App.isAdult = false
        // RealNameTips.minor is static, so the finally block resets it for later tests.
        RealNameTips.minor = true
        try {
            activity.navigateFragment(RealNameTips::class.java.name, { RealNameTips(onlineTime = 3600) })
            // the limit notice (hidden, so empty), not the minutes left ("0") of the next branch
            assertEquals("", activity.findViewById<TextView>(R.id.message_text).text.toString())
        } finally {
            RealNameTips.minor = false
        }
    }

    @Test
    fun failedUploadLocksTheButtonForItsCountdown() {
        // With the backend's real-name service closed, the upload fails.
        state.realNameOpen = false
        val form = openForm()
        submit(form, "110105199003070017")
        // The label leaves "Submit" once the countdown starts.
        waitFor { form.binding.nameLabel.text.toString() != "Submit" }
        assertFalse(form.binding.nameLabel.isClickable)
        assertTrue(form.isAdded)
        // 21 s of looper time covers the whole countdown, after which the label is clickable
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertTrue(form.binding.nameLabel.isClickable)
    }
}
