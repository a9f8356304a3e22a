package app.subscribe.ui2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a millisecond timestamp with the given pattern (the subscribe pages' dates). */
object TimeFormatter {
    /**
     * A new formatter each call, since SimpleDateFormat isn't thread-safe; uses the device locale
     * and zone.
     */
    @JvmStatic
    fun format(pattern: String, time: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
