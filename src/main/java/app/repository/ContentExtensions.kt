package app.repository

import util.DateUtils

/** The message list's day grouping ([SortedMessageTimeline]). */
object ContentExtensions {
    /** The calendar day of [timestamp] in the device's time zone, the same key for every message of that day. */
    fun toDateKey(timestamp: Long): String = DateUtils.format("yyyyMMdd", timestamp).orEmpty()
}
