package dates

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import java.util.Date

/**
 * Reads a server date (ISO 8601). A date with an offset gives that instant; one without is read
 * in UTC. Null, blank or unreadable text gives null.
 */
fun parseDate(value: String?): Date? = value.toDateInZone(null)

/** As [parseDate], reading a date without an offset in the given zone (UTC when null). */
fun String?.toDateInZone(zoneId: String?): Date? {
    val text = this?.takeIf { it.isNotBlank() } ?: return null
    return try {
        Date.from(OffsetDateTime.parse(text).toInstant())
    } catch (e: DateTimeParseException) {
        try {
            val zone = zoneId?.let { ZoneId.of(it) } ?: ZoneOffset.UTC
            Date.from(LocalDateTime.parse(text).atZone(zone).toInstant())
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
