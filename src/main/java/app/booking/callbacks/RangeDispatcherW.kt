package app.booking.callbacks

import app.navigation2.BookingScreen
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReference

/**
 * Suspending callback: runs `BookingScreen.fetchSlots(start, end)` with the continuation
 * passed as the last argument — same pattern as R but on a different receiver class.
 */
class RangeDispatcherW(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    /**
     * The order is fixed: the start time, then the end time, then the caller's continuation last.
     */
    override fun invoke(start: Any?, end: Any?, contination: Any?): Any? {
        val screen = receiver as BookingScreen
        // Both bounds must be ZonedDateTime values; any other type throws ClassCastException
        // before the fetch starts.
        val from = start as ZonedDateTime
        val to = end as ZonedDateTime
        @Suppress("UNCHECKED_CAST")
        val continuation = contination as Continuation<Any?>
        // Returns COROUTINE_SUSPENDED if fetchSlots suspends, and then resumes the continuation
        // directly; otherwise it returns the slots result.
        return suspend { screen.fetchSlots(from, to) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
