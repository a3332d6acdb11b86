/*
 * Loads one interstitial ad for a single ad slot through the SDK loader, then binds it into the
 * given parent view group and shows it. The usual order is create, then the chained setters for
 * callbacks, then loadAd. A successful load stores the ad, posts loadCallback to the UI thread and
 * calls bindAd, which picks a renderer by renderType and attaches click, event, download and
 * dislike listeners. A failed load reports an AdClientException to crash reporting and posts
 * requestCallback. The close button and the SDK close event both end in closeCall, and destroy
 * releases the renderer and the ad.
 */
package ads.splash

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.ads.init.AdSdkInitializer
import app.ads.init.InsertAdCounter
import app.error.AdClientException
import ad.nativeview.BaseAdView
import callback.AdEventListener
import callback.AdLoadCallback
import callback.DislikeListener
import callback.DownloadListener
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.CAdData
import com.mivono.base.call.Call
import com.mivono.base.call.DCall
import com.mivono.extension.view.dp2px
import com.mivono.utils.ThreadUtils
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport
import crypto.StringDecoder
import org.cocos2dx.javascript.AppActivity
import util.FullScreenState

/**
 * 插屏广告展示
 */
class InsertAdPresenter {
    /**
     * Assigned in onAdLoad before the destroyed-activity check, so destroy and resume still reach
     * an ad whose binding was skipped.
     */
    var ad: CAdData<*>? = null
    /**
     * Set only by renderAd, which runs for render types 1 to 3; destroy releases it when present.
     */
    private var adController: BaseAdView? = null
    private var activity: Activity? = null
    private var adPage: String? = null
    private var position = 0
    private var parentView: ViewGroup? = null
    private var posId = 0
    private var adWidth = 0
    private var adHeight = 0
    private var loadCallback: DCall<CAdData<*>>? = null
    private var requestCallback: DCall<String>? = null
    private var closeCall: Call? = null
    private var dislikeListener: DislikeListener? = null
    /**
     * Stored by loadAd and later passed to the provider lookup in renderAd.
     */
    private var insertMode = false
    /**
     * Looks up a renderer for the ad's renderType and insertMode, wires its callbacks and binds
     * the ad into parentView; a NullPointerException during this is printed and swallowed, so
     * bindAd still goes on to register listeners.
     */
    private fun renderAd(ad: CAdData<*>?) {
        try {
            val currentActivity = activity
            if (currentActivity == null || ad == null) {
                return
            }
            val adProvider = AdSdkInitializer.getProviderOrFail(ad.renderType, insertMode)
            // The renderer's cancel callback adjusts the container through applyLayout.
            adProvider?.setCancelCall { applyLayout(ad) }
            adProvider?.setShowCall { doNothing() }
            adController = adProvider
            adController?.bind(ad, currentActivity, parentView)
        } catch (ex: NullPointerException) {
            ex.printStackTrace()
        }
    }

    private fun doNothing() {
        //nothing
    }

    private fun applyLayout(ad: CAdData<*>) {
        // If the common config is null, both comparisons are false, so the slot counts as not full
        // and gets padding.
        var full =
            posId == GlobalInstance.getCommonConfig()?.adConf()?.staticImage 
                    || posId == GlobalInstance.getCommonConfig()?.adConf()?.fixedImage
        // Full slots get a white background only for ad types 1007 and 1014; other full ads are
        // left unchanged.
        if (full) {
            if (ad.adType == 1007 || ad.adType == 1014) {
                parentView?.setBackgroundColor(Color.WHITE)
            }
        } else {
            // Non-full slots get 10 dp of padding on every side, converted to pixels by dp2px.
            val padding = dp2px(10).toInt()
            parentView?.setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Runs only when parentView exists: it wires the close button, renders according to
     * renderType, then registers click views and listeners on the ad.
     */
    private fun bindAd(ad: CAdData<*>) {
        if (parentView == null) {
            return
        }
        // The same list serves as both view lists passed to registerClickView; the container is
        // added even if findViewById returned null.
        val clickArr: MutableList<View?> = ArrayList()
        val container = parentView?.findViewById<View>(R.id.ad_container)
        val iv = parentView?.findViewById<View>(R.id.insert_cancel_iv)
        iv?.setOnClickListener { onCloseClick(it) }
        clickArr.add(container)
        when (ad.renderType) {
            1, 2, 3 -> renderAd(ad)
            // Render type 4 draws full screen only once loadState is 1, and inside an AppActivity
            // only while it is in front; otherwise nothing is drawn here.
            4 -> {
                val state = App.instance.loadState
                if (state != null && state == 1) {
                    if (activity is AppActivity) {
                        if ((activity as AppActivity).onFronted) {
                            ad.renderScreen(activity)
                        }
                    } else {
                        ad.renderScreen(activity)
                    }
                }
            }
        }
        // Registration happens for every render type, including ones matched by no branch above,
        // which get listeners but no rendering.
        ad.registerClickView(activity, parentView, clickArr, clickArr)
        ad.setAdEventListener(object : AdEventListener {
            override fun onRenderFail() {
                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdTimeOver() {}

            override  fun onAdShow() {
                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + System.currentTimeMillis())
            }

            override fun onAdClick(view: View?) {
                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            override fun onAdSkip() {
                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            // Unlike onCloseClick, this path calls closeCall without calling destroy first.
            override fun onAdClose() {
                if (closeCall != null) {
                    closeCall!!.call()
                }
            }

            override  fun onADStatusChanged() {}
        })
        ad.setDownLoadListener(AdDownloadListener())
        // Choosing a dislike reason hides the whole parent view before forwarding the choice.
        ad.setDislikeListener(object : DislikeListener {
            override fun onSelected(position: Int, value: String?) {
                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value)
                parentView?.visibility = View.GONE
                if (dislikeListener != null) {
                    dislikeListener!!.onSelected(position, value)
                }
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Acts only when posId equals the configured insert slot, the ad is non-null and loadState is
     * 1. In an AppActivity that is in front and not full screen, the ad renders at once; otherwise
     * a local request (isRemote false) queues this presenter on InsertAdCounter, and a remote one
     * is dropped. Outside AppActivity it renders only when not full screen.
     */
    fun showInsertAd(isRemote: Boolean, ad: CAdData<*>?) {
        val isInsertAd = posId == GlobalInstance.getCommonConfig()?.adConf()?.insert
        if (isInsertAd) {
            if (ad == null) {
                return
            }
            val loadState = App.instance.loadState
            if (loadState == null || loadState != 1) {
                return
            }
            if (activity is AppActivity) {
                if ((activity as AppActivity).onFronted && !FullScreenState.isFullScreen) {
                    ad.renderScreen(activity)
                } else if (!isRemote) {
                    InsertAdCounter.instance.enqueue(this)
                }
            } else if (!FullScreenState.isFullScreen) {
                ad.renderScreen(activity)
            }
        }
    }

    /**
     * Releases resources before notifying closeCall.
     */
    private fun onCloseClick(view: View?) {
        destroy()
        if (closeCall != null) {
            closeCall!!.call()
        }
    }

    /**
     * Either part may be null, and each is released independently.
     */
    fun destroy() {
        if (adController != null) {
            adController!!.release()
        }
        if (ad != null) {
            ad!!.destroy()
        }
    }

    fun resume() {
        if (ad != null) {
            ad!!.resume()
        }
    }

    /**
     * 设置广告加载回调
     */
    fun setLoadCallback(loadCallback: DCall<CAdData<*>>): InsertAdPresenter {
        this.loadCallback = loadCallback
        return this
    }

    /**
     * JvmOverloads also gives Java callers a no-argument loadAd that uses insertMode false.
     */
    @JvmOverloads
    fun loadAd(insertMode: Boolean = false): InsertAdPresenter {
        // In ad-free mode no request is made and neither callback fires.
        if (GlobalInstance.isAdFree()) {
            return this
        }
        this.insertMode = insertMode

        // Request settings come from the fields filled by create.
        val conf = BaseAdRequestConfig.Builder()
            .setRequestPosId(posId)
            .setGoldPostion(false)
            .setAdPage(adPage)
            .setAdWidth(adWidth)
            .setAdHeight(adHeight)
            .setPosition(position)
            .setParentView(parentView)
            .build()

        SdkAdLoader.loadInsertAd(activity, conf, object : AdLoadCallback<CAdData<*>> {
            override fun onAdLoad(result: CAdData<*>) {
                ad = result
                // When the activity is already destroyed, the ad stays stored but no callback or
                // binding happens.
                if (activity != null && activity!!.isDestroyed) {
                    return
                }
                if (loadCallback != null) {
                    // The callback is posted to the UI thread, while bindAd below is called
                    // directly, so the callback may run after binding.
                    ThreadUtils.runOnUiThread { loadCallback?.back(result) }
                }
                bindAd(result)
            }

            override  fun onAdFail(errMsg: String) {
                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val adId = posId
                val remindCode: String
                // The remind code is chosen by slot, checking static or fixed image first, then
                // insert, then banner, with a fallback for any other slot.
                if (adId == GlobalInstance.getCommonConfig()?.adConf()?.staticImage || adId == GlobalInstance.getCommonConfig()?.adConf()?.fixedImage) {
                    remindCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else if (adId == GlobalInstance.getCommonConfig()?.adConf()?.insert) {
                    remindCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else if (adId == GlobalInstance.getCommonConfig()?.adConf()?.banner) {
                    remindCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    remindCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                // Failures are reported as handled exceptions with code 1001 and the SDK's
                // message.
                CrashReport.postCatchedException(
                    AdClientException(
                        remindCode,
                        1001,
                        errMsg
                    ), ThreadUtils.mainThread
                )
                if (requestCallback != null) {
                    ThreadUtils.runOnUiThread { requestCallback?.back(errMsg) }
                }
            }
        })
        return this
    }

    fun setRequestCallback(requestCallback: DCall<String>?): InsertAdPresenter {
        this.requestCallback = requestCallback
        return this
    }

    fun setCloseCall(closeCall: Call?): InsertAdPresenter {
        this.closeCall = closeCall
        return this
    }


    companion object {
        init {
            // decoded at class load, the value is not used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        /**
         * Fills every request field but sets no callbacks; those come from the chained setters
         * afterwards.
         */
        fun create(activity: Activity?, adPage: String?, position: Int, parentView: ViewGroup?, posId: Int, adWidth: Int, adHeight: Int): InsertAdPresenter {
            val presenter = InsertAdPresenter()
            presenter.activity = activity
            presenter.adPage = adPage
            presenter.position = position
            presenter.parentView = parentView
            presenter.posId = posId
            presenter.adWidth = adWidth
            presenter.adHeight = adHeight
            return presenter
        }
    }

    /**
     * Logs download and install state changes; progress and idle events are ignored.
     */
    class AdDownloadListener : DownloadListener {
        override  fun onDownloadProgress(completed: Long, totalSize: Long) {}
        override  fun onIdle() {}
        override  fun onDownloadActive() {
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override  fun onDownloadPaused(fileName: String?, appName: String?) {
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override  fun onDownloadFinished() {
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override  fun onDownloadFailed() {
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override  fun onInstalled() {
            Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
