/*
 * Stores a copy of the view model's booking with the new pickup address, which may be null.
 */
package app.prebooking

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public suspend fun updatePickupCoroutine(vm: EditPrebookingViewModel, pickup: DomainAddress?) {
    val updatedBooking = vm.booking?.copy(pickupAddress = pickup)
    vm.booking = updatedBooking
    // When the booking is null, nothing is launched; otherwise buildItems runs on IO after this
    // function has returned.
    updatedBooking?.let { confirmedBooking ->
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.buildItems(confirmedBooking)
        }
    }
}
