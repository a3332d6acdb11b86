/*
 * Holds small formatting helpers: a delayed coroutine launcher and number formatters. formatFloat
 * and formatInt delegate to NumberFormatter's defaults, which divide by 10,000 and keep at most
 * two decimals, but here the unit suffix is dropped.
 */
package app.util

import androidx.lifecycle.LifecycleCoroutineScope
import crypto.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The returned Job can be cancelled before the delay ends, and then func never runs.
 */
fun LifecycleCoroutineScope.launchDelayed(timeMillis: Long, func: () -> Unit): Job {
    return launch {
        delay(timeMillis)
        func()
    }
}

/**
 * The rate is divided by 10,000 first; for example 2500 becomes 0.25 before percentFormat formats
 * it.
 */
fun formatPercent(rate: Int): String = percentFormat.format(rate / 10000.0f)

fun formatFloat(float: Float): String {
    return NumberFormatter.formatDoubleWithSuffix(float.toDouble(), includeUnit = false)
}

/**
 * For example 25000 gives 2.50, and stripping the trailing zero makes it "2.5".
 */
fun formatInt(int: Int): String {
    return NumberFormatter.formatLongWithSuffix(int.toLong(), includeUnit = false)
}

private val percentFormat =
    DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        .apply { roundingMode = RoundingMode.HALF_DOWN }

private val integerFormat =
    DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        .apply { roundingMode = RoundingMode.DOWN }

private val incrementalFormat =
    DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        .apply { roundingMode = RoundingMode.HALF_DOWN }

val decimalFormat =
    DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        .apply { roundingMode = RoundingMode.HALF_DOWN }

val Float.formatFloat: String get() = formatFloat(this)

val Int.formatInt: String get() = formatInt(this)
