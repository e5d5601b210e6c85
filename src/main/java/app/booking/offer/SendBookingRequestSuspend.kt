/*
 * Suspending action that ignores its scope and only calls confirmBooking on the offer view model.
 */
package app.booking.offer

import kotlinx.coroutines.CoroutineScope

internal class SendBookingRequestSuspend(
    private val viewModel: OfferViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.confirmBooking()
    }
}
