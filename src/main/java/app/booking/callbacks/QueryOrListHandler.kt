/*
 * Suspending zero-argument bound reference whose variant picks the receiver type and member that
 * the coroutine runs, with the caller's continuation as completion.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import app.navigation2.HomeScreen
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class QueryOrListHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound member this reference calls
    @JvmField val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Continuation<*>, Any?> {
    override fun invoke(p1: Continuation<*>): Any? {
        // Variant 0 runs syncData on a HomeScreen; any other value runs deleteAddress on a
        // BookingScreen. Either way the result is the member's value, or COROUTINE_SUSPENDED with
        // p1 resumed later.
        return when (variant) {
            0 -> suspend { (receiver as HomeScreen).syncData() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            else -> suspend { (receiver as BookingScreen).deleteAddress() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
        }
    }
}
