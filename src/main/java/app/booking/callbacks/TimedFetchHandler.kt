/*
 * Two-argument bound reference whose variant chooses between a suspending BookingScreen call and a
 * plain HomeScreen call.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import app.navigation2.HomeScreen
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TimedFetchHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound member this reference calls
    @JvmField val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Any?, Any?, Any?> {
    override fun invoke(x: Any?, y: Any?): Any? {
        // Variant 0 reads x as a non-null ZonedDateTime and y as the continuation, returning
        // fetchTimes' value or COROUTINE_SUSPENDED. Any other variant ignores both arguments and
        // returns reload's result.
        return when (variant) {
            0 -> suspend { (receiver as BookingScreen).fetchTimes(x as ZonedDateTime) }.startCoroutineUninterceptedOrReturn(y as Continuation<Any?>)
            else -> (receiver as HomeScreen).reload()
        }
    }
}
