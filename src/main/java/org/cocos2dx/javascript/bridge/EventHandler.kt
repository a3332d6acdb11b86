package org.cocos2dx.javascript.bridge

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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


private fun delayLaunch(delayMillis: Long, delayFunc: () -> Unit) {
    GlobalScope.launch(Dispatchers.Main) {
        delay(delayMillis)
        delayFunc.invoke()
    }
}
