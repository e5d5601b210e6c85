package app.bindings

import app.navigation.history.HistoryCoordinator
import app.navigation2.BookingScreen

/**
 * No-argument adapter that dispatches on variant to one of three void calls.
 */
class SwitchableActionRunnable(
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
        // Values 0 and 1 pick HistoryCoordinator methods. Any other value treats receiver as a
        // BookingScreen.
        when (variant) {
            0 -> {
                (receiver as HistoryCoordinator).showSettings()
                return Unit
            }
            1 -> {
                (receiver as HistoryCoordinator).showNoConnection()
                return Unit
            }
            else -> {
                (receiver as BookingScreen).onDismiss()
                // All three branches return the same Unit.
                return Unit
            }
        }
    }
}
