/*
 * Extends EditPrebookingViewModel, passing every constructor dependency straight to it except two
 * it keeps: eventBus and currentBookingLookup. Each overridden hook does nothing but hand one
 * analytics event to trackAsync with eventBus, and none of them calls super. The base class and
 * the top-level job functions decide when these hooks run. load is the one override with its own
 * flow: it refreshes the current booking through currentBookingLookup, and only when that job ends
 * does it run the base load and fetchPreBooking.
 */
package app.prebooking

import android.app.Application
import analytics.events.CancelRideConfirmSelectedEvent
import analytics.events.CancelRideDialogViewedEvent
import analytics.events2.CoverageDispatchErrorViewedBookingEvent
import analytics.events2.Prebook7DaysDialogViewedBookingEvent
import analytics.events.PrebookCancelSelectedEvent
import analytics.events.PrebookUpdateFailedEvent
import analytics.events.PrebookUpdateSucceededEvent
import analytics.events.PrebookUpdateViewedEvent
import androidx.lifecycle.viewModelScope
import app.analytics.ErrorState
import app.currentbooking.CurrentBookingLookup
import app.booking.address.AirportAddressChecker
import app.booking.cancel.CancelBookingUseCase
import app.booking.current.CurrentBookingHolder
import app.booking.current2.FetchCurrentInMemoryBookingUseCase
import app.booking.pickup.BookingRouteUseCase
import app.configuration.ConfigurationRepository
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase
import app.favourites.CurrencyAmountFormatter
import app.favourites.ResourceDateFormatter
import app.favourites.ShortTimeFormatter
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchCurrentBookingFareUseCase
import app.payment.usecase.UpdatePaymentMethodUseCase
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase
import app.updatebooking.UpdateBookingUseCaseImpl
import flightinfo2.SavePlacedBookingFlightInfoUseCase
import zenvavel.SavePlacedZenvaVelUseCase
import app.ui.common.trackAsync
import kotlinx.coroutines.launch

/**
 * Only eventBus and currentBookingLookup are stored as properties here; all the other arguments go
 * to the base constructor unchanged.
 */
internal class EditPrebookingConfirmationViewModel(
    application: Application,
    resourceDateFormatter: ResourceDateFormatter,
    cancelBookingUseCase: CancelBookingUseCase,
    updateBookingUseCase: UpdateBookingUseCaseImpl,
    fetchPlacedBookingRouteUseCase: BookingRouteUseCase,
    fetchFlightInfoUseCase: SavePlacedBookingFlightInfoUseCase,
    savePlacedZenvaVelUseCase: SavePlacedZenvaVelUseCase,
    fetchAddressesUseCase: FetchCurrentBookingAddressesUseCase,
    airportAddressChecker: AirportAddressChecker,
    configurationRepository: ConfigurationRepository,
    fetchCurrentBookingFareUseCase: FetchCurrentBookingFareUseCase,
    fetchCurrentInMemoryBookingUseCase: FetchCurrentInMemoryBookingUseCase,
    currentBookingHolder: CurrentBookingHolder,
    fareDisplayFormatter: FareDisplayFormatterImpl,
    shortTimeFormatter: ShortTimeFormatter,
    fareDeltaFormatter: CurrencyAmountFormatter,
    closeFunctionRef: () -> Unit,
    clearFunctionRef: () -> Unit,
    onCancelBookingHandler: () -> Unit,
    resourceProvider: (String) -> Unit,
    onPreAuthErrorDismissed: () -> Unit,
    mailToFunction: (String) -> Unit,
    currentBookingFunctionRef: suspend () -> Unit,
    bookingDetailFunctionRef: suspend () -> Unit,
    editExpenseBookingFunctionRef: suspend () -> Unit,
    private val eventBus: ErrorState,
    prebookingPaymentAuthorizationUseCase: PrebookingPaymentAuthorizationUseCase,
    updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    private val currentBookingLookup: CurrentBookingLookup
) : EditPrebookingViewModel(
    application,
    resourceDateFormatter,
    cancelBookingUseCase,
    updateBookingUseCase,
    fetchPlacedBookingRouteUseCase,
    fetchCurrentBookingFareUseCase,
    fetchCurrentInMemoryBookingUseCase,
    currentBookingHolder,
    fetchFlightInfoUseCase,
    savePlacedZenvaVelUseCase,
    fetchAddressesUseCase,
    airportAddressChecker,
    configurationRepository,
    fareDisplayFormatter,
    shortTimeFormatter,
    fareDeltaFormatter,
    closeFunctionRef,
    clearFunctionRef,
    onCancelBookingHandler,
    resourceProvider,
    onPreAuthErrorDismissed,
    mailToFunction,
    currentBookingFunctionRef,
    bookingDetailFunctionRef,
    editExpenseBookingFunctionRef,
    prebookingPaymentAuthorizationUseCase,
    updatePaymentMethodUseCase
) {
    // Replaces the base hook outright, so the only effect is that PrebookUpdateViewedEvent is
    // queued for tracking.
    override fun trackScreenView() {
        trackAsync(eventBus, PrebookUpdateViewedEvent)
    }

    // requestSave passes a reference to this method into both the booking-count and booking-date
    // validation dialog events, so the tracking happens through whoever holds that reference, not
    // when the result arrives.
    override fun onBookingValidationErrorDialogShown() {
        trackAsync(eventBus, Prebook7DaysDialogViewedBookingEvent)
    }

    // requestSave attaches a reference to this method to the dispatch-error dialog event, whether
    // that is the fixed NoCoverageDispatchError or the backend-message dialog.
    override fun trackNoCoverageErrorShown() {
        trackAsync(eventBus, CoverageDispatchErrorViewedBookingEvent)
    }

    override fun dismissDialogs() {
        trackAsync(eventBus, PrebookCancelSelectedEvent)
    }

    override fun showDatePicker() {
        trackAsync(eventBus, CancelRideDialogViewedEvent)
    }

    override fun hideKeyboard() {
        trackAsync(eventBus, CancelRideConfirmSelectedEvent)
    }

    // requestSave calls this once on every failing result except
    // BookingPaymentRequiresActionError, so each failed save sends PrebookUpdateFailedEvent
    // exactly once.
    override fun showError() {
        trackAsync(eventBus, PrebookUpdateFailedEvent)
    }

    // On BookingConfirmed, requestSave calls this before onCancelBooking; here it only records
    // success and performs no navigation itself.
    override fun navigateBack() {
        trackAsync(eventBus, PrebookUpdateSucceededEvent)
    }

    override fun load() {
        // The base load runs only after the current booking has been refreshed.
        viewModelScope.launch {
            // The completion handler is not a coroutine, so super.load and fetchPreBooking run
            // synchronously on whichever thread completes this job.
            currentBookingLookup.lookup(true)
        }.invokeOnCompletion {
            // Runs on completion whether the lookup finished, failed or was cancelled, so the base
            // load is never skipped; the booking is then read again, refreshed (the resume's read
            // came before the lookup, on the placed booking without its pricing).
            super.load()
            fetchPreBooking()
        }
    }
}
