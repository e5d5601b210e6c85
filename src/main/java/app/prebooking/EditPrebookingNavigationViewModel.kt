/*
 * Subclasses VehicleListViewModel and hands it every dependency unchanged, so all fleet, offer and
 * fare work stays in the base class. The subclass keeps only the Analytics bus. Three base hooks
 * are overridden so that each sends one vehicle-type event through trackAsync. None of the
 * overrides calls super, so whatever the base versions do is replaced by tracking alone. The base
 * class decides when the hooks fire.
 */
package app.prebooking

import android.app.Application
import analytics.events.VehicleTypeSelectedEvent
import analytics.events.VehicleTypeSelectorOpenedEvent
import analytics.events.VehicleTypeUpdatedEvent
import domain.usecase.analytics.Analytics
import app.booking.domain.Offer2
import app.bookingdate2.GetBookingDateUseCaseImpl
import zenvavel.SavePlacedZenvaVelUseCase
import app.configuration.ConfigurationRepository
import app.domain.getcoupon.GetBookingCouponUseCase
import app.fare.format.FareDisplayFormatterImpl
import app.fare.usecase.FetchFareForOfferUseCase
import app.favourites.CurrencyTextFormatter
import app.favourites.SuffixFormatter
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl
import app.offer2.VehicleListViewModel
import app.ui.common.trackAsync
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl

/**
 * eventBus is the only constructor argument stored here; the two function arguments are passed
 * straight through to the base class.
 */
class EditPrebookingNavigationViewModel(
    application: Application,
    private val eventBus: Analytics,
    fetchCurrentSelectedFleetByIdUseCase: FetchCurrentSelectedFleetByIdUseCase,
    fetchCurrentFleetsUseCase: FetchCurrentFleetsUseCaseImpl,
    fetchCurrentOfferUseCase: FetchCurrentOfferUseCaseImpl,
    fetchFareForOfferUseCase: FetchFareForOfferUseCase,
    getFirstBookingCouponUseCase: GetBookingCouponUseCase,
    getBookingDateUseCase: GetBookingDateUseCaseImpl,
    savePlacedZenvaVelUseCase: SavePlacedZenvaVelUseCase,
    fareDisplayFormatter: FareDisplayFormatterImpl,
    bookingForwardDateFormatter: SuffixFormatter,
    fleetDescriptionTextFormatter: CurrencyTextFormatter,
    configurationRepository: ConfigurationRepository,
    coroutineLaunchDelegate: (Offer2) -> Any?,
    offerActionReference: () -> Any?
) : VehicleListViewModel(
    application,
    fetchCurrentFleetsUseCase,
    fetchCurrentSelectedFleetByIdUseCase,
    fetchCurrentOfferUseCase,
    fetchFareForOfferUseCase,
    getFirstBookingCouponUseCase,
    getBookingDateUseCase,
    savePlacedZenvaVelUseCase,
    fareDisplayFormatter,
    bookingForwardDateFormatter,
    fleetDescriptionTextFormatter,
    configurationRepository,
    coroutineLaunchDelegate,
    offerActionReference
) {
    /**
     * Sends only VehicleTypeSelectorOpenedEvent; the base behaviour of this hook does not run.
     */
    override fun onScreenStarted() {
        trackAsync(eventBus, VehicleTypeSelectorOpenedEvent)
    }

    /**
     * Sends VehicleTypeSelectedEvent and nothing else.
     */
    override fun onOfferChanging() {
        trackAsync(eventBus, VehicleTypeSelectedEvent)
    }

    /**
     * Sends VehicleTypeUpdatedEvent without calling the base hook.
     */
    override fun onConfirmStarting() {
        trackAsync(eventBus, VehicleTypeUpdatedEvent)
    }
}
