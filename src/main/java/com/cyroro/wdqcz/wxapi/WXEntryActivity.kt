/*
 * Activity that receives WeChat SDK callbacks. onResume hands its intent to the shared API, which
 * calls onReq or onResp here. Each one passes the event to every handler in a process-wide list
 * and then finishes the activity.
 */
package com.cyroro.wdqcz.wxapi

import android.app.Activity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 名称：微信接口回调
 * 简介：微信接口回调
 */
class WXEntryActivity: Activity(), IWXAPIEventHandler {

    companion object {
        private val handlers: MutableList<IWXAPIEventHandler?> = ArrayList()
        /**
         * Ignores duplicates and returns true even when the handler was already present.
         */
        fun addHandler(handler: IWXAPIEventHandler?): Boolean {
            if (!handlers.contains(handler)) {
                handlers.add(handler)
            }
            return true
        }

        fun removeHandler(handler: IWXAPIEventHandler?): Boolean {
            return handlers.remove(handler)
        }
    }

    override fun onReq(req: BaseReq) {
        // Iterating over a copy lets handlers, including null entries removed here, leave the list
        // during dispatch.
        for (handler in handlers.toList()) {
            if (handler == null) {
                removeHandler(null)
                continue
            }
            handler.onReq(req)
        }
        finish()
    }

    override fun onResp(resp: BaseResp) {
        for (handler in handlers.toList()) {
            if (handler == null) {
                removeHandler(null)
                continue
            }
            handler.onResp(resp)
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        WXPlatform.api?.handleIntent(intent, this)
    }
}
