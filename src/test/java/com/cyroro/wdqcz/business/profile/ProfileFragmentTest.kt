/*
 * Opens AppActivity with GlobalInstance's current user set to the backend's current id, and pushes
 * ProfileFragment in setUp. The profile getter looks the fragment up again each time by the
 * class-name tag it was pushed under. The tests cover the name the server returns, copying the id,
 * the sound switch that writes CoreMMKV and calls the game's script bridge, logout with its popup,
 * and the row that opens UnregisteredFragment.
 */
package com.cyroro.wdqcz.business.profile

import android.content.ClipboardManager
import backend.BackendStandIn
import com.cyroro.wdqcz.entity.User
import com.cyroro.wdqcz.global.GlobalInstance
import com.mivono.data_core.share.CoreMMKV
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
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private lateinit var activity: AppActivity
    /**
     * Looks the fragment up by the same tag given to navigateFragment at 139.
     */
    private val profile get() = activity.supportFragmentManager.findFragmentByTag(ProfileFragment::class.java.name) as ProfileFragment

    @Before
    fun setUp() {
        BackendStandIn.start()
        BackendStandIn.reset()
        // Only the id is set here; the rest of the user comes from the server, which is why the
        // test waits for it at 145.
        GlobalInstance.setCurrentUser(User().apply { id = BackendStandIn.state.current.id })
        activity = Robolectric.buildActivity(AppActivity::class.java).setup().get()
        activity.navigateFragment(ProfileFragment::class.java.name, { ProfileFragment() })
    }

    @Test
    fun showsTheUserFromTheServerAndCopiesTheId() {
        val id = BackendStandIn.state.current.id.toString()
        // tvName shows the user's id once the server has answered.
        waitFor { profile.binding.tvName.text.toString() == id }
        assertEquals(id, profile.binding.tvName.text.toString())
        profile.binding.ivCopyUId.performClick()
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(id, clip.getItemAt(0).text.toString())
    }

    @Test
    fun soundSwitchStoresItsValueAndTellsTheGame() {
        profile.binding.switchVideoClickListen.mBind.icon.performClick()
        // A true default can only read back false if the click stored false.
        assertFalse(CoreMMKV.mmkv.decodeBool("", true))
        // The last script handed to the game's bridge carries the new value.
        assertTrue(Cocos2dxJavascriptJavaBridge.evaluated.last().contains("false"))
    }

    @Test
    fun logoutClearsTheUserAndAsksInItsPopup() {
        // The click clears the current user at once, before any choice in the popup.
        profile.binding.llLoginOut.performClick()
        assertNull(GlobalInstance.getCurrentUser())
        val popup = activity.currentFragment as PopupLogout
        // The popup's second button closes it and leaves ProfileFragment on top.
        popup.binding.secondButton.performClick()
        assertTrue(activity.currentFragment is ProfileFragment)
    }

    @Test
    fun cancellationRowOpensItsPage() {
        // The llCustomerService row opens UnregisteredFragment.
        profile.binding.llCustomerService.performClick()
        assertTrue(activity.currentFragment is UnregisteredFragment)
    }
}
