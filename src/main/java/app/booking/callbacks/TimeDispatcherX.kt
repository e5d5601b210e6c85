/*
 * Calls the suspending fetchTimes of a bound BookingScreen through Function2: a ZonedDateTime
 * first, then the caller's continuation.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Suspending callback: runs `BookingScreen.fetchTimes(date)` with the continuation passed
 * as the second argument and returns its result.
 */
class TimeDispatcherX(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        val screen = receiver as BookingScreen
        // The date goes through unchanged; a null or non-ZonedDateTime argument throws at this
        // cast.
        val date = a as ZonedDateTime
        @Suppress("UNCHECKED_CAST")
        val continuation = b as Continuation<Any?>
        // Returns the result of fetchTimes, or COROUTINE_SUSPENDED if it suspends, with the
        // continuation later resumed with the result.
        return suspend { screen.fetchTimes(date) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
