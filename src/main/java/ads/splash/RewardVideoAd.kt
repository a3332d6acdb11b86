/*
 * Requests a rewarded video through SdkAdLoader and reports the result through AdVideoCallback and
 * a DCall<String> back-call. An instance is built with create(), given a back-call with
 * setBackCall(), then driven by show(), which checks login, an in-flight load, a feature-flag
 * dialog, ad-free state and a three-second cooldown before calling loadAd(). The companion holds
 * isLoading, lastLoadTime and lastRequestTime, and every instance shares them, so one pending load
 * blocks show() on other instances until it times out or the ad closes. RewardAdListener records
 * whether a reward arrived and pays out only on close.
 */
package ads.splash

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import app.ads.init.AdSdkInitializer
import app.ads.init.InsertAdCounter
import app.error.AdClientException
import app.features.FeatureFlags

import ad.callback.AdVideoCallback

import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.mivono.base.call.Call
import com.mivono.base.call.DCall
import com.mivono.utils.SpanUtils
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.cyroro.wdqcz.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport

import crypto.StringDecoder

import account.UserManager

import adsdk.AdEventListener2
import adsdk.AdLoadCallback

import kotlin.random.Random

import org.cocos2dx.javascript.AppActivityObserver

class RewardVideoAd {
    private var activity: Activity? = null
    private var requestPosId = 0
    
    /**
     * Styled lines shown in the Cocos activity's toast view just before a load starts; when null,
     * no toast is shown.
     */
    private var tips: TipList? = null
    private var position = 0
    private var adPage: String? = null
    private var callback: AdVideoCallback? = null
    private var backCall: DCall<String>? = null
    private var adCall: DCall<CAdVideoData<*>>? = null
    private var cancelCall: Call? = null
    
    private var startTime: Long = 0

    /**
     * Written by onReward and onAdShow and read by onAdClose; volatile so a write made on one
     * thread is seen on another.
     */
    @Volatile
    private var rewarded = false

    fun setBackCall(back: DCall<String>?): RewardVideoAd {
        this.backCall = back
        return this
    }

    fun show(): RewardVideoAd? {
        // 检查用户是否登录
        if (!UserManager.getInstance().isLoggedIn()) {
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return this
        }

        // 检查是否正在加载
        if (isLoading) {
            // A load older than videoTimeout counts as stale, so the flag is cleared and show()
            // carries on; with a 5000 ms timeout, a load that began 6000 ms ago no longer blocks.
            if (System.currentTimeMillis() - lastLoadTime < videoTimeout) {
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return this
            }
            isLoading = false
        }

        // 检查特殊开关
        if (FeatureFlags.isSecondEquals()) {
            // Shows a non-cancelable dialog whose buttons route to onConfirm or onCancel; no ad is
            // loaded on this path.
            AlertDialog.Builder(activity!!)
                .setTitle(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setPositiveButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { dialog, which ->
                    onConfirm(dialog, which)
                }
                .setNegativeButton(StringDecoder.decode(byteArrayOf(), byteArrayOf())) { dialog, which ->
                    onCancel(dialog, which)
                }
                .setCancelable(false)
                .create()
                .show()
            return this
        }

        // 正常流程
        if (!GlobalInstance.isAdFree() && !FeatureFlags.isPrimaryContains()) {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastRequestTime
            // Cooldown measured from the last rewarded close, which onAdClose records through
            // updateRequestTime; zero means no reward yet in this process.
            if (lastRequestTime == 0L || timeDiff > 3000) {
                // 显示提示语
                if (tips != null) {
                    val tv = (AppActivityObserver.cocosActivity?.tvToast)
                    if (tv != null) {
                        val ssb = SpanUtils.with(tv)
                        val list: TipList = tips!!
                        // Each tip may start on a new line; the colour is set after each append so
                        // it styles that tip's text. Color.parseColor throws
                        // IllegalArgumentException on an unparsable colour string.
                        for (tip in list) {
                            if (tip.newline) {
                                ssb.append("\n")
                            }
                            ssb.append(tip.content)
                            ssb.setForegroundColor(Color.parseColor(tip.color))
                        }
                        ssb.create()
                        Toast.showView(tv)
                    }
                }
                // 加载广告
                return loadAd(null)
            } else {
                // Seconds left use integer division, so timeDiff 1200 gives 3 - 1 = 2.
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (3 - timeDiff / 1000) + StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                if (backCall != null) {
                    backCall!!.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                if (cancelCall != null) {
                    cancelCall!!.call()
                }
                return this
            }
        }

        if (callback != null) {
            // Random.nextInt(10, 100) excludes the upper bound, giving 10 to 99.
            callback!!.videoComplete(Random.nextInt(10, 100))
        }
        return this
    }

    fun loadAd(categoryView: ViewGroup?): RewardVideoAd? {
        // Without an activity nothing is requested, and show() passes this null on to its caller.
        if (activity == null) return null

        val config = BaseAdRequestConfig.Builder()
            .setRequestPosId(requestPosId)
            .setGoldPostion(false)
            .setAdPage(adPage)
            .setPosition(position)
            .build()

        // The flag and lastLoadTime are set before the request so a second show() during the load
        // is refused.
        isLoading = true
        Log.e(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdSdkInitializer.isAdReady())
        startTime = System.currentTimeMillis()

        lastLoadTime = startTime
        SdkAdLoader.loadVideo(activity!!, config, object : AdLoadCallback<CAdVideoData<*>>() {
            override fun onAdLoad(ad: CAdVideoData<*>) {
                val currentTime = System.currentTimeMillis()
                val timeDiff = currentTime - startTime
                
                // An ad that arrives after the timeout is dropped without being shown: with 5000
                // ms, one arriving at 5200 ms triggers the back-call and clears the flag.
                if (timeDiff > videoTimeout) {
                    if (backCall != null) {
                        backCall!!.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }

                    Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    isLoading = false
                    return
                }

                if (adCall != null) {
                    // adCall is delivered on the UI thread.
                    ThreadUtils.runOnUiThread { adCall?.back(ad) }
                }

                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ad.adType)

                // Only render type 1 is shown here; its reward listener is attached right after
                // showAd.
                if (ad.renderType == 1) {
                    ad.showAd(activity)
                    ad.setRewardAdListener(RewardAdListener(ad))
                }
            }

            override fun onAdFail(msg: String) {
                Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // The failure is sent to Bugly as a caught exception with code 1000 and the SDK
                // message.
                val exception = AdClientException(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1000, msg)
                CrashReport.postCatchedException(exception, ThreadUtils.mainThread)
                if (backCall != null) {
                    ThreadUtils.runOnUiThread { backCall?.back(msg) }
                }

                // Clearing the flag lets the next show() request again at once.
                isLoading = false
            }
        })
        return this
    }

    /**
     * 视频监听
     */
    private inner class RewardAdListener(private val ad: CAdVideoData<*>) : AdEventListener2 {

        override fun onVideoComplete() {
        }

        override fun onAdShow() {
            // A new showing starts unrewarded, so a reward from an earlier ad cannot carry over.
            rewarded = false
        }

        override fun onAdClick(view: View?) {
        }

        override fun onAdPause() {
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

    override fun onInstalled() {
        Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

        override fun onAdResume() {
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override fun onVideoInfo(onlyHasVideo: Long, contentType: Long) {
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override fun onDownloadFinished() {
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        override fun onReward() {
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            rewarded = true
        }

        override fun onAdClose() {
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The load cycle ends on close, whether or not a reward came.
            isLoading = false
            // A payout needs both a callback and a reward. It reports the eCPM as an Int price,
            // the user's balance and the ad's adid and hid, then starts the cooldown and
            // increments the global insert-ad count.
            if (callback != null && rewarded) {
                val price = ad.eCPM.toInt()
                val balance = UserManager.getInstance().balance
                callback!!.videoComplete(price, balance, ad.config.adid, ad.config.hid)
                updateRequestTime(System.currentTimeMillis())
                InsertAdCounter.instance.incrementGlobalCount()
            } else if (!rewarded) {
                if (backCall != null) {
                    backCall!!.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    /**
     * 选择确认
     */
    private fun onConfirm(dialog: DialogInterface, which: Int) {
        if (callback != null) {
            // Confirming the dialog reports a fixed value of 100.
            callback!!.videoComplete(100)
        }
    }

    /**
     * 选择取消
     */
    private fun onCancel(dialog: DialogInterface, which: Int) {
        if (backCall != null) {
            // Cancelling the dialog sends the back-call instead of a completion.
            backCall!!.back(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    companion object {
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Companion state is process-wide and shared by all instances.
         */
        private var lastRequestTime: Long = 0
        private var lastLoadTime: Long = 0
        var isLoading = false

        /**
         * Read once when the companion is first initialised; falls back to 5000 ms when the common
         * config or its timeout is null.
         */
        val videoTimeout: Long = GlobalInstance.getCommonConfig()?.videoTimeout ?: 5000

        fun updateRequestTime(time: Long) {
            lastRequestTime = time
        }

        /**
         * The back-call is not set here; setBackCall() supplies it.
         */
        fun create(
            activity: Activity?, adPage: String?, position: Int,
            callback: AdVideoCallback?, requestPosId: Int, tips: TipList?
        ): RewardVideoAd {
            val ad = RewardVideoAd()
            ad.activity = activity
            ad.adPage = adPage
            ad.position = position
            ad.callback = callback
            ad.tips = tips
            ad.requestPosId = requestPosId
            return ad
        }
    }
}
