/*
 * Exposes a BookingScreen's loadTitle as a one-argument function that ignores its argument.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1

class PendingTripsAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Passes loadTitle's return value straight back to the caller.
        return (receiver as BookingScreen).loadTitle()
    }
}
