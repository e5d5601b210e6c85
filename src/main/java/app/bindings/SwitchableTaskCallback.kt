package app.bindings

import app.booking.domain.Offer2
import app.history.HistoryPrebookingPaymentViewModel
import kotlin.jvm.functions.Function1
import app.prebooking.OfferSelectedAction
import app.navigation2.PaymentScreen

/**
 * Single-argument adapter whose behaviour is picked by variant.
 */
class SwitchableTaskCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    /** Selects which receiver method this reference invokes. */
    @JvmField val variant: Int
) : ll.k(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val target = j
        // Only 0 is matched; every other variant value takes the offer branch.
        when (variant) {
            0 -> {
                val continuation = o as Zk.d_2<Any?>
                return (target as PaymentScreen).refresh(continuation)
            }
            else -> {
                // This cast throws ClassCastException for a non-Offer2 argument; the offer itself
                // is not passed on.
                o as Offer2
                val viewModel = target as HistoryPrebookingPaymentViewModel
                val scope: l2.a_2 = androidx.lifecycle.q0_2.a(viewModel)
                val dispatcher: Nm.c_2 = Gm.Y_2.a
                // Starts OfferSelectedAction in the scope taken from the view model. It returns
                // Tk.G_2.a without waiting for it.
                Gm.h_2.b(scope, Nm.b_2.k, null, OfferSelectedAction(viewModel, null), 2)
                return Tk.G_2.a
            }
        }
    }
}
