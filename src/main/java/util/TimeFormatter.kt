package util

import java.util.Locale

/** Formats a time span (the real-name form's retry countdown) as minutes and seconds. */
object TimeFormatter {
    fun format(millis: Long): String {
        val seconds = (millis + 999) / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
