/*
 * Vehicle list view model that adds analytics on top of VehicleListViewModel. Every constructor
 * dependency except navigator is passed straight to the superclass. Each of the three overridden
 * hooks only hands one event object to trackAsync together with navigator, so all other list
 * behaviour comes from the superclass. ComposeDialogFragment calls onScreenStarted from onResume,
 * so the opened event is recorded on every resume of that fragment.
 */
package app.offer2

import analytics.events.VehicleTypeSelectedEvent
import analytics.events.VehicleTypeSelectorOpenedEvent
import analytics.events.VehicleTypeUpdatedEvent
import android.app.Application
import app.analytics.ErrorState
import app.booking.callbacks.DataResetHandler
import app.booking.callbacks.PairingConfirmHandler
import app.bookingdate2.GetBookingDateUseCaseImpl
import app.configuration.ConfigurationRepository
import app.domain.getcoupon.GetBookingCouponUseCase
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchFareForOfferUseCase
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl
import app.ui.common.trackAsync
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl
import zenvavel.SaveNotPlacedZenvaVelUseCase

/**
 * Of the constructor parameters, only navigator is kept as a property, because the hooks below
 * still need it after construction. The other parameters exist only to be forwarded.
 */
class OfferVehicleListViewModel constructor(
    application: Application,
    private val navigator: ErrorState,
    fetchCurrentSelectedFleetByIdUseCase: FetchCurrentSelectedFleetByIdUseCase,
    fetchCurrentFleetsUseCase: FetchCurrentFleetsUseCaseImpl,
    fetchCurrentOfferUseCase: FetchCurrentOfferUseCaseImpl,
    fetchFareForOfferUseCase: FetchFareForOfferUseCase,
    getBookingCouponUseCase: GetBookingCouponUseCase,
    getBookingDateUseCase: GetBookingDateUseCaseImpl,
    saveNotPlacedZenvaVelUseCase: SaveNotPlacedZenvaVelUseCase,
    fareDisplayFormatter: FareDisplayFormatterImpl,
    suffixFormatter: SuffixFormatter,
    currencyTextFormatter: CurrencyTextFormatter,
    configurationRepository: ConfigurationRepository,
    pairingConfirmHandler: PairingConfirmHandler,
    dataResetHandler: DataResetHandler,
) : VehicleListViewModel(
    application = application,
    fetchCurrentFleetsUseCase = fetchCurrentFleetsUseCase,
    fetchCurrentSelectedFleetByIdUseCase = fetchCurrentSelectedFleetByIdUseCase,
    fetchCurrentOfferUseCase = fetchCurrentOfferUseCase,
    fetchFareForOfferUseCase = fetchFareForOfferUseCase,
    getBookingCouponUseCase = getBookingCouponUseCase,
    getBookingDateUseCase = getBookingDateUseCase,
    saveNotPlacedZenvaVelUseCase = saveNotPlacedZenvaVelUseCase,
    fareDisplayFormatter = fareDisplayFormatter,
    suffixFormatter = suffixFormatter,
    currencyTextFormatter = currencyTextFormatter,
    configurationRepository = configurationRepository,
    pairingConfirmHandler = pairingConfirmHandler,
    dataResetHandler = dataResetHandler,
) {
    // Each hook sends a different event: selected here, updated from onConfirmStarting and opened
    // from onScreenStarted. None of the three calls super, so whatever the superclass does in
    // these hooks is replaced.
    override fun onOfferChanging() {
        trackAsync(navigator, VehicleTypeSelectedEvent)
    }

    override fun onScreenStarted() {
        trackAsync(navigator, VehicleTypeSelectorOpenedEvent)
    }

    override fun onConfirmStarting() {
        trackAsync(navigator, VehicleTypeUpdatedEvent)
    }
}
