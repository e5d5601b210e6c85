/*
 * Lets a HistoryCoordinator's logTrackingEvent take navigation results through a one-argument
 * function; invoke casts the argument and returns Unit.
 */
package app.booking.callbacks

import app.navigation.history.HistoryCoordinator
import kotlin.jvm.internal.FunctionReference
import navigation.NavigationParams

class TripSelectionCheckAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg0: Any?): Any? {
        (receiver as HistoryCoordinator).logTrackingEvent(arg0 as NavigationParams.Result)
        return Unit
    }
}
