package com.base.subscribe.utils

import java.util.Locale

/** Countdown text of the product lists: hours:minutes:seconds left. */
object CountDownTimeUtils {
    @JvmStatic
    fun getCountDownTimeStr(millis: Long): String {
        // Negatives show 00:00:00. 3725000 ms gives 01:02:05. Hours can go past 24.
        val s = (millis.coerceAtLeast(0L) / 1000)
        return String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
    }
}
