/*
 * Lets one adapter class stand for either of two bound member references, exposed as a
 * one-argument function. Each call to invoke casts the stored receiver to the type that kind
 * selects.
 */
package app.booking.callbacks

import app.booking.domain.Booking2
import app.navigation.history.HistoryCoordinator
import app.navigation2.BookingScreen
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1

// kind 0 forwards to the history coordinator, any other value to the booking screen
class BookingStepAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, val kind: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg0: Any?): Any? {
        if (kind != 0) {
            // Returns whatever loadSummary returns and ignores the argument, unlike the other
            // branch, which always returns Unit.
            return (receiver as BookingScreen).loadSummary()
        }
        (receiver as HistoryCoordinator).navigateToBookingDetails(arg0 as Booking2)
        return Unit
    }
}
