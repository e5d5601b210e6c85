/*
 * Adapts a one-argument call, whose only argument is the caller's continuation, to the suspending
 * HistoryCoordinator.onBackFromEditPrebooking, and returns its result or the suspended marker.
 */
package app.bindings

import app.navigation.history.HistoryCoordinator
import kotlin.jvm.functions.Function1
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DataQueryDelegate(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A null argument throws here, so onBackFromEditPrebooking never starts without a
        // continuation.
        val continuation = o as kotlin.coroutines.Continuation<Any?>
        // A receiver of another type throws ClassCastException.
        return suspend { (receiver as HistoryCoordinator).onBackFromEditPrebooking() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
