/*
 * Registers one real handler and one null handler on WXEntryActivity's static list, then sends one
 * auth reply through a built activity. The real handler must receive it exactly once. Both
 * handlers are removed in finally, so the static list does not carry them into other tests.
 */
package com.cyroro.wdqcz.wxapi

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// WeChat's replies reach the handlers that the login screen registers.
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {

    @Test
    fun aReplyReachesEachHandlerPastANullOne() {
        val replies = ArrayList<BaseResp>()
        val handler = object : IWXAPIEventHandler {
            override fun onReq(req: BaseReq) {}
            override fun onResp(resp: BaseResp) {
                replies += resp
            }
        }
        WXEntryActivity.addHandler(handler)
        // The null handler is added after the real one, and dispatch must pass it without failing.
        WXEntryActivity.addHandler(null)
        try {
            val reply = SendAuth.Resp()
            Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(reply)
            // A list holding only this reply shows it was delivered once.
            assertEquals(listOf(reply), replies)
        } finally {
            WXEntryActivity.removeHandler(handler)
            WXEntryActivity.removeHandler(null)
        }
    }
}
