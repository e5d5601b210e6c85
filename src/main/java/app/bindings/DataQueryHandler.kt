/*
 * Wraps CancelFlowHandler.cancelBooking as a one-argument function that takes a continuation.
 * query gives suspend callers the same call by handing their own continuation to invoke.
 */
package app.bindings

import app.booking.cancelflow.CancelFlowHandler
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1

class DataQueryHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val continuation = o as kotlin.coroutines.Continuation<Any?>
        // Binds the reference to the receiver and then calls it with the continuation as its only
        // argument, so cancelBooking's result or the suspended marker comes back unchanged.
        val cancelBooking = (receiver as CancelFlowHandler)::cancelBooking
        return (cancelBooking as (kotlin.coroutines.Continuation<Any?>) -> Any?).invoke(continuation)
    }

    /** The same call in source form, for suspend callers. */
    suspend fun query(): Any? = suspendCoroutineUninterceptedOrReturn { invoke(it) }
}
