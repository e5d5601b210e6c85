package app.ui.lambdas2

import app.navigation2.BookingScreen

/**
 * A bound reference to a booking screen's confirmed booking, in the form the module writes it (arity,
 * receiver, owner, name, signature, flags, kind): BookingFlowModule's onBookingConfirmed.
 */
class BookingConfirmedFunctionRef(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() = (receiver as BookingScreen).onBookingConfirmed()
}
