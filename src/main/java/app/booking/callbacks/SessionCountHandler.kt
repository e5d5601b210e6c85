/*
 * Starts the suspending submit of a PaymentScreen receiver as a coroutine, with the caller's
 * continuation as completion.
 */
package app.booking.callbacks

import app.navigation2.PaymentScreen
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SessionCountHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<*>, Any?> {
    /**
     * Returns submit's value when no suspension happens, or COROUTINE_SUSPENDED, after which p1 is
     * resumed with the outcome.
     */
    override fun invoke(p1: Continuation<*>): Any? {
        return suspend { (receiver as PaymentScreen).submit() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
    }
}
