/*
 * Formats dates with the date_formatter_pattern resource in the default locale. Unlike the
 * fallback formatter, an invalid pattern makes ofPattern throw to the caller.
 */
package app.favourites

import app.R
import android.app.Application
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class ResourceDateFormatter(private val context: Application) : DateFormatter {

    override fun format(date: ZonedDateTime): String {
        val formatPattern = context.resources.getText(R.string.date_formatter_pattern)
        return date.format(
            DateTimeFormatter.ofPattern(
                formatPattern.toString(),
                Locale.getDefault()
            )
        )
    }
}
