package app.navigation6

import com.belronex.core.domain.model.address.DomainAddress

class FavSelectedFromPickupAction(
    private val coordinator: PlaceBookingCoordinatorImpl,
) : suspend (DomainAddress, DomainAddress) -> Unit {
    /**
     * Both addresses are ignored; selecting a favourite only advances to the next step, the offer
     * screen (navigateToNextStep: the coordinator's offer move, which the
     * address search calls goToOfferScreenFromAddress).
     */
    override suspend fun invoke(
        pickupLocation: DomainAddress,
        currentDirectionsRouteAddress: DomainAddress
    ) {
        coordinator.onBackPressed()
    }
}
