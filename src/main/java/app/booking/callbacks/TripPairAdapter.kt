/*
 * Exposes a HistoryCoordinator's goToElnoVia as a suspend function of one Booking2. invoke
 * receives the caller's continuation as its second argument and runs the call inside a suspend
 * block on that continuation.
 */
package app.booking.callbacks

import app.booking.domain.Booking2
import app.navigation.history.HistoryCoordinator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TripPairAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(arg0: Any?, continuation: Any?): Any? {
        // Starts without a dispatcher hop and returns the block's result, or the suspension marker
        // if the block suspends, in which case the continuation is resumed later.
        return suspend { (receiver as HistoryCoordinator).goToElnoVia(arg0 as Booking2) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
