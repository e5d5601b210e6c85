package app.bindings

import app.navigation.history.HistoryCoordinator
import app.history.HistoryPrebookingPaymentViewModel
import app.booking.offer.DateSelectedLambda
import app.booking.offer.OfferViewModel
import app.prebooking.DestinationAddressSetAction

/**
 * No-argument adapter dispatching on variant to a dialog, or to one of two coroutine launches.
 */
class SwitchableLaunchAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    /** Selects which receiver method this reference invokes. */
    @JvmField val variant: Int
) : ll.k(arity, receiver, owner, name, signature, flags), kl.a_2<Any?> {

    override fun c(): Any? {
        val target = j
        when (variant) {
            0 -> {
                (target as HistoryCoordinator).showRatingDialog()
                return Tk.G_2.a
            }
            1 -> {
                // Launches DestinationAddressSetAction in the scope of the view model and does not
                // wait for it.
                val viewModel = target as HistoryPrebookingPaymentViewModel
                val scope: l2.a_2 = androidx.lifecycle.q0_2.a(viewModel)
                val dispatcher: Nm.c_2 = Gm.Y_2.a
                Gm.h_2.b(scope, Nm.b_2.k, null, DestinationAddressSetAction(viewModel, null), 2)
                return Tk.G_2.a
            }
            else -> {
                val offerViewModel = target as OfferViewModel
                // This launch passes null where branch 1 passes Nm.b_2.k, and 3 where it passes 2.
                Gm.h_2.b(androidx.lifecycle.q0_2.a(offerViewModel), null, null, DateSelectedLambda(offerViewModel, null), 3)
                return Tk.G_2.a
            }
        }
    }
}
