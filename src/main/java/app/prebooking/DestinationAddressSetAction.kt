/*
 * Reloads the stored addresses on the IO dispatcher and copies their destination into the view
 * model's booking. It then starts a separate IO coroutine that pushes the updated booking to
 * updateDestinationCoroutine. invoke returns at once, and all of this work runs in viewModelScope.
 */
package app.prebooking

import androidx.lifecycle.viewModelScope
import app.booking.domain.DomainBookingAddresses
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import com.belronex.core.domain.model.address.DomainAddress
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DestinationAddressSetAction @Inject constructor(private val viewModel: EditPrebookingViewModel) {
    operator fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // A failed address fetch ends the action, so the booking's destination is left at its
            // old value rather than cleared.
            val addresses: DomainBookingAddresses? = when (val result = viewModel.addressRepositoryUseCase.fetchAddresses()) {
                is SuccessResult -> result.data
                is ErrorResult -> return@launch
            }
            val destination: DomainAddress? = addresses?.destination
            // If the fetch succeeded with null data, destination is null and the booking's
            // destination is cleared; a null booking stays null.
            viewModel.booking = viewModel.booking?.copy(destinationAddress = destination)
            viewModel.booking?.let {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    updateDestinationCoroutine(viewModel, it)
                }
            }
        }
    }
}
