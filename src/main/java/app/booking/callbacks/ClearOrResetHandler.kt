/*
 * Zero-argument bound reference that picks one of two receiver calls by variant and always returns
 * Unit.
 */
package app.booking.callbacks

import app.navigation.history.HistoryCoordinator
import app.navigation2.HomeScreen
import kotlin.jvm.internal.FunctionReferenceImpl

class ClearOrResetHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound member this reference calls
    @JvmField val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override operator fun invoke(): Any? {
        // Variant 0 expects a HistoryCoordinator and calls dismissScreen; any other value, such as
        // 1, expects a HomeScreen and calls onRefresh, so the receiver type must match the variant
        // or the cast fails.
        when (variant) {
            0 -> (receiver as HistoryCoordinator).dismissScreen()
            else -> (receiver as HomeScreen).onRefresh()
        }
        return Unit
    }
}
