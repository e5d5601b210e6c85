/*
 * One-argument bound reference whose single untyped argument is read either as a booking or as a
 * continuation, depending on variant.
 */
package app.booking.callbacks

import app.booking.domain.Booking2
import app.navigation.history.HistoryCoordinator
import app.navigation2.HomeScreen
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class TypeOrQueryHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound member this reference calls
    @JvmField val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Variant 0 casts p1 to Booking2, calls navigateToEditPrebooking and returns Unit. Any
        // other value treats p1 as the caller's continuation and runs loadBanners as a coroutine,
        // returning its value or COROUTINE_SUSPENDED, and a non-continuation p1 fails the cast.
        return when (variant) {
            0 -> {
                // selectBooking: the history graph's goToHistoryPrebookingDetails (HistoryMoves).
                (receiver as HistoryCoordinator).navigateToEditPrebooking(p1 as Booking2)
                Unit
            }
            else -> suspend { (receiver as HomeScreen).loadBanners() }.startCoroutineUninterceptedOrReturn(p1 as Continuation<Unit>)
        }
    }
}
