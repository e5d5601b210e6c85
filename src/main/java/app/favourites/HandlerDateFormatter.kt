/*
 * Formats dates with the am_pm_time resource pattern in the default locale. It also provides a
 * Handler bound to the main looper, so work posted to it runs on the main thread.
 */
package app.favourites

import app.R
import android.app.Application
import android.os.Handler
import android.os.Looper
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class HandlerDateFormatter(private val context: Application) : DateFormatter {

    override fun format(date: ZonedDateTime): String {
        val formatPattern = context.resources.getText(R.string.am_pm_time)
        return date.format(
            DateTimeFormatter.ofPattern(
                formatPattern.toString(),
                Locale.getDefault()
            )
        )
    }
}

class MainLooperHandler {

    val handler: Handler = Handler(Looper.getMainLooper())
}
