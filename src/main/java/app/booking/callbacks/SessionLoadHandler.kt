/*
 * Bound reference taking a continuation, whose invoke returns the receiver's loadState result
 * directly.
 */
package app.booking.callbacks

import app.navigation2.PaymentScreen
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class SessionLoadHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<*>, Any?> {
    /**
     * No coroutine is started: p1 is ignored and loadState's value goes straight back to the
     * caller.
     */
    override fun invoke(p1: Continuation<*>): Any? {
        return (receiver as PaymentScreen).loadState()
    }
}
