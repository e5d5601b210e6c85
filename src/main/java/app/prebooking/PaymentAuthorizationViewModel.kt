package app.prebooking

import app.ui.common.trackAsync
import analytics.events2.PrebookDatetimeViewedBookingEvent
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.booking.datetimeselect.DateTimeViewModelBase
import domain.usecase.analytics.Analytics
import javax.inject.Inject

/**
 * Date/time screen for the payment authorization step; the base class holds the shared date and
 * time selection behaviour.
 */
internal class PaymentAuthorizationViewModel @Inject constructor(
    application: Application,
    fallbackDateFormatter: FallbackDateFormatter,
    shortTimeFormatter: ShortTimeFormatter,
    preBookingDateTimeTier1SetBookingDateResultConsumer: RangeDispatcherW,
    preBookingDateTimeTier2SetBookingTimeResultConsumer: TimeDispatcherX,
    bookingDateUseCase: GetBookingDateUseCaseImpl,
    bookingFlightInfoUseCase: GetMaxBookingDateUseCase,
    prebookingDateTimeNavigationResultConsumer: SavePlacedBookingDateUseCase,
    private val analytics: Analytics,
    backActionHandler: PickupMarkerClickedReference,
    restartActionHandler: CancellationReasonAction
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
     * Both labels are set once at construction from string resources and never change afterwards.
     */
    init {
        title.value = getString(R.string.str_658fbed621)
        subtitle.value = getString(R.string.str_563baff05f)
    }

    /**
     * Each resume, not only the first display, records the prebook date-time viewed event.
     */
    override fun onResume() {
        trackAsync(analytics, PrebookDatetimeViewedBookingEvent)
    }

    /**
     * The date label is fed from subtitle and the time label from title, the reverse of what the
     * names suggest; keep this pairing when changing the strings.
     */
    override fun getDateLabel(): LiveData<String> = subtitle

    override fun getTimeLabel(): LiveData<String> = title
}
