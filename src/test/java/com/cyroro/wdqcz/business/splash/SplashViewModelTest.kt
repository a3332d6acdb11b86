/*
 * Runs SplashViewModel directly, chaining config after the access key as the observer at 628 does,
 * and reads the results from GlobalInstance. The first test follows the key, config and user into
 * GlobalInstance, then authenticate, restoreUser and logout, including the request header that
 * carries the key. The second test stops the backend and checks the code that each failing step
 * posts to stateCodeData.
 */
package com.cyroro.wdqcz.business.splash

import backend.BackendStandIn
import com.cyroro.wdqcz.global.GlobalInstance
import com.mivono.data_core.interceptor.Common
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

// The start-up chain as SplashActivity drives it: access key -> config -> user, against the backend stand-in.
@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        BackendStandIn.reset()
    }

    @Test
    fun keyThenConfigThenUserArriveInGlobalInstance() {
        val vm = SplashViewModel()
        // observeForever needs no lifecycle owner; every new access key triggers a config fetch.
        vm.accessKeyLiveData.observeForever { vm.fetchConfig() }
        vm.fetchAccessKey()
        // Waits for both the config and the user fetch that follows it.
        waitFor { vm.configUpdates.value != null && GlobalInstance.getCurrentUser()?.id == BackendStandIn.state.current.id }

        assertEquals(BackendStandIn.state.current.accessKey, GlobalInstance.getAuthorization())
        assertNotNull(vm.configUpdates.value)
        assertTrue(GlobalInstance.getCommonConfig()!!.onlineReport)
        assertEquals(BackendStandIn.state.current.id, GlobalInstance.getCurrentUser()!!.id)
        assertTrue(GlobalInstance.needsLogin()) // a guest still needs the login screen

        // A successful authenticate stores the code on the user, and the code survives
        // restoreUser.
        vm.authenticate("wx-code")
        waitFor { vm.accessKeyUpdates.value != null }
        assertEquals("wx-code", GlobalInstance.getCurrentUser()!!.wxCode)
        assertFalse(GlobalInstance.needsLogin())
        GlobalInstance.restoreUser()
        assertEquals("wx-code", GlobalInstance.getCurrentUser()!!.wxCode)
        val key = GlobalInstance.getAuthorization()!!
        // Common.headers carries the key while logged in; after logout and restoreUser there is no
        // user and the key is gone from the headers.
        assertTrue(Common.headers.containsValue(key))
        GlobalInstance.logout()
        GlobalInstance.restoreUser()
        assertEquals(null, GlobalInstance.getCurrentUser())
        assertFalse(Common.headers.containsValue(key)) // later requests no longer carry the old key
    }

    @Test
    fun aFailingStepPostsItsCode() {
        // With the server down every request fails; the finally block brings it back even if an
        // assertion fails.
        BackendStandIn.stop()
        try {
            val vm = SplashViewModel()
            vm.fetchConfig(0)
            waitFor { vm.stateCodeData.value != null }
            // A failed config fetch posts 1; a failed user fetch posts 4.
            assertEquals(1, vm.stateCodeData.value)
            vm.fetchUser()
            waitFor { vm.stateCodeData.value == 4 }
            assertEquals(4, vm.stateCodeData.value)
        } finally {
            BackendStandIn.start()
        }
    }
}
