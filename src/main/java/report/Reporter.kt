package report

import com.cyroro.wdqcz.application.App
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/** Sends the queued analytics events now. */
object Reporter {
    fun flush() {
        SensorsDataAPI.sharedInstance(App.context)?.flush()
    }
}
