/*
 * Reloads the stored addresses on the IO dispatcher and passes their pickup to
 * updatePickupCoroutine in a new coroutine on the main dispatcher. invoke returns right away.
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

class PickupAddressSetAction @Inject constructor(private val viewModel: EditPrebookingViewModel) {

    operator fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // A failed fetch ends the action, so the booking's pickup is left at its old value.
            val addresses: DomainBookingAddresses? = when (val result = viewModel.addressRepositoryUseCase.fetchAddresses()) {
                is SuccessResult -> result.data
                is ErrorResult -> return@launch
            }
            // Null when the fetch succeeded without data; that null is still passed on rather than
            // skipped.
            val pickup: DomainAddress? = addresses?.pickup
            // The booking is not changed here; updating it is left to updatePickupCoroutine.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                updatePickupCoroutine(viewModel, pickup)
            }
        }
    }
}
