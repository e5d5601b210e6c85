package viaaddress

import app.navigation2.BookingScreen

/**
 * A bound reference to a booking screen's via move, in the form the module writes it (arity,
 * receiver, owner, name, signature, flags, kind): PrebookingModule2's goToSetViaAddress, the via
 * search of a placed booking's edit, taking the via's id.
 */
class ViaAddressFunctionRef(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    kind: Int
) : (String) -> Unit {
    override fun invoke(viaId: String) = (receiver as BookingScreen).goToSetViaAddress(viaId)
}
