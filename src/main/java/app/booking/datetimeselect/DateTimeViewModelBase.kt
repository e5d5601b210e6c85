/*
 * Holds the date and time chosen on a booking screen and turns them into display text. onStart
 * loads the selection through fetchDate on the IO dispatcher and posts the formatted date and
 * time. When that job ends, onStop fires the time-picker close callback. The picker actions run in
 * viewModelScope and hand off to the top-level showDatePicker and showTimePicker, which read and
 * write selectedTime directly. updateTime saves a chosen time through the injected use case.
 */
package app.booking.datetimeselect

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bookingdate.SaveBookingDateUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.result.Outcome
import app.result.Result
import app.ui.common.BaseViewModel
import booking3.GetMaxBookingDateUseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class DateTimeViewModelBase(
    application: Application,
    internal val dateFormatter: FallbackDateFormatter,
    internal val timeFormatter: ShortTimeFormatter,
    internal val dateSetter: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime?>,
    internal val timeSetter: suspend (ZonedDateTime?) -> Result<ZonedDateTime?>,
    internal val settings: GetBookingDateUseCaseImpl,
    internal val analytics: GetMaxBookingDateUseCase,
    private val dateTimeUpdater: SaveBookingDateUseCase,
    private val onDatePickerClosed: () -> Unit,
    private val onTimePickerClosed: () -> Unit
) : BaseViewModel(application) {
    /**
     * Shared mutable selection that onStart and both picker functions replace; when it is null,
     * the date and time texts are posted as empty strings.
     */
    var selectedTime: ZonedDateTime? = null

    internal val dateText = MutableLiveData<String>()
    internal val timeText = MutableLiveData<String>()
    internal val errorVisible = MutableLiveData<Boolean>()

    abstract val timeLabel: MutableLiveData<String>
    abstract val dateLabel: MutableLiveData<String>

    override fun onStart() {
        // The job runs off the main thread, which is why results go out through postValue rather
        // than value.
        viewModelScope.launch(Dispatchers.IO) {
            // The booking's pickup time, or now plus 15 minutes for a booking without one (fetchDate).
            fetchDate(this@DateTimeViewModelBase)
            dateText.postValue(selectedTime?.let { dateFormatter.format(it) } ?: "")
            timeText.postValue(selectedTime?.let { timeFormatter.format(it) } ?: "")
        }.invokeOnCompletion {
            onStop()
        }
    }

    override fun onStop() {
        onTimePickerClosed()
    }

    /** The screen's moves: pick a time or a date, clear the time, book for the chosen time. */
    fun showTimePicker() { viewModelScope.launch { showTimePicker(this@DateTimeViewModelBase) } }
    fun showDatePicker() { viewModelScope.launch { showDatePicker(this@DateTimeViewModelBase) } }
    fun resetTime() = ResetTimeCallback(this)()
    fun onBookLaterConfirmed() = OnBookLaterConfirmedCallback(this)()

    /**
     * dateTime may be null, and it is passed to the save use case unchanged.
     */
    internal suspend fun updateTime(dateTime: ZonedDateTime?) {
        val result = dateTimeUpdater.save(dateTime)
        // Both close callbacks run only on Empty; Failure posts the generic error dialog and leaves
        // the pickers open.
        when (result) {
            is Outcome.Empty -> {
                onDatePickerClosed()
                onTimePickerClosed()
            }
            is Outcome.Failure -> messageEvents.postValue(Event(GenericDialogErrorEvent()))
        }
    }
}
