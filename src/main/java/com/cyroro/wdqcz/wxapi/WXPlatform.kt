/*
 * Holds the single WeChat API instance. regToWx creates and registers it once, and sendAuthRequest
 * calls regToWx before sending a login authorization request that carries the decoded scope and
 * state.
 */
package com.cyroro.wdqcz.wxapi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.cyroro.wdqcz.application.App
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import crypto.StringDecoder

/**
 * 名称：微信平台
 */
object WXPlatform {
    val appId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val state = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var api: IWXAPI? = null
        private set

    fun regToWx(context: Context?) {
        if (api == null) {
            // With no context, the application context is used, but the re-registration receiver
            // below is then not installed.
            val cxt = context ?: App.context
            api = WXAPIFactory.createWXAPI(cxt, appId, true)
            //将应用注册到微信
            api?.registerApp(appId)

            if (context != null) {
                // Registered on the application context so it outlives the caller; each matching
                // broadcast registers the app id again.
                context.applicationContext.registerReceiver(object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        // 将该app注册到微信
                        api?.registerApp(appId)
                    }
                }, IntentFilter(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    fun sendAuthRequest(context: Context?) {
        regToWx(context)
        //微信登陆
        val req = SendAuth.Req()
        req.scope = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        req.state = state
        api?.sendReq(req)
    }
}
