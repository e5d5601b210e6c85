/*
 * Adapts a bound HistoryCoordinator to Function1 by casting the stored receiver and the argument
 * on each call; either cast throws if the type does not match.
 */
package app.booking.callbacks

import app.navigation.history.HistoryCoordinator
import navigation.NavigationParams.NavigationResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * One-arg callback that forwards a `NavigationResult` to
 * [HistoryCoordinator.logTrackingEvent].
 */
class EventForwardA(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        (receiver as HistoryCoordinator).logTrackingEvent(value as NavigationResult)
        // Callers always get Unit, whatever logTrackingEvent returns.
        return Unit
    }
}
