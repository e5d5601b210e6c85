/*
 * Suspending two-argument bound reference that runs the receiver's fetchSlots on two date-times, a
 * then b, as a coroutine.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TimeRangeHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function3<ZonedDateTime?, ZonedDateTime?, Continuation<*>?, Any?> {
    /**
     * Both date-times must be non-null and c must be a continuation, or the casts throw; the
     * result is fetchSlots' value or COROUTINE_SUSPENDED, with c resumed later.
     */
    override fun invoke(a: ZonedDateTime?, b: ZonedDateTime?, c: Continuation<*>?): Any? {
        return suspend { (receiver as BookingScreen).fetchSlots(a!!, b!!) }.startCoroutineUninterceptedOrReturn(c as Continuation<Any?>)
    }
}
