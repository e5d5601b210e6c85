/*
 * Picks one of three no-argument actions by variant: show a rating dialog on a HistoryCoordinator,
 * run DestinationAddressSetAction for a HistoryPrebookingPaymentViewModel, or launch
 * DateSelectedLambda in an OfferViewModel's viewModelScope. Each branch returns Unit, so callers
 * see no difference in result.
 */
package app.bindings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.navigation.history.HistoryCoordinator
import app.history.HistoryPrebookingPaymentViewModel
import app.booking.offer.DateSelectedLambda
import app.booking.offer.OfferViewModel
import app.prebooking.DestinationAddressSetAction

class SwitchableLaunchAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    /** Selects which receiver method this reference invokes. */
    @JvmField val variant: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        // receiver is read once into target, and each branch casts it to its own type, so a
        // receiver that does not match its variant throws ClassCastException.
        val target = receiver
        when (variant) {
            0 -> {
                (target as HistoryCoordinator).showRatingDialog()
                return Unit
            }
            1 -> {
                val viewModel = target as HistoryPrebookingPaymentViewModel
                // DestinationAddressSetAction is built with the view model and invoked at once;
                // what it runs stays inside that class.
                DestinationAddressSetAction(viewModel).invoke()
                return Unit
            }
            else -> {
                // Every variant other than 0 or 1 reaches this branch. The Job from launch is not
                // kept, so only the clearing of viewModelScope can cancel it.
                val offerViewModel = target as OfferViewModel
                // This launch runs on the scope's own dispatcher, where branch 1's runs on IO.
                offerViewModel.viewModelScope.launch(block = DateSelectedLambda(offerViewModel, null))
                return Unit
            }
        }
    }
}
