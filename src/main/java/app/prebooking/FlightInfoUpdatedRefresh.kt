/*
 * Suspends while the view model re-fetches the pre-booking; nothing else happens.
 */
package app.prebooking

import javax.inject.Inject

class FlightInfoUpdatedRefresh @Inject constructor(
    private val viewModel: EditPrebookingViewModel,
) {

    suspend operator fun invoke() {
        viewModel.fetchPreBooking()
    }
}
