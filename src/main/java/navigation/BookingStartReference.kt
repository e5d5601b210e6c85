package navigation

import app.navigation2.BookingScreen
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The booking screen's start: hands the screen's navigation parameters to the booking
 * coordinator's navigateTo, on the caller's continuation.
 */
class BookingStartReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val params = o as NavigationParams?
        val continuation = o1 as kotlin.coroutines.Continuation<Any?>
        val coordinator = receiver as BookingScreen
        return suspend { coordinator.navigateTo(params) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
