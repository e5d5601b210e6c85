/*
 * Suspending action that reads the pickup time from the view model's booking-date use case and
 * stores it as the scheduled time.
 */
package app.booking.offer

import app.result.Result
import kotlinx.coroutines.CoroutineScope

internal class FetchDateSuspend(
    private val viewModel: OfferViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bookingResult = viewModel.getBookingDateUseCase.getPickupTime()
        // An error result becomes a null scheduled time, and the error itself is dropped.
        when (bookingResult) {
            is Result.SuccessResult -> viewModel.setScheduledTime(bookingResult.data)
            is Result.ErrorResult -> viewModel.setScheduledTime(null)
        }
    }
}
