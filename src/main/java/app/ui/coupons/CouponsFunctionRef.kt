package app.ui.coupons

import app.navigation2.BookingScreen

/**
 * A bound reference to a booking screen's coupon list move, in the form the module writes it (arity,
 * receiver, owner, name, signature, flags, kind): BookingFlowModule's goToCoupons.
 */
class CouponsFunctionRef(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    kind: Int
) : () -> Unit {
    override fun invoke() = (receiver as BookingScreen).goToCoupons()
}
