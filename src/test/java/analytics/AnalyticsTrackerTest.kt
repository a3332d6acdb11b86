/*
 * Checks that events reach SensorsDataAPI's tracked list only after PrivacyManager.initSdk has
 * run, and that EventTracker adds the common fields only on request. settle idles the main looper
 * and sleeps briefly, 40 times, so main-thread and background sending can finish before events are
 * counted.
 */
package analytics

import android.app.Activity
import android.os.Looper
import api.PrivacyManager
import com.cyroro.wdqcz.application.App
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {
    private fun events() = SensorsDataAPI.sharedInstance(App.context)?.trackedEvents.orEmpty()

    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }

    @Test
    fun aScreenEventReachesAnalyticsOnlyAfterConsent() {
        // consent lasts for the process: start from before it
        listOf("initialized", "isAnalyticsStarted").forEach {
            // Both fields are static booleans, so setBoolean takes null as its receiver.
            PrivacyManager::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(null, false)
        }
        val before = events().size
        AnalyticsTracker.trackTwoStrings("profile", "copy_id")
        settle()
        assertEquals(before, events().size)

        PrivacyManager.initSdk(Robolectric.buildActivity(Activity::class.java).setup().get()) {}
        settle()
        // consented is read after initSdk has settled, so events sent by initSdk itself are left
        // out of the +1 checked below.
        val consented = events().size
        AnalyticsTracker.trackTwoStrings("profile", "copy_id")
        settle()
        assertEquals(consented + 1, events().size)
        assertTrue(events().last().properties.length() > 0)
    }

    @Test
    fun anEventCarriesTheCommonFieldsOnlyWhenAskedFor() {
        PrivacyManager.initSdk(Robolectric.buildActivity(Activity::class.java).setup().get()) {}
        // sendNow(false, false) leaves only the "name" property that was put. sendNow(false, true)
        // adds further keys, which are the common fields.
        EventTracker.create("level").putString("name", "3").sendNow(false, false)
        assertEquals(listOf("name"), events().last { it.name == "level" }.properties.keys().asSequence().toList())

        EventTracker.create("level").putString("name", "3").sendNow(false, true)
        assertTrue(events().last { it.name == "level" }.properties.length() > 1)
    }
}
