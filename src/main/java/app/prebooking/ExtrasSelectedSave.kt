/*
 * Saves the injected booking to the current booking repository if it is non-null, then on the main
 * dispatcher redraws from the view model's booking and ends loading.
 */
package app.prebooking

import app.booking.domain.Booking2
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExtrasSelectedSave @Inject constructor(
    private val viewModel: EditPrebookingViewModel,
    private val extras: Booking2?,
) {

    suspend operator fun invoke() {
        extras?.let { viewModel.bookingUpdateUseCase.currentBookingRepository.update(it) }
        withContext(Dispatchers.Main) {
            viewModel.updateUiState(viewModel.booking)
            viewModel.setLoading(false)
        }
    }
}
