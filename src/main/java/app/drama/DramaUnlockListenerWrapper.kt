/*
 * Stands between the SDK's unlock callbacks and an optional app listener. Each override does its
 * own step and then forwards the same arguments; when unlockListener is null, forwarding is
 * skipped.
 */
package app.drama

import app.system.Logger
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import crypto.StringDecoder

/**
 * 解锁拦截类
 * 按设定集数以广告方式确认解锁，并转发各回调
 */
class DramaUnlockListenerWrapper(
    private val lockSet: Int,
    private val unlockListener: IDJXDramaUnlockListener?,
) : IDJXDramaUnlockListener {
    override fun showCustomAd(drama: DJXDrama, customAdCallback: IDJXDramaUnlockListener.CustomAdCallback) {
        // The base default runs before the app listener is handed the same callback object.
        super.showCustomAd(drama, customAdCallback)
        unlockListener?.showCustomAd(drama, customAdCallback)
    }

    override fun unlockFlowEnd(
        drama: DJXDrama,
        errStatus: IDJXDramaUnlockListener.UnlockErrorStatus?,
        extraInfo: Map<String?, Any?>?,
    ) {
        Logger.logDebug(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + drama
        )
        unlockListener?.unlockFlowEnd(drama, errStatus, extraInfo)
    }

    override fun unlockFlowStart(
        drama: DJXDrama,
        unlockCallback: IDJXDramaUnlockListener.UnlockCallback,
        extraInfo: Map<String?, Any?>?,
    ) {
        // Confirms at once and without conditions. Each start unlocks lockSet episodes of this
        // drama by the ad method, with the last flag false, before it logs or forwards. From
        // createDramaHome2, lockSet is 2, so 2 episodes are confirmed.
        val unlockInfo = DJXDramaUnlockInfo(drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD, false)
        unlockCallback.onConfirm(unlockInfo)
        Logger.logDebug(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + drama
        )
        // The app listener receives the callback only after it has already been confirmed here.
        unlockListener?.unlockFlowStart(drama, unlockCallback, extraInfo)
    }
}
