/*
 * Turns a CalendarEvent into a calendar insert intent and starts it from the holder's context,
 * returning Outcome.Empty once started or an Outcome.Failure carrying the message when no app can
 * handle the intent.
 */
package app.navigation2

import activitytracking.ActivityContextHolder
import android.app.Application
import android.content.Intent
import android.provider.CalendarContract
import android.util.Log
import calendar.CalendarEvent
import app.core.canResolveIntent
import error.AppError
import app.booking.AppLogger
import app.booking.logTag
import app.result.Outcome
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar

class AddToCalendar(private val contextProvider: ActivityContextHolder) {
    fun addEventToCalendar(event: CalendarEvent): Outcome {
        // The holder must supply a context here; the !! throws otherwise.
        val context = contextProvider.getContextWrapper()!!
        val timeZone = Calendar.getInstance().timeZone
        val epoch = event.time
        // The start is rebuilt from event.time's fields in the device's default zone with seconds
        // and nanos zeroed, so 9:30:45 becomes 9:30:00 local.
        val start = if (epoch != null) {
            ZonedDateTime.of(
                epoch.year, epoch.monthValue, epoch.dayOfMonth, epoch.hour, epoch.minute, 0, 0,
                ZoneId.of(timeZone.id, ZoneId.SHORT_IDS)
            )
        } else {
            null
        }
        val calendarIntent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, start?.let { it.toEpochSecond() * 1000 })
            .putExtra("title", event.title)
            .putExtra("description", event.description)
            .putExtra("eventLocation", event.address?.description)
        return if (context.canResolveIntent(calendarIntent)) {
            // Starting an activity from an application context needs a new task.
            if (context is Application) {
                calendarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(calendarIntent)
            Outcome.Empty
        } else {
            val message = "Couldn't resolve the intent action: " + calendarIntent.action
            val user = logTag(this)
            val logger = AppLogger.instance
            if (logger != null) {
                logger.enrichContext()
                Log.w("RIDEAPP:" + user, message, null)
            }

            Outcome.Failure(AppError(message = message))
        }
    }
}
