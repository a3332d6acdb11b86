/*
 * Logs each drama item click on the home screen and then passes the same drama and params on to an
 * optional app listener.
 */
package app.drama

import app.system.Logger
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama
import crypto.StringDecoder

class DramaHomeListenerWrapper(private val homeListener: IDJXDramaHomeListener?) :
    IDJXDramaHomeListener() {
    override fun onItemClick(
        drama: DJXDrama?,
        params: Map<String?, Any?>?,
    ) {
        // The base class handling runs first, then the log, then the app listener; when
        // homeListener is null the click is only logged.
        super.onItemClick(drama, params)
        Logger.logDebug(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + drama + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + params
        )
        homeListener?.onItemClick(drama, params)
    }
}
