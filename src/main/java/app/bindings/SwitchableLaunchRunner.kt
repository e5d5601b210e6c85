package app.bindings

import app.navigation.history.HistoryCoordinator
import app.history.HistoryPrebookingPaymentViewModel
import app.prebooking.onViaSetJob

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
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        val target = receiver
        when (variant) {
            0 -> {
                (target as HistoryCoordinator).showEditBookingScreen()
                return Unit
            }
            else -> {
                // Launched in the scope of the view model on the IO dispatcher. It is not awaited.
                (target as HistoryPrebookingPaymentViewModel).onViaSetJob()
                return Unit
            }
        }
    }
}
