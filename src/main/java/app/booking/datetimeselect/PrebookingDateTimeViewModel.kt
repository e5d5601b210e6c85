/*
 * Specialises the date-time base for a booking not yet placed. It saves through the not-placed
 * save use case and labels the pickers with resolved hint strings. It also logs a viewed analytics
 * event on each resume. Loading and picking come unchanged from the base.
 */
package app.booking.datetimeselect

import android.app.Application
import analytics.events2.PrebookDatetimeViewedBookingEvent
import androidx.lifecycle.MutableLiveData
import app.R
import app.bookingdate.SaveNotPlacedBookingDateUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.result.Result
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import java.time.ZonedDateTime
import ui.StringResolver
import app.ui.common.trackAsync
import booking3.GetMaxBookingDateUseCase

class PrebookingDateTimeViewModel(
    application: Application,
    dateFormatter: FallbackDateFormatter,
    timeFormatter: ShortTimeFormatter,
    dateSetter: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime?>,
    timeSetter: suspend (ZonedDateTime?) -> Result<ZonedDateTime?>,
    settings: GetBookingDateUseCaseImpl,
    analytics: GetMaxBookingDateUseCase,
    dateTimeUpdater: SaveNotPlacedBookingDateUseCase,
    private val dialogHelper: TrackAnalyticsEventUseCase,
    onDatePickerClosed: () -> Unit,
    onTimePickerClosed: () -> Unit
) : DateTimeViewModelBase(
    application,
    dateFormatter,
    timeFormatter,
    dateSetter,
    timeSetter,
    settings,
    analytics,
    dateTimeUpdater,
    onDatePickerClosed,
    onTimePickerClosed
) {
    private val dateHint = MutableLiveData<String>()
    private val timeHint = MutableLiveData<String>()

    /**
     * setValue must run on the main thread, so this view model has to be constructed there; the
     * hints are resolved once, here.
     */
    init {
        dateHint.value = StringResolver.resolve(this, id = R.string.cab_set_booking_date_hint)
        timeHint.value = StringResolver.resolve(this, id = R.string.common_time)
    }

    /**
     * This runs on every resume, so returning to the screen logs the event again.
     */
    override fun onResume() {
        trackAsync(dialogHelper, PrebookDatetimeViewedBookingEvent.event)
    }

    /**
     * The overrides hand out the hint LiveData objects themselves, which init has already filled
     * by the time these properties are initialised.
     */
    override val timeLabel: MutableLiveData<String> = timeHint
    override val dateLabel: MutableLiveData<String> = dateHint
}
