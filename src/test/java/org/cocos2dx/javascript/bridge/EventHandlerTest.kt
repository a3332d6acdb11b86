package org.cocos2dx.javascript.bridge

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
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

// The game's events as it sends them (name and JSON) to the game screen's dispatcher.
@RunWith(RobolectricTestRunner::class)
class EventHandlerTest {
    private lateinit var game: AppActivity

    @Before
    fun setUp() {
        Cocos2dxJavascriptJavaBridge.evaluated.clear()
        game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
    }

    private fun send(event: String, json: String = "{}") {
        EventHandler.onEvent(event, json)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun infoEventsAnswerTheGameThroughItsScript() {
        GlobalInstance.setCurrentUser(User(id = 42, nickName = "Ann"))
        send(USER_INFO)
        val answer = Cocos2dxJavascriptJavaBridge.evaluated.last()
        assertTrue(answer, answer.startsWith("listUserInfo({") && answer.contains("\"id\":42") && answer.contains("\"nickName\":\"Ann\""))

        send(DEVICE_INFO)
        assertTrue(Cocos2dxJavascriptJavaBridge.evaluated.last().startsWith("listDeviceInfo({"))
        assertEquals(2, Cocos2dxJavascriptJavaBridge.evaluated.size)
    }

    @Test
    fun clipboardEventsCopyTheirText() {
        val clipboard = game.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        send(COPY_TO_CLIP, "{\"text\":\"code-7\"}")
        assertEquals("code-7", clipboard.primaryClip!!.getItemAt(0).text.toString())
        send(COPY_QQ, "{\"text\":\"12345\"}")
        assertEquals("12345", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun navigateEventsOpenTheirScreens() {
        send(NAVIGATE_UNREGISTERED)
        assertTrue(game.currentFragment is UnregisteredFragment)
        send(NAVIGATE_AGREEMENT)
        assertTrue(game.currentFragment is WebFragment)
        game.onBackPressed()
        send(NAVIGATE_PRIVACY)
        assertTrue(game.currentFragment is WebFragment)
    }

    @Test
    fun logoutTokenExpiredAndClearCache() {
        GlobalInstance.setAuthorization("key")
        GlobalInstance.setCurrentUser(User(id = 1))
        send(LOGOUT)
        assertNull(GlobalInstance.getAuthorization())
        assertNull(GlobalInstance.getCurrentUser())
        assertTrue(game.currentFragment is PopupLogout)

        game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        send(TOKEN_EXPIRED)
        assertTrue(game.currentFragment is PopupLogout)

        game = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        val cached = File(game.cacheDir, "game.bin").apply { writeText("x") }
        send(CLEAR_CACHE)
        assertFalse(cached.exists())
        assertTrue(game.isFinishing)
    }

    @Test
    fun anUnknownEventChangesNothing() {
        send("noSuchEvent", "{\"text\":\"x\"}")
        send(NAVIGATE_LOTTERY, "not json")
        assertTrue(Cocos2dxJavascriptJavaBridge.evaluated.isEmpty())
        assertNull(game.currentFragment)
        assertFalse(game.isFinishing)
    }
}
