package org.cocos2dx.javascript.bridge

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.splash.RewardVideoAd
import backend.BackendStandIn
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.business.profile.ProfileFragment
import com.cyroro.wdqcz.business.withdraw.WithdrawRecordFragment
import com.cyroro.wdqcz.entity.AndroidAdConf
import com.cyroro.wdqcz.entity.CommonConfig
import com.cyroro.wdqcz.business.profile.PopupLogout
import com.cyroro.wdqcz.business.profile.UnregisteredFragment
import com.cyroro.wdqcz.common.component.WebFragment
import com.cyroro.wdqcz.entity.User
import com.cyroro.wdqcz.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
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
import java.io.File
import java.time.Duration
import testing.waitFor

// The game's events as it sends them (name and JSON) to the game screen's dispatcher.
@RunWith(RobolectricTestRunner::class)
class EventHandlerTest {
    private lateinit var game: AppActivity

    @Before
    fun setUp() {
        // evaluated is static and is cleared first, so the size checks below count only this
        // test's scripts.
        Cocos2dxJavascriptJavaBridge.evaluated.clear()
        BackendStandIn.start()
        BackendStandIn.reset()
        game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    }

    private fun send(event: String, json: String = "{}") {
        EventHandler.onEvent(event, json)
        // Without this idle, work the handler posts to the main thread would not have run yet.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun infoEventsAnswerTheGameThroughItsScript() {
        GlobalInstance.setCurrentUser(User(id = 42, nickName = "Ann"))
        send(USER_INFO)
        val answer = Cocos2dxJavascriptJavaBridge.evaluated.last()
        // The answer is a listUserInfo call carrying the user as JSON, and the message argument
        // prints the whole script on failure.
        assertTrue(answer, answer.startsWith("listUserInfo({") && answer.contains("\"id\":42") && answer.contains("\"nickName\":\"Ann\""))

        send(DEVICE_INFO)
        assertTrue(Cocos2dxJavascriptJavaBridge.evaluated.last().startsWith("listDeviceInfo({"))
        // Exactly two scripts: each info event evaluated one answer.
        assertEquals(2, Cocos2dxJavascriptJavaBridge.evaluated.size)
    }

    @Test
    fun clipboardEventsCopyTheirText() {
        val clipboard = game.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        send(COPY_TO_CLIP, "{\"text\":\"code-7\"}")
        assertEquals("code-7", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The second copy replaces the first clip.
        send(COPY_QQ, "{\"text\":\"12345\"}")
        assertEquals("12345", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun navigateEventsOpenTheirScreens() {
        send(NAVIGATE_UNREGISTERED)
        assertTrue(game.currentFragment is UnregisteredFragment)
        send(NAVIGATE_AGREEMENT)
        assertTrue(game.currentFragment is WebFragment)
        // Back pops the agreement page before the privacy page is pushed.
        game.onBackPressed()
        send(NAVIGATE_PRIVACY)
        assertTrue(game.currentFragment is WebFragment)
        send(NAVIGATE_PROFILE)
        assertTrue(game.currentFragment is ProfileFragment)
        send(NAVIGATE_EXCHANGE_RECORD)
        assertTrue(game.currentFragment is WithdrawRecordFragment)
    }

    @Test
    fun videoEventsPlayAnAdAndTheServersRewardReachesTheGame() {
        BackendStandIn.state.videoRewards[3] = 250L
        GlobalInstance.setCommonConfig(CommonConfig(marketReview = true, androidAdConf = AndroidAdConf(rewardVideo = 9)))
        GlobalInstance.setAuthorization("user 1")
        // Resets the ad's stored request time to zero before the request.
        RewardVideoAd.updateRequestTime(0)
        send(CALL_NATIVE_VIDEO, "{\"position\":3,\"adPage\":\"game\",\"sign\":\"s\"}")
        // Virtual time runs for the ad's play length, so the video has finished before its Close
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(CAdVideoData.PLAY_MILLIS))
        (game.window.decorView as ViewGroup).find("Close")!!.performClick()
        // The reward arrives from a background request, so the test polls until the answer script
        // is recorded.
        waitFor { Cocos2dxJavascriptJavaBridge.evaluated.isNotEmpty() }
        // single() also fails if the video produced more than one answer.
        val answer = Cocos2dxJavascriptJavaBridge.evaluated.single()
        assertTrue(answer, answer.startsWith("callNativeVideo({") && answer.contains("\"gold\":250"))
    }

    @Test
    fun adEventsDrawOverTheGameAndCloseRemovesThem() {
        GlobalInstance.setCommonConfig(CommonConfig(marketReview = true, insertSkipTimes = 1,
            androidAdConf = AndroidAdConf(insert = 41, staticImage = 42)))
        val frame = game.gameFrame
        send(ALERT_INSERT_NOW)
        // The frame holds the game plus one overlay, so 2 means the insert ad was added.
        assertEquals(2, frame.childCount)
        frame.findViewById<View>(R.id.insert_cancel_iv).performClick()
        assertEquals(1, frame.childCount)
        send(ALERT_INSERT)
        // With insertSkipTimes = 1 the first ALERT_INSERT adds nothing and the second adds an
        // overlay, while ALERT_INSERT_NOW showed at once.
        assertEquals(1, frame.childCount)
        send(ALERT_INSERT)
        assertEquals(2, frame.childCount)
        frame.findViewById<View>(R.id.insert_cancel_iv).performClick()
        send(ALERT_STATIC)
        assertEquals(2, frame.childCount)
        send(CLOSE_STATIC)
        // CLOSE_STATIC removes the static image overlay without any click.
        assertEquals(1, frame.childCount)
        send(FAKE_WITHDRAW, "{\"value\":3}")
        // FAKE_WITHDRAW with a value also draws an overlay on the frame.
        assertEquals(2, frame.childCount)
    }

    /**
     * Depth-first search for a TextView with exactly this text, returning the first match or null.
     */
    private fun ViewGroup.find(text: String): View? = (0 until childCount).map { getChildAt(it) }.firstNotNullOfOrNull {
        if (it is TextView && it.text == text) it else (it as? ViewGroup)?.find(text)
    }

    @Test
    fun logoutTokenExpiredAndClearCache() {
        GlobalInstance.setAuthorization("key")
        GlobalInstance.setCurrentUser(User(id = 1))
        send(LOGOUT)
        assertNull(GlobalInstance.getAuthorization())
        assertNull(GlobalInstance.getCurrentUser())
        // LOGOUT clears the authorization and the user, then shows PopupLogout.
        assertTrue(game.currentFragment is PopupLogout)

        // A new activity, so the popup left by LOGOUT cannot stand in for the one TOKEN_EXPIRED
        // must show.
        game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        send(TOKEN_EXPIRED)
        assertTrue(game.currentFragment is PopupLogout)

        game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val cached = File(game.cacheDir, "game.bin").apply { writeText("x") }
        send(CLEAR_CACHE)
        assertFalse(cached.exists())
        // CLEAR_CACHE deletes cached files and finishes the game activity.
        assertTrue(game.isFinishing)
    }

    @Test
    fun anUnknownEventChangesNothing() {
        send("noSuchEvent", "{\"text\":\"x\"}")
        // A known event with a payload that is not JSON must also change nothing.
        send(NAVIGATE_LOTTERY, "not json")
        assertTrue(Cocos2dxJavascriptJavaBridge.evaluated.isEmpty())
        assertNull(game.currentFragment)
        assertFalse(game.isFinishing)
    }
}
