/*
 * Suspending one-argument bound reference that runs the receiver's fetchTimes for a date-time,
 * completing through p2.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TimeFetchThirdHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<ZonedDateTime?, Continuation<*>, Any?> {
    /**
     * p1 must be non-null or NullPointerException is thrown; the result is fetchTimes' value or
     * COROUTINE_SUSPENDED, and the receiver must be a BookingScreen.
     */
    override fun invoke(p1: ZonedDateTime?, p2: Continuation<*>): Any? {
        return suspend { (receiver as BookingScreen).fetchTimes(p1!!) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
