/*
 * Starts the drama SDK, answers its login requests, and builds the drama home widget. startSdk
 * builds a fixed config with a router and a privacy controller, initializes the SDK, and then
 * starts it. The start result is logged and then given to the caller's callback. When the SDK asks
 * for a login, the router signs a request and turns the login outcome into a Boolean for the SDK.
 * createDramaHome2 wraps both listeners before it builds the widget.
 */
package app.drama

import android.app.Application
import android.util.Log
import app.system.Logger
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXRouter
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.model.DJXUser
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.cyroro.wdqcz.global.GlobalInstance
import crypto.StringDecoder
import java.util.HashMap
import java.util.Random

object DramaSdkManager {
    /**
     * This tag is used only by onSdkStarted for Android log output.
     */
    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * initSdk only delegates to startSdk, so both entry points behave the same.
     */
    fun initSdk(application: Application, callback: ((status: Boolean) -> Unit)?) {
        startSdk(application, callback)
    }

    fun startSdk(application: Application, callback: ((status: Boolean) -> Unit)?) {
        // Every start uses debug off and newUser on. The router and privacy controller must be on
        // the config before DJXSdk.init reads it.
        val sdkConfig = DJXSdkConfig.Builder()
            .debug(false)
            .newUser(true)
            .router(DramaRouter())
            .build()
        sdkConfig.setPrivacyController(DramaPrivacyController())

        DJXSdk.init(application, StringDecoder.decode(byteArrayOf(), byteArrayOf()), sdkConfig)
        // start runs only after init has been given the config. Its lambda receives the status and
        // message asynchronously.
        DJXSdk.start { status, message ->
            onSdkStarted(callback, status, message)
        }
    }

    private fun onSdkStarted(callback: ((Boolean) -> Unit)?, status: Boolean, message: String?) {
        Log.d(logTag, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + status + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + message)

        // Only the Boolean status reaches the caller; the message goes only to the log. With a
        // null callback, the result is only logged.
        callback?.invoke(status)

        if (status) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
        }
    }

    /**
     * Picks count characters, each chosen by a random index from 0 to 61 into the decoded set, so
     * that set must hold at least 62 characters. A count of 0 or less gives an empty string. For
     * example, count 16 draws 16 indices.
     */
    fun randomString(count: Int): String {
        val alphanumericChars =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val result = StringBuffer()
        val randomGenerator = Random()
        for (index in 0 until count) {
            val randomIndex = randomGenerator.nextInt(62)
            result.append(alphanumericChars[randomIndex])
        }
        return result.toString()
    }

    /**
     * Always answers false for teenager mode; every other privacy hook keeps the base class
     * behavior.
     */
    private class DramaPrivacyController : IDJXPrivacyController() {
        override fun isTeenagerMode(): Boolean {
            return false;
        }
    }

    private class DramaRouter : IDJXRouter {
        /**
         * The SDK calls this when it needs a login. It signs the business value, a 16-character
         * random nonce, the current time in milliseconds and the params, then logs in with the
         * signed string.
         */
        override fun onLogin(callback: IDJXService.IDJXCallback<Boolean>?) {
            val biz = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val nonce = randomString(16)
            val ts = System.currentTimeMillis()
            val params: HashMap<String, String> = HashMap()

            // The token entry is added only when GlobalInstance has a token; otherwise the
            // signature covers an empty map.
            GlobalInstance.getToken()?.let {
                params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = it
            }

            DJXSdk.service().getSignString(biz, nonce, ts, params).let {
                DJXSdk.service().login(it, DramaLoginCallback(callback))
            }
        }

        /**
         * Adapts the DJXUser login result to the router's Boolean callback. Success reports true
         * and error reports false, each with a null second argument. The user, code and message
         * are only logged.
         */
        private class DramaLoginCallback(private val callback: IDJXService.IDJXCallback<Boolean>?) :
            IDJXService.IDJXCallback<DJXUser> {
            override fun onSuccess(user: DJXUser?, others: DJXOthers?) {
                Logger.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + user + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + others)
                callback?.onSuccess(true, null)
            }

            override fun onError(code: Int, msg: String?) {
                Logger.logDebug(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + msg)
                callback?.onSuccess(false, null)
            }
        }
    }

    /**
     * The unlock wrapper with lockSet 2 goes into a detail config in MODE_SPECIFIC with the value
     * 100. That config feeds the home params, and the home listener is wrapped so clicks are
     * logged before they are forwarded.
     */
    fun createDramaHome2(
        listener: IDJXDramaHomeListener?,
        unlockListener: IDJXDramaUnlockListener,
    ): IDJXWidget {
        val unlockListenerWrapper =
            DramaUnlockListenerWrapper(
                lockSet = 2,
                unlockListener = unlockListener
            )
        val detailConfig: DJXDramaDetailConfig =
            DJXDramaDetailConfig.obtain(
                DJXDramaUnlockAdMode.MODE_SPECIFIC,
                100,
                unlockListenerWrapper
            )
        val params: DJXWidgetDramaHomeParams = DJXWidgetDramaHomeParams.obtain(detailConfig)
            .showBackBtn(true) // 是否正常显示返回按钮
            .setTopOffset(50) // 设置框架顶部空白高度,通过改变数值，可以影响tabs与顶部的距离
            .listener(DramaHomeListenerWrapper(listener))
        val dramaWidget: IDJXWidget =
            DJXSdk.factory().createDramaHome(params)

        return dramaWidget
    }
}
