/*
 * Receives every call from the game script through onEvent. It parses the JSON argument and runs
 * dispatch on the UI thread, where each event name leads to an ad, a reward request, a navigation,
 * sharing, analytics, logout or a cache wipe. Replies go back through answer, which targets the
 * game function whose name matches the event. So a request and its reply always share a name. One
 * static ad at a time is tracked in staticAd, so a later call can destroy it. Other ads are closed
 * only by their own close callback.
 */
package org.cocos2dx.javascript.bridge

import ad.callback.AdVideoCallback
import ad.reward.AdRewardRepository
import ad.reward.FetchAdRewardUseCase
import analytics.AnalyticsTracker
import analytics.params.CommonParams
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.splash.InsertAdPresenter
import ads.splash.RewardVideoAd
import ads.splash.TipList
import api.NavigationHelper
import app.ads.init.InsertAdCounter
import app.share.ShareHelper
import app.security.RequestSigner
import app.util.ClipboardHelper
import banner.WithdrawBanner
import com.cyroro.wdqcz.R
import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.business.profile.AboutFragment
import com.cyroro.wdqcz.business.profile.AltWebFragmentFactory
import com.cyroro.wdqcz.business.profile.ProfileFragment
import com.cyroro.wdqcz.business.profile.PopupLogout
import com.cyroro.wdqcz.business.profile.UnregisteredFragment
import com.cyroro.wdqcz.business.profile.WebFragmentFactory
import com.cyroro.wdqcz.business.videogroup.FakeVideoFragment
import com.cyroro.wdqcz.business.withdraw.WithdrawFragment
import com.cyroro.wdqcz.business.withdraw.WithdrawRecordFactory
import com.cyroro.wdqcz.business.withdraw.WithdrawRecordFragment
import com.cyroro.wdqcz.common.component.WebFragment
import com.cyroro.wdqcz.global.GlobalInstance
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.AppActivityObserver

// info
const val USER_INFO = "listUserInfo"
const val DEVICE_INFO = "listDeviceInfo"
const val HARDWARE_UPDATE = "updateDeviceInfo"
const val LOCATION_UPDATE = "updateCityCode"

const val BLACK_BOX = "getBlackBox"
const val ENCRYPT_DATA = "getSign"

// video

const val CALL_NATIVE_VIDEO = "callNativeVideo"
const val VIDEO_REWARD = "videoReward"
const val CALL_NATIVE_VIDEO_WITH_ECPM = "callNativeVideoWithEcpm"
const val MAX_ECPM_CALL = ""


/*
 * 游戏设置
 * */
const val GAME_REOPEN = "fakeReopen"
const val GAME_RESTART = "gameRestart"
const val GAME_RELOAD = "gameReload"

const val GAME_VOICE_TOGGLE = "gameVoiceToggle"
const val GAME_VIBRATE_TOGGLE = "gameVibrateToggle"

const val ALERT_STATIC = "alertStaticAd"
const val CLOSE_STATIC = "closeStaticAd"

//跳转
const val ONLINE_SERVICE = "navigateOnlineService"// 在线客服

const val ALERT_INSERT = "alertInsertAd"

const val ALERT_INSERT_NOW = "alertInsertAdNow"

const val CALL_VIDEO_TASK = "callVideoTask"

const val ON_BACK_PRESSED = "onBackPressed"

/*
 * logout
 * */
const val LOGOUT = "logout"

const val TOKEN_EXPIRED = "tokenExpired"

const val REPORT_WITHDRAW = "withdrawReport"

const val FAKE_VIDEO = "fakeVideo"

const val FAKE_WITHDRAW = "fakeWithdraw"

const val HIT_PAGE = "hitPage"

const val HIT_CLICK = "hitClick"

const val HIT_LEVEL = "hitLevelPass"

const val CALL_SETTING_VIDEO = "callSettingVideo"

const val CALL_NATIVE_SHARE = "callNativeShare"

const val CALL_NATIVE_SHARE_LEVEL = "callNativeShareLevel"

const val NAVIGATE_WITHDRAW = "navigateWithdraw"

const val NAVIGATE_EXCHANGE_RECORD = "navigateExchangeRecord"

const val NAVIGATE_AGREEMENT = "navigateAgreement"

const val NAVIGATE_ABOUT = "navigateAbout"

const val NAVIGATE_LOTTERY = "navigateLottery"


const val NAVIGATE_INVITE_MONEY = "navigateInviteMoney"

const val NAVIGATE_PRIVACY = "navigatePrivacy"

const val NAVIGATE_RANK = "navigateRank"

const val NAVIGATE_PUNCH = "navigatePunch"

const val NAVIGATE_PROFILE = "navigateProfile"

const val NAVIGATE_ACTIVE_WELFARE = "navigateActiveWelfare"

const val NAVIGATE_UNREGISTERED = "navigateUnregistered"

const val NAVIGATE_YESTERDAY_WITHDRAW = "navigateYesterdayWithdraw"

const val NAVIGATE_PROFIT = "navigateProfit"

const val COPY_TO_CLIP = "copyStrToClipboard"

const val CHECK_UPDATE = "checkUpdate"

const val COPY_QQ = "copyQQToClipboard"

const val CALL_NATIVE_SHARE_MOMENTS = "callNativeShareMoments"

const val INVITE_CALL = "inviteCall"

const val COCOS_CRASH = "cocosCrash"


const val CLEAR_CACHE = "clearCache"


const val START_VIBRATE = "startVibrate"

const val START_VIBRATE_CONFIG = "startVibrateConfig"


const val HIDE_LOADING = "hideLoading"


/**
 * Runs delayFunc on the main thread after delayMillis, inside GlobalScope, so no screen's
 * lifecycle cancels it.
 */
private fun delayLaunch(delayMillis: Long, delayFunc: () -> Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        delay(delayMillis)
        delayFunc.invoke()
    }
}

/** The game's calls into native code: one entry, [onEvent], with an event name above and its JSON argument. */
object EventHandler {
    /**
     * A single parser shared by every event, used for the argument object and for the tips list.
     */
    private val gson = Gson()

    /** Runs [event] with its argument [json] on the game screen's UI thread; a name with no target does nothing. */
    @JvmStatic
    fun onEvent(event: String, json: String?) {
        // Events that arrive while no game activity is registered are dropped, with no reply to
        // the game.
        val activity = AppActivityObserver.cocosActivity ?: return
        // Null JSON makes fromJson return null, and malformed JSON throws. Both cases yield an
        // empty object, so handlers then read "" and 0.
        val args = try {
            gson.fromJson(json, JsonObject::class.java) ?: JsonObject()
        } catch (e: Exception) {
            JsonObject()
        }
        // dispatch adds and removes views in gameFrame, so it is posted to the UI thread whatever
        // thread the game calls from.
        activity.runOnUiThread { dispatch(activity, event, args) }
    }

    /**
     * Returns "" for a missing key, a JSON null, an object or an array. A JSON number comes back
     * as its text form.
     */
    private fun JsonObject.text(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    /**
     * Example: "12" gives 12, while "", "abc" and the number 3.5 (read as "3.5") all give 0.
     */
    private fun JsonObject.number(key: String) = text(key).toIntOrNull() ?: 0

    /**
     * The callback is named after the event itself, so the game receives the reply in the function
     * it called.
     */
    private fun answer(event: String, value: Any?) = NativeCallCocosBridge.CallbackFunction(event).callback(value)

    /** The static ad over the game, while it shows. */
    private var staticAd: Pair<InsertAdPresenter, View>? = null

    /** Asks the server for the reward of a watched video at the game's [position], signed by the game's [sign]. */
    private fun reward(event: String, sign: String, position: Int) =
        FetchAdRewardUseCase(AdRewardRepository.RepositoryHolder.repository)(AdRewardRepository.RewardParams(sign, position)) {
            // A failure sends the exception's message and a success sends the reward, both to the
            // same event.
            it.fold({ e -> answer(event, e.message) }, { reward -> answer(event, reward) })
        }

    /** Plays a rewarded video; its reward, or why there is none, goes to the game's function [event]. */
    private fun playVideo(activity: AppActivity, event: String, args: JsonObject) {
        // Tips are parsed only when the value is a JSON array; otherwise they stay null.
        val tips = args.get("tips")?.takeIf { it.isJsonArray }?.let { gson.fromJson(it, TipList::class.java) }
        // The reward request runs only when the video completes. It takes sign and position from
        // the game's arguments, not from values the ad reports.
        val callback = object : AdVideoCallback() {
            override fun videoComplete(ecpm: Int, sdkVersion: String, adId: Int, hitId: String?) =
                reward(event, args.text("sign"), args.number("position"))
        }
        // With no common config the reward video setting falls back to 0. Whatever the ad passes
        // to its back callback goes to the same event.
        RewardVideoAd.create(activity, args.text("adPage"), args.number("position"), callback,
            GlobalInstance.getCommonConfig()?.adConf()?.rewardVideo ?: 0, tips).setBackCall { answer(event, it) }.show()
    }

    /** Draws the ad of slot [posId] over the game (an interstitial in [insertMode]); its close removes it. */
    private fun showAd(activity: AppActivity, args: JsonObject, posId: Int?, insertMode: Boolean): Pair<InsertAdPresenter, View> {
        // Inflated with attachToRoot false and added next, so the view gets gameFrame's layout
        // params. Interstitial mode picks the native layout.
        val parent = LayoutInflater.from(activity).inflate(
            if (insertMode) R.layout.ads_insert_native else R.layout.ads_insert, activity.gameFrame, false) as ViewGroup
        activity.gameFrame.addView(parent)
        val presenter = InsertAdPresenter.create(activity, args.text("adPage"), args.number("position"), parent, posId ?: 0,
            args.number("width"), args.number("height")).setCloseCall { activity.gameFrame.removeView(parent) }
        // The pair goes back to the caller, but only ALERT_STATIC keeps it; the interstitial
        // branches discard it.
        return presenter.loadAd(insertMode) to parent
    }

    /**
     * Does nothing when no static ad is showing.
     */
    private fun closeStatic(activity: AppActivity) = staticAd?.let { (presenter, parent) ->
        presenter.destroy()
        activity.gameFrame.removeView(parent)
        staticAd = null
    }

    private fun dispatch(activity: AppActivity, event: String, args: JsonObject) {
        // Names with no branch here, such as the game settings and device update events, fall
        // through and do nothing.
        when (event) {
            USER_INFO -> answer(event, GlobalInstance.getCurrentUser())
            DEVICE_INFO -> answer(event, CommonParams().addAllFields().toMap())
            ENCRYPT_DATA -> answer(event, RequestSigner.instance.buildSignature(args.number("kind"), args.text("path"), args.text("body")))
            VIDEO_REWARD -> reward(event, args.text("sign"), args.number("position"))
            CALL_NATIVE_VIDEO, CALL_NATIVE_VIDEO_WITH_ECPM, CALL_VIDEO_TASK, CALL_SETTING_VIDEO -> playVideo(activity, event, args)
            // The counter decides whether this request shows an interstitial. When it declines,
            // advanceUserCount records the request instead.
            ALERT_INSERT -> if (InsertAdCounter.instance.shouldShowInsertAd())
                showAd(activity, args, GlobalInstance.getCommonConfig()?.adConf()?.insert, true)
            else InsertAdCounter.instance.advanceUserCount()
            ALERT_INSERT_NOW -> showAd(activity, args, GlobalInstance.getCommonConfig()?.adConf()?.insert, true)
            ALERT_STATIC -> {
                // Closing first means a second ALERT_STATIC replaces the shown ad instead of
                // stacking another view on the game.
                closeStatic(activity)
                staticAd = showAd(activity, args, GlobalInstance.getCommonConfig()?.adConf()?.staticImage, false)
            }
            CLOSE_STATIC -> closeStatic(activity)
            FAKE_VIDEO -> activity.navigateFragment(FakeVideoFragment::class.java.name, { FakeVideoFragment() })
            FAKE_WITHDRAW -> WithdrawBanner.showBanner(activity, activity.gameFrame, args.number("value"))
            CALL_NATIVE_SHARE, INVITE_CALL -> ShareHelper.requestShareUrl(activity, args.text("channel"))
            CALL_NATIVE_SHARE_MOMENTS -> ShareHelper.requestShareUrl(activity, ShareHelper.channelWechatMoments)
            CALL_NATIVE_SHARE_LEVEL -> ShareHelper.requestAndShareUrl(activity, args.text("image"), args.text("title"), args.text("content"))
            NAVIGATE_WITHDRAW -> activity.navigateFragment(WithdrawFragment::class.java.name, { WithdrawFragment() })
            NAVIGATE_EXCHANGE_RECORD -> activity.navigateFragment(WithdrawRecordFragment::class.java.name, WithdrawRecordFactory)
            NAVIGATE_INVITE_MONEY -> NavigationHelper.navigateToInvite(activity)
            NAVIGATE_PROFILE -> activity.navigateFragment(ProfileFragment::class.java.name, { ProfileFragment() })
            NAVIGATE_UNREGISTERED, ONLINE_SERVICE -> activity.navigateFragment(UnregisteredFragment::class.java.name, { UnregisteredFragment() })
            NAVIGATE_ABOUT -> activity.navigateFragment(AboutFragment::class.java.name, { AboutFragment() })
            NAVIGATE_AGREEMENT -> activity.navigateFragment(WebFragment::class.java.name, AltWebFragmentFactory)
            NAVIGATE_PRIVACY -> activity.navigateFragment(WebFragment::class.java.name, WebFragmentFactory)
            // String.toBoolean is true only for "true" in any letter case, so a missing "force"
            // gives false.
            CHECK_UPDATE -> activity.checkVersion(args.text("force").toBoolean())
            COPY_TO_CLIP, COPY_QQ -> ClipboardHelper.copy(args.text("text"))
            HIT_PAGE -> AnalyticsTracker.trackOneString(args.text("page"))
            HIT_CLICK -> AnalyticsTracker.trackTwoStrings(args.text("page"), args.text("name"))
            HIT_LEVEL -> AnalyticsTracker.trackIntsAndString(args.number("level"), args.number("count"), args.text("name"))
            LOGOUT, TOKEN_EXPIRED -> logout(activity)
            // clearCache(true) has already started a new launch task, and finish then closes this
            // game screen.
            CLEAR_CACHE -> {
                clearCache(true)
                activity.finish()
            }
        }
    }

    /** Logs the user out and asks, in the logout popup, whether to log in again. */
    fun logout(activity: AppActivity) {
        // The session is cleared before the popup opens, so the popup always follows a logged-out
        // state.
        GlobalInstance.logout()
        activity.navigateFragment(PopupLogout::class.java.name, { PopupLogout() })
    }

    /** Deletes the app's cached files; with [restart], starts the app again from its start screen. */
    fun clearCache(restart: Boolean) {
        val context = App.context
        // Deletes each entry inside cacheDir but keeps the directory itself. If listFiles returns
        // null, nothing is deleted.
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        if (restart) {
            // FLAG_ACTIVITY_NEW_TASK is required because the activity starts from the application
            // context. With no launch intent, no restart happens.
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)?.let { context.startActivity(it) }
        }
    }
}
