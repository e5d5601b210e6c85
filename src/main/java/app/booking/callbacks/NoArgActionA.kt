/*
 * Runs onExit on the bound receiver each time it is invoked; a receiver that is not a
 * BookingScreen throws ClassCastException.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/**
 * No-argument callback referencing `BookingScreen.onExit`.
 */
class NoArgActionA(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Unit satisfies the declared Function0<Any?> result.
     */
    override fun invoke(): Unit {
        (receiver as BookingScreen).onExit()
    }
}
