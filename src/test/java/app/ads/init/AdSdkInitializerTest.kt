/*
 * Starts the ad SDK with a config that has ttAppId set and checks what follows. isAdReady is true
 * at once. After the main looper idles, AppLog has a device id, MSManagerUtils has reports, and
 * DJXSdk has started. Finally, DramaSdkManager builds a drama home for a no-op unlock listener.
 */
package app.ads.init

import android.os.Looper
import app.drama.DramaSdkManager
import com.bytedance.applog.AppLog
import com.bytedance.mobsec.metasec.ml.MSManagerUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.cyroro.wdqcz.entity.AndroidAdConf
import com.cyroro.wdqcz.entity.CommonConfig
import com.cyroro.wdqcz.global.GlobalInstance
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdSdkInitializerTest {
    @Test
    fun theAdSdkStartsAppLogThenTheDramaSdkWhoseHomeIsBuilt() {
        GlobalInstance.setCommonConfig(CommonConfig(marketReview = true, androidAdConf = AndroidAdConf(ttAppId = "5001")))
        AdSdkInitializer.initSdk(prefix = "splash")
        assertTrue(AdSdkInitializer.isAdReady())
        // isAdReady is checked before this idle. Every check after it runs once the queued
        // main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppLog.getDid().isNotEmpty())
        assertTrue(MSManagerUtils.get("")!!.reports.isNotEmpty())
        assertTrue(DJXSdk.isStartSuccess())
        // Both unlock callbacks are empty, because the test only checks that a home is returned.
        assertNotNull(DramaSdkManager.createDramaHome2(null, object : IDJXDramaUnlockListener {
            override fun unlockFlowStart(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback, extraInfo: Map<String, Any>?) {}
            override fun unlockFlowEnd(drama: DJXDrama, errorStatus: IDJXDramaUnlockListener.UnlockErrorStatus?, extraInfo: Map<String, Any>?) {}
        }))
    }
}
