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
import app.ui.common.trackAsync
import kotlinx.coroutines.launch

/**
 * Confirmation screen for editing a prebooking; each hook override only sends an analytics event.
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
    closeFunctionRef: SwitchableCloseFunctionRef,
    clearFunctionRef: ClearFunctionRef,
    onCancelBookingHandler: SwitchableSyncFunctionRef,
    resourceProvider: ResourceProvider,
    onPreAuthErrorDismissed: OnPreAuthErrorDismissedReference,
    mailToFunction: StringActionFunctionRef,
    currentBookingFunctionRef: BalanceLookupFunctionRef,
    bookingDetailFunctionRef: BookingDetailFunctionRef,
    editExpenseBookingFunctionRef: ExpenseLookupFunctionRef,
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
    override fun trackScreenView() {
        trackAsync(this, eventBus, PrebookUpdateViewedEvent)
    }

    // Count and date validation dialogs both report this same event.
    override fun onBookingValidationErrorDialogShown() {
        trackAsync(this, eventBus, Prebook7DaysDialogViewedBookingEvent)
    }

    override fun trackNoCoverageErrorShown() {
        trackAsync(this, eventBus, CoverageDispatchErrorViewedBookingEvent)
    }

    // Dismissing dialogs is tracked as the user cancelling the prebook edit.
    override fun dismissDialogs() {
        trackAsync(this, eventBus, PrebookCancelSelectedEvent)
    }

    // This hook reports the cancel ride dialog being viewed.
    override fun showDatePicker() {
        trackAsync(this, eventBus, CancelRideDialogViewedEvent)
    }

    // This hook reports the cancel ride confirm selection.
    override fun hideKeyboard() {
        trackAsync(this, eventBus, CancelRideConfirmSelectedEvent)
    }

    // Called from every failed save branch, so each failure is tracked once.
    override fun showError() {
        trackAsync(this, eventBus, PrebookUpdateFailedEvent)
    }

    // Called only on a confirmed save, so it marks update success.
    override fun navigateBack() {
        trackAsync(this, eventBus, PrebookUpdateSucceededEvent)
    }

    override fun load() {
        // The base load runs only after the current booking has been refreshed.
        viewModelScope.launch {
            // Passes true to the lookup before the base load.
            currentBookingLookup(true)
        }.invokeOnCompletion {
            // Runs on completion whether the lookup finished, failed or was cancelled, so the base
            // load is never skipped.
            super.load()
        }
    }
}
