package app.lorbetec.hilt

import app.navigation2.FavouritesScreen

/**
 * A bound reference to a favourites screen's payment selector, in the form the module writes it
 * (arity, receiver, owner, name, signature, flags, kind): BookingModule's goToPaymentSelector, the
 * delivery order's payment method list.
 */
class PaymentSelectorFunctionRef(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    kind: Int
) : () -> Unit {
    override fun invoke() = (receiver as FavouritesScreen).goToPaymentSelector()
}
