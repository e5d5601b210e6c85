/*
 * Function0 built on FunctionReferenceImpl that takes its target from boundReceiver. Variant 0
 * calls PaymentScreen.onCancel, and any other value launches FlightInfoUpdatedRefresh for
 * HistoryPrebookingPaymentViewModel on Dispatchers.IO.
 */
package app.bindings

import androidx.lifecycle.viewModelScope
import app.history.HistoryPrebookingPaymentViewModel
import app.navigation2.PaymentScreen
import app.prebooking.FlightInfoUpdatedRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReferenceImpl

class SwitchableLoadFunctionRef(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    private val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        val receiver = boundReceiver
        when (variant) {
            0 -> (receiver as PaymentScreen).onCancel()

            else -> (receiver as HistoryPrebookingPaymentViewModel).viewModelScope.launch(Dispatchers.IO) {
                // Runs inside the launched coroutine in viewModelScope, so invoke does not wait
                // for the refresh.
                FlightInfoUpdatedRefresh(receiver).invoke()
            }
        }
        // Returns Unit for both variants; onCancel's result and the launched Job are discarded.
        return Unit
    }
}
