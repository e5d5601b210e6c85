package app.bindings

import app.booking.cancelflow.CancelFlowHandler
import kotlin.jvm.functions.Function1

/**
 * Passes its single argument to CancelFlowHandler.cancelBooking and returns that result.
 */
class DataQueryHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : ll.k(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A null or wrong-typed argument throws here.
        val continuation = o as Zk.d_2<Any?>
        return (j as CancelFlowHandler).cancelBooking(continuation)
    }
}
