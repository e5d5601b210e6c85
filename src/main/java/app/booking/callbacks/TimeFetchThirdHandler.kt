package app.booking.callbacks

import app.navigation2.BookingScreen
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference on a BookingScreen receiver taking a nullable time and a continuation; the call may
 * suspend.
 */
class TimeFetchThirdHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<ZonedDateTime?, Continuation<*>, Any?> {
    override fun invoke(p1: ZonedDateTime?, p2: Continuation<*>): Any? {
        return (receiver as BookingScreen).fetchTimes(p1, p2)
    }
}
