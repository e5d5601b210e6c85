/*
 * Binds BookingScreen.onSelect to a receiver as a no-argument function object.
 */
package app.bindings

import app.navigation2.BookingScreen

/**
 * No-argument adapter that calls BookingScreen.onSelect and returns Unit.
 */
class NoArgActionForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Casting receiver throws ClassCastException if it is not a BookingScreen; otherwise onSelect
     * runs and Unit is returned.
     */
    override fun invoke(): Any? {
        (receiver as BookingScreen).onSelect()
        return Unit
    }
}
