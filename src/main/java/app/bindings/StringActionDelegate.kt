/*
 * Binds HistoryCoordinator.navigateToFleetDetails to a receiver as a one-argument function object
 * for code expecting Function1.
 */
package app.bindings

import app.navigation.history.HistoryCoordinator
import kotlin.jvm.functions.Function1

/**
 * Passes a non-null String to HistoryCoordinator.navigateToFleetDetails and returns Unit.
 */
class StringActionDelegate(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A null or non-String argument throws here, so navigateToFleetDetails never receives
        // null.
        val number = o as String
        (receiver as HistoryCoordinator).navigateToFleetDetails(number)
        return Unit
    }
}
