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
) : ll.k(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    override fun invoke(): Any? {
        (j as BookingScreen).onSelect()
        return Unit
    }
}
