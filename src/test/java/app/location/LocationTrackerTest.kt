/*
 * Sets a fix on LocationClient and runs PrivacyManager.initSdk from an uninitialized state. Checks
 * that the latitude reaches LocationTracker and the city name reaches the address fields of
 * CommonParams.
 */
package app.location

import android.app.Activity
import android.os.Looper
import analytics.params.CommonParams
import api.PrivacyManager
import geolocation.LocationClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationTrackerTest {
    @Test
    fun theDevicesFixReachesTheCommonParamsAfterConsent() {
        // initialized is cleared by reflection so that initSdk runs its consent path again in this
        // process.
        PrivacyManager::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        LocationClient.setFix(31.23, 121.47, "Shanghai")
        PrivacyManager.initSdk(Robolectric.buildActivity(Activity::class.java).setup().get()) {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(31.23, LocationTracker.latitudeValue, 0.0)
        assertTrue("Shanghai" in CommonParams().addAddress().toMap().values)
        // Clears the fix so later tests do not read it.
        LocationClient.clearFix()
    }
}
