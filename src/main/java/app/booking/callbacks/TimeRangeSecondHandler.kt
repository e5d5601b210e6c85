/*
 * Suspending two-argument bound reference that runs getAvailableTimeRange on a HistoryCoordinator
 * receiver with two date-times in order, a then b.
 */
package app.booking.callbacks

import app.navigation.history.HistoryCoordinator
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TimeRangeSecondHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function3<ZonedDateTime?, ZonedDateTime?, Continuation<*>?, Any?> {
    /**
     * A null a or b throws NullPointerException when the lambda runs, and a null c fails its cast;
     * otherwise the result is the member's value or COROUTINE_SUSPENDED.
     */
    override fun invoke(a: ZonedDateTime?, b: ZonedDateTime?, c: Continuation<*>?): Any? {
        return suspend { (receiver as HistoryCoordinator).getAvailableTimeRange(a!!, b!!) }.startCoroutineUninterceptedOrReturn(c as Continuation<Any?>)
    }
}
