/*
 * Adapted reference that takes a continuation the way a suspend function would, yet calls the
 * plain showBookingsList on the receiver.
 */
package app.booking.callbacks

import app.navigation.history.HistoryCoordinator
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

class ServiceStopHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<*>?, Any?> {
    /**
     * p1 is never used and may be null; the call runs at once, never suspends, and returns Unit.
     */
    override fun invoke(p1: Continuation<*>?): Any? {
        (receiver as HistoryCoordinator).showBookingsList()
        return Unit
    }
}
