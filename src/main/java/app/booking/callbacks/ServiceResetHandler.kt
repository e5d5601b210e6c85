/*
 * Zero-argument bound reference that calls the receiver's showPaymentError and returns Unit.
 */
package app.booking.callbacks

import app.navigation.history.HistoryCoordinator
import kotlin.jvm.internal.FunctionReferenceImpl

class ServiceResetHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The receiver must be a HistoryCoordinator, or the cast throws ClassCastException.
     */
    override fun invoke(): Any? {
        (receiver as HistoryCoordinator).showPaymentError()
        return Unit
    }
}
