/*
 * Zero-argument bound reference that calls the receiver's onDetach and returns Unit.
 */
package app.booking.callbacks

import app.navigation2.HomeScreen
import kotlin.jvm.internal.FunctionReferenceImpl

class ListRefreshHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * The receiver must be a HomeScreen or the cast throws.
     */
    override fun invoke(): Any? {
        (receiver as HomeScreen).onDetach()
        return Unit
    }
}
