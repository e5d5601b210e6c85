package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** [timestamp] (epoch milliseconds) in the device's time zone as [pattern] gives it, or null for a pattern that does not parse. */
    fun format(pattern: String, timestamp: Long): String? = try {
        SimpleDateFormat(pattern, Locale.US).format(Date(timestamp))
    } catch (e: IllegalArgumentException) {
        null
    }
}
