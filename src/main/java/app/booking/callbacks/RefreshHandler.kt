/*
 * Zero-argument bound reference: invoke calls the receiver's onResume and returns Unit.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import kotlin.jvm.internal.FunctionReferenceImpl

class RefreshHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Fails with ClassCastException unless the receiver is a BookingScreen.
     */
    override operator fun invoke(): Any? {
        (receiver as BookingScreen).onResume()
        return Unit
    }
}
