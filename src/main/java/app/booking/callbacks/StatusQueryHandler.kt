/*
 * Bound reference taking a continuation whose invoke returns the receiver's loadSummary result as
 * is.
 */
package app.booking.callbacks

import app.navigation2.HomeScreen
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class StatusQueryHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<*>, Any?> {
    /**
     * p1 is ignored and no coroutine is started; the receiver must be a HomeScreen.
     */
    override fun invoke(p1: Continuation<*>): Any? {
        return (receiver as HomeScreen).loadSummary()
    }
}
