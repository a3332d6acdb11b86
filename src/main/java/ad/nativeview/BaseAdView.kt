/*
 * Shared base for ad renderers: subclasses override bind to fill a container and release to free
 * resources, and both default to doing nothing.
 */
package ad.nativeview

import android.app.Activity
import android.view.ViewGroup
import com.coohua.adsdkgroup.model.CAdData
import com.mivono.base.call.Call

abstract class BaseAdView {

    @JvmField
    var cancelCall: Call? = null
    @JvmField
    var showCall: Call? = null

    /**
     * Runs the stored cancel callback and does nothing when none is set.
     */
    fun cancel() {
        cancelCall?.call()
    }

    fun setShowCall(call: Call?): BaseAdView {
        this.showCall = call
        return this
    }

    fun setCancelCall(call: Call?): BaseAdView {
        this.cancelCall = call
        return this
    }

    open fun release() {

    }


    open fun bind(data: CAdData<*>?, activity: Activity, container: ViewGroup?) {


    }


}
