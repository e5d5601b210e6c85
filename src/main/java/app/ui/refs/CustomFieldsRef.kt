package app.ui.refs

import app.navigation2.BookingScreen

/**
 * A bound reference to a booking screen's custom fields move, in the form the module writes it (arity,
 * receiver, owner, name, signature, flags, kind): BookingFlowModule's goToCustomFields.
 */
class CustomFieldsRef(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    kind: Int
) : () -> Unit {
    override fun invoke() = (receiver as BookingScreen).goToCustomFields()
}
