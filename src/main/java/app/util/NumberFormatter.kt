/*
 * Scales numbers down by a base unit, 10,000 by default, and renders them as plain decimal
 * strings. The suffix methods call formatDouble or formatLong and may append a unit string.
 * createSpannable colors a trailing '元' in text that has already been formatted.
 */
package app.util

import android.text.SpannableString
import app.system.SpanBuilder
import crypto.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatter {

    fun formatDoubleWithSuffix(
        value: Double,
        baseUnit: Int = 10_000, // 默认以万为基数
        scale: Int = 2,
        roundUp: Boolean = false,
        stripZeros: Boolean = true,
        includeUnit: Boolean = true
    ): String {
        val formatted = formatDouble(value, baseUnit, scale, roundUp, stripZeros)
        val suffix = if (includeUnit) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ""
        return "$formatted$suffix"
    }

    fun formatLongWithSuffix(
        value: Long,
        baseUnit: Int = 10_000,
        scale: Int = 2,
        roundUp: Boolean = false,
        stripZeros: Boolean = true,
        includeUnit: Boolean = true
    ): String {
        val formatted = formatLong(value, baseUnit, scale, roundUp, stripZeros)
        val suffix = if (includeUnit) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else ""
        return "$formatted$suffix"
    }

    fun formatDouble(
        value: Double,
        baseUnit: Int,
        scale: Int,
        roundUp: Boolean,
        stripZeros: Boolean
    ): String {
        // With FLOOR the result rounds toward negative infinity, so 123456 / 10000 at scale 2
        // gives 12.34, while HALF_UP gives 12.35. BigDecimal(Double) uses the exact binary value
        // of the double, not its shortest decimal form.
        val result = BigDecimal(value)
            .divide(
                BigDecimal(baseUnit),
                scale,
                if (roundUp) RoundingMode.HALF_UP else RoundingMode.FLOOR
            )
        // toPlainString avoids exponent notation after stripping zeros. For example 1000000 /
        // 10000 = 100.00 strips to 1E+2, which prints as "100".
        return if (stripZeros) result.stripTrailingZeros().toPlainString() else result.toPlainString()
    }

    fun formatLong(
        value: Long,
        baseUnit: Int,
        scale: Int,
        roundUp: Boolean,
        stripZeros: Boolean
    ): String {
        val result = BigDecimal(value)
            .divide(
                BigDecimal(baseUnit),
                scale,
                if (roundUp) RoundingMode.HALF_UP else RoundingMode.FLOOR
            )
        return if (stripZeros) result.stripTrailingZeros().toPlainString() else result.toPlainString()
    }

    fun createSpannable(text: String, keepColor: Int): SpannableString {
        // Empty text throws NoSuchElementException from last(). Only the final character receives
        // keepColor.
        return if (text.last() == '元') {
            SpanBuilder.from(text)
                .color(keepColor, text.length - 1, text.length)
                .build()
        } else {
            SpanBuilder.from(text).build()
        }
    }
}
