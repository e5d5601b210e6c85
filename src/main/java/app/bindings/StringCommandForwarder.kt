/*
 * Binds BookingScreen.setStreet to a receiver as a one-argument function object that returns Unit.
 */
package app.bindings

import kotlin.jvm.functions.Function1
import app.navigation2.BookingScreen

class StringCommandForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A null or non-String argument throws here, before setStreet is reached.
        val street = o as String
        (receiver as BookingScreen).setStreet(street)
        return Unit
    }
}
