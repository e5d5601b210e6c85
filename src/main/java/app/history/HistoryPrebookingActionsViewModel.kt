/*
 * Configures the shared request view model for a booking from history. It passes all dependencies
 * except the navigator to BaseRequestViewModel, with null at two fixed positions. The navigator is
 * typed as ErrorState. The three navigation overrides replace their base behaviour: two only
 * record an analytics event, and one does nothing at all.
 */
package app.history

import analytics.events.CaltaRixSubmitSelectedEvent
import analytics.events.CaltaRixViewedEvent
import analytics.ErrorState
import app.configuration.ConfigurationRepository
import app.screens.caltarix.BaseRequestViewModel
import usecase.getbookingflightinfo.GetBookingFlightInfoUseCaseImpl
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.ui.common.trackAsync
import app.validation.ValueValidator
import app.favourites.ShortTimeFormatter
import flightinfo2.FlightInfoValidator
import flightinfo2.SavePlacedBookingFlightInfoUseCase
import android.app.Application
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction2

class HistoryPrebookingActionsViewModel(
    application: Application,
    shortTimeFormatter: ShortTimeFormatter,
    valueValidator: ValueValidator,
    getBookingDateUseCase: GetBookingDateUseCaseImpl,
    getBookingFlightInfoUseCase: GetBookingFlightInfoUseCaseImpl,
    savePlacedBookingFlightInfoUseCase: SavePlacedBookingFlightInfoUseCase,
    timeFetchSecondHandler: KFunction2<*, *, *>,
    switchableLoadFunctionRef: KFunction0<*>,
    clearOrResetHandler: KFunction0<*>,
    val navigator: ErrorState,
    flightInfoValidator: FlightInfoValidator,
    configurationRepository: ConfigurationRepository
) : BaseRequestViewModel(
    application,
    shortTimeFormatter,
    getBookingFlightInfoUseCase,
    getBookingDateUseCase,
    savePlacedBookingFlightInfoUseCase,
    flightInfoValidator,
    null,
    configurationRepository,
    timeFetchSecondHandler,
    null,
    switchableLoadFunctionRef,
    clearOrResetHandler
) {
    /**
     * Only records the viewed event; no navigation happens in this override.
     */
    override fun navigateNext() {
        trackAsync(navigator, CaltaRixViewedEvent)
    }

    /**
     * Only records the submit-selected event; no back navigation happens in this override.
     */
    override fun navigateBack() {
        trackAsync(navigator, CaltaRixSubmitSelectedEvent)
    }

    /**
     * The body is empty, so a call here neither tracks an event nor navigates.
     */
    override fun navigateHome() {

    }
}
