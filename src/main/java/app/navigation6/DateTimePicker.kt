/*
 * Turns Android's callback-based date and time dialogs into suspend calls that resume with a
 * Result. Each method takes the current activity from the holder, shows a dialog seeded from the
 * given time or the current time, and resumes with the edited time when a value is picked or with
 * an error when the dialog is cancelled. If there is no activity, it resumes with an error at once
 * and shows nothing.
 */
package app.navigation6

import com.belronex.passengerapp.R
import activitytracking.ActivityContextHolder
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.format.DateFormat
import app.result.Result
import error.AppError
import java.time.ZonedDateTime
import java.time.temporal.ChronoField
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Class wrapping Android time and date pickers into suspend functions
 * */
class DateTimePicker(
    private val activityProvider: ActivityContextHolder
) {
    suspend fun pickDate(time: ZonedDateTime?, maxTime: ZonedDateTime?): Result<ZonedDateTime> {
        return suspendCoroutine { continuation ->
            val activity = activityProvider.getCurrentActivity()
            if (activity == null) {
                continuation.resume(Result.ErrorResult(AppError("Context missing")))
                return@suspendCoroutine
            }

            val displayedTime = time ?: ZonedDateTime.now()
            // The dialog counts months from zero, so it is given monthValue - 1 here and the
            // callback adds 1 back. Picking March gives month 2, which is stored as MONTH_OF_YEAR
            // 3. The time of day and the zone stay those of displayedTime.
            DatePickerDialog(
                activity,
                R.style.StyledDatePickerDialog,
                { _, year, month, day ->
                    val newTime = displayedTime
                        .with(ChronoField.YEAR, year.toLong())
                        .with(ChronoField.MONTH_OF_YEAR, (month + 1).toLong())
                        .with(ChronoField.DAY_OF_MONTH, day.toLong())
                    continuation.resume(Result.SuccessResult(newTime))
                },
                displayedTime.year,
                displayedTime.monthValue - 1,
                displayedTime.dayOfMonth
            ).apply {
                // Days before the moment the dialog opens cannot be picked. An upper bound is set
                // only when maxTime is given.
                datePicker.minDate = ZonedDateTime.now().toInstant().toEpochMilli()
                maxTime?.let {
                    datePicker.maxDate = maxTime.toInstant().toEpochMilli()
                }
                setOnCancelListener {
                    continuation.resume(Result.ErrorResult(AppError("Date Picker cancelled")))
                }
                show()
            }
        }
    }

    suspend fun pickTime(time: ZonedDateTime?): Result<ZonedDateTime> {
        return suspendCoroutine { continuation ->
            val activity = activityProvider.getCurrentActivity()
            if (activity == null) {
                continuation.resume(Result.ErrorResult(AppError("Context missing")))
                return@suspendCoroutine
            }

            val displayedTime = time ?: ZonedDateTime.now()
            // The clock follows the device's 12- or 24-hour setting.
            TimePickerDialog(
                activity,
                R.style.StyledDatePickerDialog,
                { _, hour, minute ->
                    val newTime = displayedTime
                        .with(ChronoField.HOUR_OF_DAY, hour.toLong())
                        .with(ChronoField.MINUTE_OF_HOUR, minute.toLong())
                    // Only the hour and minute change, while the date, seconds and zone stay as
                    // they were. So 10:15:30 picked as 14:05 becomes 14:05:30.
                    continuation.resume(Result.SuccessResult(newTime))
                },
                displayedTime.hour,
                displayedTime.minute,
                DateFormat.is24HourFormat(activity)
            ).apply {
                setOnCancelListener {
                    continuation.resume(Result.ErrorResult(AppError("Time Picker cancelled")))
                }
                show()
            }
        }
    }
}
