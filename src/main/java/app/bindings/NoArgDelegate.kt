/*
 * Binds HistoryCoordinator.showRebookScreen to a receiver as a no-argument function object.
 */
package app.bindings

import app.navigation.history.HistoryCoordinator

/**
 * No-argument adapter that calls HistoryCoordinator.showRebookScreen and returns Unit.
 */
class NoArgDelegate(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * A receiver that is not a HistoryCoordinator throws ClassCastException; otherwise
     * showRebookScreen runs and Unit is returned.
     */
    override fun invoke(): Any? {
        (receiver as HistoryCoordinator).showRebookScreen()
        return Unit
    }
}
