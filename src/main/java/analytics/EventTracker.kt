/*
 * Builds one analytics event as a JSON property bag and hands it to the Sensors Data SDK under the
 * page name. Callers chain the put methods, which all return the same tracker, then call sendAsync
 * or sendNow. sendNow first checks PrivacyManager.isAnalyticsStarted, then can merge shared device
 * and session fields into the same props object before tracking and, if asked, flushing. Because
 * props is shared, mutable state, sending one tracker twice with common fields replaces those keys
 * in place rather than adding them again.
 */
package analytics

import api.PrivacyManager
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.receiver.BatteryReceiver
import com.mivono.utils.ThreadUtils
import com.cyroro.wdqcz.global.GlobalInstance
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import crypto.StringDecoder
import org.json.JSONException
import org.json.JSONObject

/**
 * page is the event name passed to track; the same tracker can be sent more than once.
 */
class EventTracker(@JvmField val page: String) {

    /**
     * Declared nullable, but it is set once and never reassigned, so the safe calls below reach
     * this object.
     */
    @JvmField
    val props: JSONObject? = JSONObject()

    /**
     * A JSONException is only printed, so a failed put drops that one property and the chain
     * carries on.
     */
    fun putInt(key: String, value: Int): EventTracker {
        try {
            props?.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }

    fun putLong(key: String, value: Long): EventTracker {
        try {
            props?.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }

    /**
     * With org.json, a null value removes any existing mapping for the key instead of storing
     * null; putString behaves the same way.
     */
    fun putObject(key: String, value: Any?): EventTracker {
        try {
            props?.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }

    fun putString(key: String, value: String?): EventTracker {
        try {
            props?.put(key, value)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }

    /**
     * Returns unchanged when commonFields is false. Otherwise it writes the token, device code, OS
     * info, battery status and level, a login flag, two fixed zeros, device id, brand, a decoded
     * constant and a stored MMKV string. If one put throws, the rest are skipped and the fields
     * already written stay.
     */
    fun addCommonFields(commonFields: Boolean): EventTracker {
        if (!commonFields) return this
        try {
            props?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), GlobalInstance.getToken())
            props?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.deviceCode())
            props?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.osInfo())
            props?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), BatteryReceiver.status)
            props?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), BatteryReceiver.level)
            // The login requirement is sent as 1 or 0, not as a boolean.
            props?.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                if (GlobalInstance.needsLogin()) 1 else 0
            )
            props?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            props?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            props?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.deviceId())
            props?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo.deviceBrand())
            props?.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Falls back to an empty string when MMKV has no value under the key.
            props?.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                CoreMMKV.mmkv.decodeString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return this
    }

    /**
     * Runs on a ThreadUtils worker and never flushes; by default it leaves out the common fields.
     */
    fun sendAsync(commonFields: Boolean = false) {
        ThreadUtils.execute {
            sendNow(false, commonFields)
        }
    }

    /**
     * Returns before touching props when analytics has not started, so common fields are added
     * only for events that get past that check. If sharedInstance returns null, the common fields
     * have already been added but nothing is tracked.
     */
    fun sendNow(flush: Boolean, commonFields: Boolean) {
        if (!PrivacyManager.isAnalyticsStarted) return

        addCommonFields(commonFields)
        val sensorsDataAPI =
            SensorsDataAPI.sharedInstance(BaseApplication.instance) ?: return
        sensorsDataAPI.track(page, props)
        if (flush) {
            sensorsDataAPI.flush()
        }
    }

    /**
     * create is the same as calling the constructor.
     */
    companion object Factory {
        fun create(page: String): EventTracker {
            return EventTracker(page)
        }
    }

}
