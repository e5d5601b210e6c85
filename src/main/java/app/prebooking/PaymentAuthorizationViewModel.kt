/*
 * Date/time selection view model that hands every dependency except the tracker to
 * DateTimeViewModelBase, adding only two labels and resume tracking. The labels are LiveData
 * filled once from string resources at construction. dateLabel and timeLabel expose them to the
 * base class, and each resume queues one analytics event.
 */
package app.prebooking

import app.ui.common.trackAsync
import analytics.events2.PrebookDatetimeViewedBookingEvent
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booking.datetimeselect.DateTimeViewModelBase
import app.R
import app.bookingdate.SavePlacedBookingDateUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.resources.resolveString as getString
import app.result.Result
import booking3.GetMaxBookingDateUseCase
import domain.usecase.analytics.Analytics
import java.time.ZonedDateTime
import javax.inject.Inject

class PaymentAuthorizationViewModel @Inject constructor(
    application: Application,
    fallbackDateFormatter: FallbackDateFormatter,
    shortTimeFormatter: ShortTimeFormatter,
    preBookingDateTimeTier1SetBookingDateResultConsumer: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime?>,
    preBookingDateTimeTier2SetBookingTimeResultConsumer: suspend (ZonedDateTime?) -> Result<ZonedDateTime?>,
    bookingDateUseCase: GetBookingDateUseCaseImpl,
    bookingFlightInfoUseCase: GetMaxBookingDateUseCase,
    prebookingDateTimeNavigationResultConsumer: SavePlacedBookingDateUseCase,
    private val tracker: Analytics,
    backActionHandler: () -> Unit,
    restartActionHandler: () -> Unit
) : DateTimeViewModelBase(
    application,
    fallbackDateFormatter,
    shortTimeFormatter,
    preBookingDateTimeTier1SetBookingDateResultConsumer,
    preBookingDateTimeTier2SetBookingTimeResultConsumer,
    bookingDateUseCase,
    bookingFlightInfoUseCase,
    prebookingDateTimeNavigationResultConsumer,
    backActionHandler,
    restartActionHandler
) {

    private val title: MutableLiveData<String> = MutableLiveData<String>()
    private val subtitle: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * setValue is used rather than postValue, so the labels hold their text as soon as
     * construction ends; LiveData requires this to run on the main thread.
     */
    init {
        title.value = getString(R.string.str_658fbed621)
        subtitle.value = getString(R.string.str_563baff05f)
    }

    /**
     * Replaces the base onResume without calling it; the only work here is queuing the viewed
     * event through trackAsync.
     */
    override fun onResume() {
        trackAsync(tracker, PrebookDatetimeViewedBookingEvent)
    }

    /**
     * dateLabel is backed by subtitle, which holds the second string set in init, while timeLabel
     * below is backed by title.
     */
    override val dateLabel: MutableLiveData<String>
        get() = subtitle

    override val timeLabel: MutableLiveData<String>
        get() = title
}
