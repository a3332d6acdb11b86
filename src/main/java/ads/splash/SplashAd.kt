/*
 * Requests a splash ad through SdkAdLoader and, once it loads, stores it, passes it to the
 * optional success callback, attaches a SplashAdListener and renders it into the container when
 * one was given. An instance is built with the companion create, given callbacks through the
 * chained setters, and then loaded. The callbacks must be set before load, because they are read
 * only when the loader answers. On failure the code logs a message, reports an AdClientException
 * to Bugly and passes the error string to the fail callback.
 */
package ads.splash

import android.app.Activity
import android.view.ViewGroup
import ad.callback.AdStateListener
import app.error.AdClientException
import adsdk.AdLoadCallback
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.splash.CAdSplashData
import com.mivono.base.call.DCall
import com.mivono.utils.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import crypto.StringDecoder
import app.system.Logger

class SplashAd {

    var activity: Activity? = null
    var slotId: String? = null
    var timeout = 0
    var container: ViewGroup? = null
    var adPos: Int = 0
    private var failCallback: DCall<String>? = null
    private var successCallback: DCall<CAdSplashData<*>>? = null
    var listener: AdStateListener? = null
    var splashData: CAdSplashData<*>? = null

    // region builder
    companion object Builder {
        /**
         * Only copies the arguments into a new instance and does not start loading.
         */
        fun create(activity: Activity, slotId: String?, timeout: Int, container: ViewGroup?, adPos: Int, listener: AdStateListener?): SplashAd {
            return SplashAd().apply {
                this.activity = activity
                this.slotId = slotId
                this.timeout = timeout
                this.container = container
                this.adPos = adPos
                this.listener = listener
            }
        }
    }

    fun setFailCallback(failCallback: DCall<String>): SplashAd {
        this.failCallback = failCallback
        return this
    }

    fun setSuccessCallback(successCallback: DCall<CAdSplashData<*>>): SplashAd {
        this.successCallback = successCallback
        return this
    }

    // endregion

    fun load(): SplashAd {
        // load returns at once, and the result arrives later through this callback.
        SdkAdLoader.loadSplash(activity, adPos, false, slotId, timeout, object : AdLoadCallback<CAdSplashData<*>>() {
            override fun onAdLoad(data: CAdSplashData<*>) {
                splashData = data
                successCallback?.back(data)
                // The listener is attached before renderSplash, so show and close events raised
                // while rendering reach the AdStateListener.
                data.setSplashAdListener(SplashAdListener(this@SplashAd))
                // With a null container the ad is kept in splashData but is not rendered here.
                container?.let { data.renderSplash(activity, it) }
            }

            override fun onAdFail(s: String) {
                Logger.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                CrashReport.postCatchedException(AdClientException(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1001, s), ThreadUtils.thread)
                failCallback?.back(s)
            }
        })
        return this
    }

}
