/*
 * Delivery-order version of the shared date and time picker view model. It passes every dependency
 * unchanged to DateTimeViewModelBase and fills two string holders with the delivery prebook title
 * and body when it is built. The base's date and time labels then expose those two holders. Each
 * resume records an analytics event for the delivery form.
 */
package app.deliveryorder

import app.R
import analytics.events2.PrebookDatetimeViewedDeliveryFormEvent
import android.app.Application
import androidx.lifecycle.P_2
import app.booking.datetimeselect.DateTimeViewModelBase
import app.bookingdate.SaveNotPlacedBookingDateUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.favourites.FallbackDateFormatter
import app.favourites.ShortTimeFormatter
import app.resources.resolveString as getStringResource
import app.ui.common.trackAsync
import booking3.GetMaxBookingDateUseCase
import app.result.Result
import domain.usecase.analytics.Analytics
import java.time.ZonedDateTime

/**
 * Only tracker is kept as a property here, for onResume; all the other arguments go to the base
 * constructor in the same order.
 */
class DeliveryDateTimeViewModel(
    application: Application,
    fallbackDateFormatter: FallbackDateFormatter,
    shortTimeFormatter: ShortTimeFormatter,
    rangeDispatcher: suspend (ZonedDateTime?, ZonedDateTime?) -> Result<ZonedDateTime?>,
    timeDispatcher: suspend (ZonedDateTime?) -> Result<ZonedDateTime?>,
    getBookingDateUseCase: GetBookingDateUseCaseImpl,
    getMaxBookingDateUseCase: GetMaxBookingDateUseCase,
    saveNotPlacedBookingDateUseCase: SaveNotPlacedBookingDateUseCase,
    private val tracker: Analytics,
    syncManager: () -> Unit,
    viewModelFunctionReference: () -> Unit
) : DateTimeViewModelBase(
    application,
    fallbackDateFormatter,
    shortTimeFormatter,
    rangeDispatcher,
    timeDispatcher,
    getBookingDateUseCase,
    getMaxBookingDateUseCase,
    saveNotPlacedBookingDateUseCase,
    syncManager,
    viewModelFunctionReference,
) {

    /**
     * Despite its name, the base's date label shows this title.
     */
    val title = P_2<String>()
    val subtitle = P_2<String>()

    init {

        // The texts are fixed resource strings set once, so both labels stay the same whatever
        // date or time is chosen.
        title.value = getStringResource(R.string.prebook_delivery_order_title)
        subtitle.value = getStringResource(R.string.prebook_delivery_order_body)
    }

    /**
     * Both overrides return the same instances on every read, so a value set on title or subtitle
     * shows through the labels.
     */
    override val dateLabel: P_2<String>
        get() = title

    override val timeLabel: P_2<String>
        get() = subtitle

    override fun onResume() {
        // This runs on every resume, not once per view model, so returning to the screen records
        // the event again.
        trackAsync(tracker, PrebookDatetimeViewedDeliveryFormEvent)
    }
}
