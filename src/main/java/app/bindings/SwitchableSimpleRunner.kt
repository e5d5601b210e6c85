package app.bindings

import app.navigation.history.HistoryCoordinator
import app.navigation2.BookingScreen

/**
 * No-argument adapter: variant 0 shows the history empty state. Variant 1 calls onStart on a
 * BookingScreen and other values call onReady.
 */
class SwitchableSimpleRunner(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    /** Selects which receiver method this reference invokes. */
    @JvmField val variant: Int
) : ll.k(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        // j must match the type the chosen variant casts to.
        when (variant) {
            0 -> {
                (j as HistoryCoordinator).showEmptyState()
                return Unit
            }
            1 -> {
                (j as BookingScreen).onStart()
                return Unit
            }
            else -> {
                (j as BookingScreen).onReady()
                return Unit
            }
        }
    }
}
