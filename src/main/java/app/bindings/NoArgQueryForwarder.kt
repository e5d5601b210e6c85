/*
 * Adapts a one-argument call to BookingScreen.loadDetails and returns whatever loadDetails
 * returns.
 */
package app.bindings

import kotlin.jvm.functions.Function1
import app.navigation2.BookingScreen

class NoArgQueryForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // The argument is cast as a nullable continuation, so null passes this line.
        val continuation = o as kotlin.coroutines.Continuation<Any?>?
        return (receiver as BookingScreen).loadDetails()
    }
}
