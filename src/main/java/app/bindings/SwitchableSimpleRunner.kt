/*
 * Picks by variant one of three no-argument calls: showEmptyState on a HistoryCoordinator, or
 * onStart or onReady on a BookingScreen. Each returns Unit.
 */
package app.bindings

import app.navigation.history.HistoryCoordinator
import app.navigation2.BookingScreen

class SwitchableSimpleRunner(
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
        // receiver must match the type the chosen variant casts to.
        when (variant) {
            0 -> {
                (receiver as HistoryCoordinator).showEmptyState()
                return Unit
            }
            // Only variant 1 calls onStart; every value other than 0 and 1, such as 2 or -3,
            // reaches onReady.
            1 -> {
                (receiver as BookingScreen).onStart()
                return Unit
            }
            else -> {
                (receiver as BookingScreen).onReady()
                return Unit
            }
        }
    }
}
