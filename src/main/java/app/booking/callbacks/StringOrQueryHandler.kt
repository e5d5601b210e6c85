/*
 * One-argument bound reference whose variant picks between a HistoryCoordinator receiver and a
 * BookingScreen receiver.
 */
package app.booking.callbacks

import app.navigation.history.HistoryCoordinator
import app.navigation2.BookingScreen
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class StringOrQueryHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound member this reference calls
    @JvmField val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Variant 0 casts p1 to a nullable String for showErrorMessage and returns Unit; any other
        // value ignores p1 and returns loadDetails' own result.
        return when (variant) {
            0 -> {
                (receiver as HistoryCoordinator).showErrorMessage(p1 as String?)
                Unit
            }
            else -> (receiver as BookingScreen).loadDetails()
        }
    }
}
