/*
 * Suspending one-argument bound reference: invoke takes the booking plus the caller's continuation
 * and runs goToElnoVia as a coroutine.
 */
package app.booking.callbacks

import app.booking.domain.Booking2
import app.navigation.history.HistoryCoordinator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PairingSessionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<Booking2?, Continuation<*>, Any?> {
    override fun invoke(p1: Booking2?, p2: Continuation<*>): Any? {
        // A null p1 throws NullPointerException when the lambda runs; otherwise the result is
        // goToElnoVia's value or COROUTINE_SUSPENDED, with p2 resumed later.
        return suspend { (receiver as HistoryCoordinator).goToElnoVia(p1!!) }.startCoroutineUninterceptedOrReturn(p2 as Continuation<Any?>)
    }
}
