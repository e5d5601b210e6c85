/*
 * Binds BookingScreen.setPostcode to a receiver as a one-argument function object that returns
 * Unit.
 */
package app.bindings

import kotlin.jvm.functions.Function1
import app.navigation2.BookingScreen

class StringActionForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // The cast lets null through, but the !! below then throws NullPointerException, so
        // setPostcode never sees null.
        val postcode = o as String?
        (receiver as BookingScreen).setPostcode(postcode!!)
        return Unit
    }
}
