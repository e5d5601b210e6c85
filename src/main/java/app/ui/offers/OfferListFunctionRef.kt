package app.ui.offers

import app.navigation2.BookingScreen

/**
 * A bound reference to a booking screen's vehicle list move, in the form the module writes it (arity,
 * receiver, owner, name, signature, flags, kind): BookingFlowModule's goToOfferList, taking the fleet's id.
 */
class OfferListFunctionRef(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    kind: Int
) : (String?) -> Unit {
    override fun invoke(fleetId: String?) = (receiver as BookingScreen).goToOfferList(fleetId)
}
