/*
 * Walks InsertAdCounter through its gate. A null config, a config with showInsertAd false, and a
 * config with insertSkipTimes 2 all answer false until advanceUserCount has been called twice.
 */
package app.ads.init

import com.cyroro.wdqcz.entity.CommonConfig
import com.cyroro.wdqcz.global.GlobalInstance
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InsertAdCounterTest {
    @Test
    fun interstitialsShowOnceTheUserHasPassedTheConfiguredSkipCount() {
        val counter = InsertAdCounter.instance
        GlobalInstance.setCommonConfig(null)
        assertFalse(counter.shouldShowInsertAd())
        GlobalInstance.setCommonConfig(CommonConfig(insertSkipTimes = 2, showInsertAd = false))
        assertFalse(counter.shouldShowInsertAd())
        GlobalInstance.setCommonConfig(CommonConfig(insertSkipTimes = 2))
        assertFalse(counter.shouldShowInsertAd())
        // With insertSkipTimes 2, the answer is still false after one advance and true after the
        // second.
        counter.advanceUserCount()
        assertFalse(counter.shouldShowInsertAd())
        counter.advanceUserCount()
        assertTrue(counter.shouldShowInsertAd())
    }
}
