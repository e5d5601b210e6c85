/*
 * Starts the booking flow activity and waits a fixed one second. It then calls the booking
 * navigator with null params and opens the prebooking editor for the held booking.
 */
package app.navigation6

import app.booking.domain.Booking2
import app.core.CoreFlows
import kotlinx.coroutines.delay

class GoToPrebookingDetailsAction(
    val coordinator: PrebookingPaymentAuthorizationCoordinatorImpl,
    val booking: Booking2
) {
    suspend operator fun invoke() {
        coordinator.navigator.startFlowActivity(
            CoreFlows.bookingFlow,
            null
        )
        delay(1000)
        coordinator.bookingNavigator.navigateTo(null)
        coordinator.bookingNavigator.navigateToEditPrebooking(booking)
    }
}
