/*
 * Picks by variant what a one-argument call does: refresh a PaymentScreen, or launch
 * OfferSelectedAction on the IO dispatcher for a HistoryPrebookingPaymentViewModel. Both branches
 * return Unit.
 */
package app.bindings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.booking.domain.Offer2
import app.history.HistoryPrebookingPaymentViewModel
import kotlin.jvm.functions.Function1
import app.prebooking.OfferSelectedAction
import app.navigation2.PaymentScreen

class SwitchableTaskCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    /** Selects which receiver method this reference invokes. */
    @JvmField val variant: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val target = receiver
        when (variant) {
            // Variant 0 does not read the argument, so any value, null included, is accepted here.
            0 -> {
                (target as PaymentScreen).refresh()
                return Unit
            }
            else -> {
                // Every variant other than 0 needs a non-null Offer2; anything else throws here,
                // before the view model is cast or anything is launched.
                o as Offer2
                val viewModel = target as HistoryPrebookingPaymentViewModel
                // Starts OfferSelectedAction in the scope taken from the view model. It returns
                // Unit without waiting for it.
                viewModel.viewModelScope.launch(Dispatchers.IO) { OfferSelectedAction(viewModel).invoke() }
                return Unit
            }
        }
    }
}
