/*
 * Suspending one-argument bound reference: invoke runs the receiver's loadProfile as a coroutine
 * with p2 as completion.
 */
package app.booking.callbacks

import app.navigation2.HomeScreen
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class StringSessionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<String?, Continuation<*>, Any?> {
    /**
     * p1 is not passed on; the result is loadProfile's value or COROUTINE_SUSPENDED, with p2
     * resumed later.
     */
    override fun invoke(p1: String?, p2: Continuation<*>): Any? {
        return suspend { (receiver as HomeScreen).loadProfile() }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
