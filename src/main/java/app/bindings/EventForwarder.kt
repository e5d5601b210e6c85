/*
 * Binds HistoryCoordinator.logScreenEvent to a receiver as a one-argument function object, so code
 * expecting Function1 can report screen events.
 */
package app.bindings

import app.navigation.history.HistoryCoordinator
import kotlin.jvm.functions.Function1
import navigation.NavigationParams

/**
 * Passes a NavigationParams.Event to HistoryCoordinator.logScreenEvent and returns Unit.
 */
class EventForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A null or differently typed argument throws here, before logScreenEvent is reached.
        val event = o as NavigationParams.Event
        (receiver as HistoryCoordinator).logScreenEvent(event)
        // Function1 must yield a value, so Unit stands in for the call's result.
        return Unit
    }
}
