/*
 * Adapts a one-argument call, whose only argument is the caller's continuation, to the suspending
 * BookingScreen.checkStatus, and returns its result or the suspended marker.
 */
package app.bindings

import kotlin.jvm.functions.Function1
import app.navigation2.BookingScreen
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DataTransformForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // The continuation must be non-null; a null argument throws before checkStatus starts.
        val continuation = o as kotlin.coroutines.Continuation<Any?>
        return suspend { (receiver as BookingScreen).checkStatus() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
