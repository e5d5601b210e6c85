/*
 * Specialises the shared vehicle list view model for changing a prebooking's vehicle type. Most
 * dependencies go straight to VehicleListViewModel, while the analytics instance and the
 * fleet-by-id fetch are also kept here for local use. Three lifecycle hooks each record one
 * analytics event. load runs on a background coroutine. It needs a currently selected offer and
 * fetches the fleet by id. It then replaces the offer list with that fleet's offers, reselects the
 * earlier offer and rebuilds the items. On a failed fetch it posts a generic error dialog and
 * stops.
 */
package app.history

import domain.usecase.analytics.Analytics
import analytics.events.VehicleTypeSelectedEvent
import analytics.events.VehicleTypeSelectorOpenedEvent
import analytics.events.VehicleTypeUpdatedEvent
import app.core.Event
import app.fare.usecase.FetchFareForOfferUseCase
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl
import app.domain.getcoupon.GetBookingCouponUseCase
import app.bookingdate2.GetBookingDateUseCaseImpl
import zenvavel.SavePlacedZenvaVelUseCase
import app.fare.format.FareDisplayFormatterImpl
import app.favourites.SuffixFormatter
import app.favourites.CurrencyTextFormatter
import app.configuration.ConfigurationRepository
import app.booking.domain.Offer2
import app.dialog.events.GenericDialogErrorEvent
import app.result.Result
import app.ui.common.trackAsync
import app.offer2.VehicleListViewModel
import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryEditPrebookingVehicleListViewModel(
    application: Application,
    private val navigator: Analytics,
    private val fetchCurrentSelectedFleetByIdUseCase: FetchCurrentSelectedFleetByIdUseCase,
    fetchCurrentFleetsUseCase: FetchCurrentFleetsUseCaseImpl,
    fetchCurrentOfferUseCase: FetchCurrentOfferUseCaseImpl,
    fetchFareForOfferUseCase: FetchFareForOfferUseCase,
    getBookingCouponUseCase: GetBookingCouponUseCase,
    getBookingDateUseCase: GetBookingDateUseCaseImpl,
    savePlacedZenvaVelUseCase: SavePlacedZenvaVelUseCase,
    fareDisplayFormatter: FareDisplayFormatterImpl,
    suffixFormatter: SuffixFormatter,
    currencyTextFormatter: CurrencyTextFormatter,
    configurationRepository: ConfigurationRepository,
    switchableTaskCallback: (Offer2) -> Any?,
    serviceResetHandler: () -> Any?
) : VehicleListViewModel(
    application,
    fetchCurrentFleetsUseCase,
    fetchCurrentSelectedFleetByIdUseCase,
    fetchCurrentOfferUseCase,
    fetchFareForOfferUseCase,
    getBookingCouponUseCase,
    getBookingDateUseCase,
    savePlacedZenvaVelUseCase,
    fareDisplayFormatter,
    suffixFormatter,
    currencyTextFormatter,
    configurationRepository,
    switchableTaskCallback,
    serviceResetHandler
) {

    /**
     * Records that the vehicle type selector was opened; nothing else happens in this override.
     */
    override fun onScreenStarted() {
        trackAsync(navigator, VehicleTypeSelectorOpenedEvent)
    }

    /**
     * Records the vehicle type updated event when confirmation starts.
     */
    override fun onConfirmStarting() {
        trackAsync(navigator, VehicleTypeUpdatedEvent)
    }

    /**
     * Records the vehicle type selected event whenever the offer is about to change.
     */
    override fun onOfferChanging() {
        trackAsync(navigator, VehicleTypeSelectedEvent)
    }

    /**
     * Loads the offers of the given fleet.
     */
    override fun load(fleetId: String) {
        // Screen state 2 is set synchronously, before the coroutine starts, so it is in place
        // before any loading result can arrive.
        setScreenState(2)
        // Runs on Dispatchers.IO inside viewModelScope, so the work is cancelled when the view
        // model is cleared, and the error path uses postValue because it runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Stop if no offer is currently selected
            val pickupOffer = loadSelectedOffer() ?: return@launch

            // The fleet is fetched only after a selected offer was found, so a missing offer skips
            // the network call entirely.
            when (val fleetResult = fetchCurrentSelectedFleetByIdUseCase.fetchFleet(fleetId)) {
                is Result.SuccessResult -> {
                    // Clearing first makes the list hold only this fleet's offers; without it,
                    // offers from an earlier load would remain alongside the new ones.
                    offers.clear()
                    offers.addAll(fleetResult.data.offers)
                    // The earlier offer is reselected after the list has been replaced, and only
                    // then are the items rebuilt, so the rebuild sees both the new list and the
                    // selection.
                    selectOffer(pickupOffer)
                    updateOfferItems()
                }
                is Result.ErrorResult -> {
                    // The error event is posted before onStop is called, so the dialog is queued
                    // even though the screen then stops.
                    messageEvents.postValue(Event(GenericDialogErrorEvent()))
                    onStop()
                }
            }
        }
    }


}
