/*
 * Builds and sends analytics events. Each public method creates one EventTracker under an event
 * name from StringDecoder.decode, fills it with keyed values inside apply, and then calls
 * sendAsync on that same tracker. Event names and keys are decoded again on every call, and the
 * object keeps no state of its own. Only initAndTrack starts SensorsDataAPI, using a server URL
 * chosen by FeatureFlags.isSecondaryContains, before it builds its event.
 */
package analytics

import app.features.FeatureFlags
import com.cyroro.wdqcz.application.App
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import crypto.StringDecoder

object AnalyticsTracker {

    /**
     * The three Long values go under three separately decoded keys in argument order. apply
     * returns the tracker itself, so sendAsync runs only after all three puts.
     */
    fun trackThreeLongs(l0: Long, l1: Long, l2: Long) {
        EventTracker.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).apply {
            putLong(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                l0
            )
            putLong(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), l1
            )
            putLong(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), l2
            )
        }.sendAsync()
    }

    /**
     * The three strings are stored as given under separate keys, with no trimming or null
     * handling, since the parameters are non-null.
     */
    fun trackThreeStrings(s0: String, s1: String, s2: String) {
        EventTracker.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).apply {
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), s0
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), s1
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                s2
            )
        }.sendAsync()
    }

    fun trackOneString(s0: String) {
        EventTracker.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).apply {
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), s0
            )
        }.sendAsync()
    }

    /**
     * The two strings go into the event in argument order, s0 first and then s1.
     */
    fun trackStringPair(s0: String, s1: String) {
        EventTracker.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).apply {
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), s0
            )
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), s1
            )
        }.sendAsync()
    }

    fun trackBoolean(b0: Boolean) {
        EventTracker.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).apply {
            // The Boolean is passed to putObject unchanged, with no conversion to a string or
            // number.
            putObject(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), b0
            )
            // Both the key and the value of this second field are decoded constants, so it carries
            // no caller data.
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }.sendAsync()
    }

    fun trackTwoStrings(p0: String, p1: String) {
        EventTracker.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).apply {
            // The same var is reassigned before each put. Each putString receives the key value
            // current at that moment, so reassigning does not change the field already stored.
            var key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            putString(key, p0)
            key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            putString(key, p1)
        }.sendAsync()
    }

    /**
     * The event gets five fields: two fixed decoded strings first, then p0 and p1 as ints and p2
     * as a string, each under its own key.
     */
    fun trackIntsAndString(p0: Int, p1: Int, p2: String) {
        EventTracker.create(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ).apply {
            var key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            putString(
                key, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            putString(
                key,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            putInt(key, p0)
            key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            putInt(key, p1)
            key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            putString(key, p2)
        }.sendAsync()
    }

    /**
     * The SDK start runs before the event is built, so every call repeats startWithConfigOptions
     * before sending.
     */
    fun initAndTrack(p0: String) {
        // A true result from isSecondaryContains selects the first decoded URL, and false selects
        // the second.
        val serverUrl = if (FeatureFlags.isSecondaryContains())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val config = SAConfigOptions(serverUrl)
        config.enableLog(false)
        // The SDK is started with App.context rather than a caller-supplied context.
        SensorsDataAPI.startWithConfigOptions(App.context, config)
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        EventTracker.create(key).apply {
            putString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), p0
            )
        }.sendAsync()
    }

}
