/*
 * Binds BookingScreen.handleResult to a receiver as a one-argument function object, so code
 * expecting Function1 can deliver a navigation result.
 */
package app.bindings

import kotlin.jvm.functions.Function1
import navigation.NavigationParams
import app.navigation2.BookingScreen

/**
 * Passes a NavigationParams.Result to BookingScreen.handleResult and returns Unit.
 */
class ItemActionForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A null or differently typed argument throws here, before handleResult is reached.
        val result = o as NavigationParams.Result
        (receiver as BookingScreen).handleResult(result)
        // Function1 must yield a value, so Unit stands in for the call's result.
        return Unit
    }
}
