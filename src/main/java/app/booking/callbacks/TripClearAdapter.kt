/*
 * Exposes a HistoryCoordinator's showProfile as a zero-argument function that returns Unit.
 */
package app.booking.callbacks

import app.navigation.history.HistoryCoordinator
import kotlin.jvm.internal.FunctionReference

class TripClearAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        (receiver as HistoryCoordinator).showProfile()
        return Unit
    }
}
