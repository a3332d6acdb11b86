package com.mivono.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtils {
    /** [time] (ms since 1970) in [pattern]; null without a time or with a pattern that can't format. */
    @JvmStatic
    fun formatTime(time: Long?, pattern: String): String? {
        time ?: return null
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
