package app.booking.datetimeselect

import android.app.Application
import analytics.events2.PrebookDatetimeViewedBookingEvent
import androidx.lifecycle.MutableLiveData
import app.bindings.SwitchableLaunchAction
import app.booking.callbacks.RefreshHandler
import app.booking.callbacks.TimeRangeHandler
import app.booking.callbacks.TimedFetchHandler
import app.bookingdate.SaveNotPlacedBookingDateUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.error.ErrorState
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import ui.StringResolver
import app.ui.common.trackAsync
import booking3.GetMaxBookingDateUseCase

internal class PrebookingDateTimeViewModel(
    application: Application,
    dateFormatter: FallbackDateFormatter,
    timeFormatter: ShortTimeFormatter,
    dateSetter: TimeRangeHandler,
    timeSetter: TimedFetchHandler,
    settings: GetBookingDateUseCaseImpl,
    analytics: GetMaxBookingDateUseCase,
    dateTimeUpdater: SaveNotPlacedBookingDateUseCase,
    private val dialogHelper: ErrorState,
    onDatePickerClosed: SwitchableLaunchAction,
    onTimePickerClosed: RefreshHandler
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
    /**
     * The hints are set in init, before the overrides below hand them out, so observers get text
     * at once.
     */
    private val dateHint = MutableLiveData<String>()
    private val timeHint = MutableLiveData<String>()

    init {
        // The value is assigned directly, so the view model must be created on the main thread.
        dateHint.value = StringResolver.resolve(this, id = R.string.cab_set_booking_date_hint)
        timeHint.value = StringResolver.resolve(this, id = R.string.common_time)
    }

    /**
     * Tracking goes through trackAsync with dialogHelper, so every resume logs a viewed event
     * without blocking the main thread.
     */
    override fun onResume() {
        trackAsync(this, dialogHelper, PrebookDatetimeViewedBookingEvent.event)
    }

    /**
     * The labels point at the same hint objects, so a later hint change is seen through the label.
     */
    override val timeLabel: MutableLiveData<String> = timeHint
    override val dateLabel: MutableLiveData<String> = dateHint
}
