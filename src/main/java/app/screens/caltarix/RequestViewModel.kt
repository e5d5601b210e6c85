/*
 * Concrete form view model that wires its dependencies into BaseRequestViewModel and fills the
 * three navigation hooks with analytics events. Each hook hands one event to trackAsync together
 * with navigator, so resuming, submitting and dismissing each record exactly one event.
 */
package app.screens.caltarix

import analytics.events2.FlightTrackerSkipSelectedEvent
import analytics.events2.FlightTrackerSubmitSelectedEvent
import analytics.events2.FlightTrackerViewedEvent
import android.app.Application
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.configuration.ConfigurationRepository
import app.favourites.ShortTimeFormatter
import app.caltarix.CurrentCaltaRixSeenSaver
import app.ui.common.trackAsync
import app.validation.ValueValidator
import flightinfo2.FlightInfoValidator
import flightinfo2.SaveNotPlacedBookingFlightInfoUseCase
import analytics.ErrorState
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction2
import usecase.getbookingflightinfo.GetBookingFlightInfoUseCaseImpl

/**
 * Arguments reach the base by position, not by name: flightInfoValidator fills the fareValidator
 * slot, fareValidator the analytics slot, analytics the requestDismiss slot, and requestMessage
 * the slot stored as closeCallback, which onStop invokes.
 */
class RequestViewModel(
    application: Application,
    store: ShortTimeFormatter,
    icons: ValueValidator,
    tracker: GetBookingFlightInfoUseCaseImpl,
    settings: GetBookingDateUseCaseImpl,
    formatter: SaveNotPlacedBookingFlightInfoUseCase,
    fareValidator: CurrentCaltaRixSeenSaver,
    analytics: KFunction2<*, *, *>,
    requestDismiss: () -> Unit,
    requestConfirm: KFunction0<*>,
    requestMessage: KFunction0<*>,
    val navigator: ErrorState,
    flightInfoValidator: FlightInfoValidator,
    configurationRepository: ConfigurationRepository
) : BaseRequestViewModel(
    application,
    store,
    tracker,
    settings,
    formatter,
    flightInfoValidator,
    fareValidator,
    configurationRepository,
    analytics,
    requestDismiss,
    requestConfirm,
    requestMessage
) {
    /**
     * Fires from the base onResume, so each return to the screen records another viewed event.
     */
    override fun navigateNext() {
        trackAsync(navigator, FlightTrackerViewedEvent)
    }

    override fun navigateBack() {
        trackAsync(navigator, FlightTrackerSubmitSelectedEvent)
    }

    override fun navigateHome() {
        trackAsync(navigator, FlightTrackerSkipSelectedEvent)
    }
}
