package app.bindings

import app.navigation.history.HistoryCoordinator
import app.history.HistoryPrebookingPaymentViewModel
import app.prebooking.OnViaSetJob

/**
 * No-argument adapter: variant 0 opens the edit-booking screen, any other value launches
 * OnViaSetJob.
 */
class SwitchableLaunchRunner(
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
                (target as HistoryCoordinator).showEditBookingScreen()
                return Tk.G_2.a
            }
            else -> {
                val viewModel = target as HistoryPrebookingPaymentViewModel
                val scope: l2.a_2 = androidx.lifecycle.q0_2.a(viewModel)
                val dispatcher: Nm.c_2 = Gm.Y_2.a
                // Launched in the scope of the view model with Nm.b_2.k and 2. It is not awaited.
                Gm.h_2.b(scope, Nm.b_2.k, null, OnViaSetJob(viewModel, null), 2)
                return Tk.G_2.a
            }
        }
    }
}
