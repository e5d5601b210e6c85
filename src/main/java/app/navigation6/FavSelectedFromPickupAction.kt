package app.navigation6

import com.belronex.core.domain.model.address.DomainAddress

class FavSelectedFromPickupAction(
    private val coordinator: PlaceBookingCoordinatorImpl,
) : suspend (DomainAddress, DomainAddress) -> Unit {
    /**
     * Both addresses are ignored; selecting a favourite only advances to the next step.
     */
    override suspend fun invoke(
        pickupLocation: DomainAddress,
        currentDirectionsRouteAddress: DomainAddress
    ) {
        coordinator.showPlaceBookingScreen()
    }
}
