/*
 * Runs the receiver's suspending loadData as a coroutine whenever this Function1 is invoked with a
 * continuation.
 */
package app.booking.callbacks

import app.navigation2.PaymentScreen
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SessionRemoveHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<*>, Any?> {
    /**
     * Yields loadData's value when it does not suspend, and COROUTINE_SUSPENDED otherwise, with p1
     * receiving the result later; the receiver must be a PaymentScreen.
     */
    override fun invoke(p1: Continuation<*>): Any? {
        return suspend { (receiver as PaymentScreen).loadData() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
    }
}
