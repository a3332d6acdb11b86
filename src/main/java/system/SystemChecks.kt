package system

import com.cyroro.wdqcz.application.App
import com.cyroro.wdqcz.wxapi.WXPlatform

object SystemChecks {
    /** WeChat login needs the WeChat app. */
    fun canLogin(): Boolean {
        if (WXPlatform.api == null) WXPlatform.regToWx(App.context)
        return WXPlatform.api?.isWXAppInstalled == true
    }
}
