/*
 * Runs getAvailableTime on a HistoryCoordinator receiver as a coroutine, passing the given
 * date-time and completing through the caller's continuation.
 */
package app.booking.callbacks

import app.navigation.history.HistoryCoordinator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TimeFetchSecondHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<ZonedDateTime?, Continuation<*>, Any?> {
    /**
     * A null p1 fails the non-null assertion when the lambda runs; otherwise invoke returns the
     * member's value, or COROUTINE_SUSPENDED with p2 resumed afterwards.
     */
    override fun invoke(p1: ZonedDateTime?, p2: Continuation<*>): Any? {
        return suspend { (receiver as HistoryCoordinator).getAvailableTime(p1!!) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
