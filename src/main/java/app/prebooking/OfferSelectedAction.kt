/*
 * Clears the title text, then re-fetches the pre-booking through the view model.
 */
package app.prebooking

import javax.inject.Inject

class OfferSelectedAction @Inject constructor(private val viewModel: EditPrebookingViewModel) {

    suspend operator fun invoke() {
        viewModel.titleText.postValue(null)
        viewModel.fetchPreBooking()
    }
}
