/*
 * Adapts a no-argument callback to one of three view models. viewModel must match the type that
 * switchIndex expects, or the cast throws ClassCastException.
 */
package app.screens.caltarix

import androidx.lifecycle.viewModelScope
import app.booking.offer.OfferViewModel
import app.coupons.CouponDetailsViewModel
import kotlinx.coroutines.launch

// Dispatches to one of three bound view-model callbacks, selected by switchIndex.
internal class ViewModelCallbackRef(private val switchIndex: Int, private val viewModel: Any) : Function0<Unit> {
    override fun invoke() {
        when (this.switchIndex) {
            0 -> {
                (viewModel as BaseRequestViewModel).let { vm ->
                    val time = vm.arrivalTime ?: vm.departureTime
                    // The coroutine is cancelled when this view model is cleared.
                    vm.viewModelScope.launch { 
                        requestArrivalTimeContinuation(vm, time)
                    }
                }
            }
            1 -> (viewModel as OfferViewModel).hasShownConfirmation = false
            else -> (viewModel as CouponDetailsViewModel).fetchCouponDetails()
        }
    }
}
