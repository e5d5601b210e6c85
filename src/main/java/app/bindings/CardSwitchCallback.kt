/*
 * Routes a one-argument call to one of three receiver methods chosen by variant: opening a booking
 * by id on a HistoryCoordinator, selecting a card on a BookingScreen, or loading a route on a
 * BookingScreen. Both the argument's cast type and the receiver's cast type follow from variant,
 * so a caller must pair them to match.
 */
package app.bindings

import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import app.navigation.history.HistoryCoordinator
import kotlin.jvm.functions.Function1
import app.navigation2.BookingScreen

class CardSwitchCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    /** Selects which receiver method this reference invokes. */
    @JvmField val variant: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                // Variant 0 needs a non-null String id; null or any other type throws before
                // openBookingById runs.
                val bookingId = o as String
                (receiver as HistoryCoordinator).openBookingById(bookingId)
                return Unit
            }
            1 -> {
                val card = o as DomainCard
                (receiver as BookingScreen).selectCard(card)
                return Unit
            }
            else -> {
                // Every variant other than 0 or 1, such as 2 or -1, ends here; the argument is
                // cast as nullable, and loadRoute's value is returned as is.
                val continuation = o as kotlin.coroutines.Continuation<Any?>?
                return (receiver as BookingScreen).loadRoute()
            }
        }
    }
}
