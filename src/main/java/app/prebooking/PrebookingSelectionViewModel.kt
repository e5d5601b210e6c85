/*
 * Flight-info request view model that forwards its dependencies to BaseRequestViewModel and
 * overrides the three navigation hooks. The back and next hooks only queue analytics events
 * through paymentFlow, and the home hook does nothing, so none of them navigates from within this
 * class.
 */
package app.prebooking

import app.ui.common.trackAsync
import analytics.events2.FlightTrackerSubmitSelectedEvent
import analytics.events2.FlightTrackerViewedEvent
import android.app.Application
import app.favourites.ShortTimeFormatter
import app.screens.caltarix.BaseRequestViewModel
import analytics.ErrorState
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.configuration.ConfigurationRepository
import flightinfo2.FlightInfoValidator
import flightinfo2.SavePlacedBookingFlightInfoUseCase
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction2
import usecase.getbookingflightinfo.GetBookingFlightInfoUseCaseImpl
import javax.inject.Inject

/**
 * Super arguments are positional: the two nulls fill the seventh and tenth parameters, and
 * getPaymentMethodListUseCase goes after configurationRepository rather than in its constructor
 * position.
 */
class PrebookingSelectionViewModel @Inject constructor(
    application: Application,
    shortTimeFormatter: ShortTimeFormatter,
    activeBookingFlightInfoUseCase: GetBookingFlightInfoUseCaseImpl,
    getBookingDateUseCase: GetBookingDateUseCaseImpl,
    prebookingFlightInfoNavigationResultConsumer: SavePlacedBookingFlightInfoUseCase,
    getPaymentMethodListUseCase: KFunction2<*, *, *>,
    simpleCabbiEnvStringRef: KFunction0<*>,
    switchableBooleanFunctionRef: KFunction0<*>,
    private val paymentFlow: ErrorState,
    preBookingFlightInfoTier1SetFlightInfoResultUseCase: FlightInfoValidator,
    configurationRepository: ConfigurationRepository,
) : BaseRequestViewModel(
    application,
    shortTimeFormatter,
    activeBookingFlightInfoUseCase,
    getBookingDateUseCase,
    prebookingFlightInfoNavigationResultConsumer,
    preBookingFlightInfoTier1SetFlightInfoResultUseCase,
    null,
    configurationRepository,
    getPaymentMethodListUseCase,
    null,
    simpleCabbiEnvStringRef,
    switchableBooleanFunctionRef,
) {

    /**
     * Back records the viewed event and next records the submit event, both asynchronously.
     */
    override fun navigateBack() {
        trackAsync(
            paymentFlow,
            FlightTrackerViewedEvent
        )
    }

    override fun navigateNext() {
        trackAsync(
            paymentFlow,
            FlightTrackerSubmitSelectedEvent
        )
    }

    /**
     * Left empty, so a home request has no effect from this class.
     */
    override fun navigateHome() {}
}
