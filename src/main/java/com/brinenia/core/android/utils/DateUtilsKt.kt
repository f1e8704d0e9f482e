/*
 * Formats a millisecond interval as hh:mm:ss, or as days plus hh:mm:ss beyond 100 hours; null or
 * zero gives "Never".
 */
package com.brinenia.core.android.utils

import java.util.concurrent.TimeUnit

public fun intervalInMilliSecToReadableTime(millis: Long?): String? =
    if (millis == null || millis == 0L) {
        "Never"
    } else {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)

        // Example: 90,061,000 ms is 25 h 1 m 1 s, printed "25:01:01"; 400 hours prints "16 days
        // and 16:00:00".
        if (hours > 100) {
            "%02d days and %02d:%02d:%02d".format(
                hours / 24,
                hours % 24,
                minutes - TimeUnit.HOURS.toMinutes(hours),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(minutes)
            )
        } else {
            "%02d:%02d:%02d".format(
                hours,
                minutes - TimeUnit.HOURS.toMinutes(hours),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                    TimeUnit.MINUTES.toSeconds(minutes)
            )
        }
    }
