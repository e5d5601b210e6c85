/*
 * Zero-argument bound reference that calls onSkip on the receiver and returns Unit.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import kotlin.jvm.internal.FunctionReferenceImpl

class ReloadHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The receiver must be a BookingScreen, or the cast throws.
     */
    override fun invoke(): Any? {
        (receiver as BookingScreen).onSkip()
        return Unit
    }
}
