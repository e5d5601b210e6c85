/*
 * Picks one of three no-argument actions by variant: open support chat on a HistoryCoordinator,
 * launch PickupAddressSetAction for a HistoryPrebookingPaymentViewModel, or finish a
 * BookingScreen. Each branch returns Unit.
 */
package app.bindings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation.history.HistoryCoordinator
import app.history.HistoryPrebookingPaymentViewModel
import app.prebooking.PickupAddressSetAction
import app.navigation2.BookingScreen

class SwitchableLaunchOrAction(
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
                (target as HistoryCoordinator).showSupportChat()
                return Unit
            }
            1 -> {
                // Dispatchers.IO moves PickupAddressSetAction off the caller's thread, and
                // viewModelScope cancels it once the view model is cleared.
                val viewModel = target as HistoryPrebookingPaymentViewModel
                // The launch is started and not awaited; Unit is returned at once.
                viewModel.viewModelScope.launch(Dispatchers.IO) { PickupAddressSetAction(viewModel).invoke() }
                return Unit
            }
            else -> {
                (target as BookingScreen).onFinish()
                return Unit
            }
        }
    }
}
