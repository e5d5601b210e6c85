package app.booking.offer

import app.navigation2.BookingScreen
import kotlin.jvm.internal.FunctionReference

/**
 * Callable function reference whose target is chosen by index.
 */
internal class OfferActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val index: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), () -> Any? {
    // index 0 is bound to the offer view model, any other value to the booking screen
    override fun invoke(): Any? {
        // Casting fails with ClassCastException if the receiver doesn't match the index.
        if (index != 0) {
            (receiver as BookingScreen).onRetry()
        } else {
            (receiver as OfferViewModel).onCouponSelected()
        }
        return Unit
    }
}
