/*
 * Formats durations and timestamps for display.
 */
package com.dortazo.pro.audionotes.util

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtil {
    fun formatTime(totalSecs: Int): String {
        // For example, 3725 s gives 01:02:05, while 125 s has no hours and prints 02:05.
        val hours = totalSecs / 3600
        val minutes = totalSecs % 3600 / 60
        val seconds = totalSecs % 60

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    fun formatDate(timeInMilli: Long): String {
        val date = Date(timeInMilli)
        // Uses the default locale and time zone.
        val sdf = SimpleDateFormat("yyyy MMMM dd, HH:mm")
        return sdf.format(date)
    }
}
