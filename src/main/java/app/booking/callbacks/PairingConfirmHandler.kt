/*
 * One-argument bound reference that passes an offer to the receiver's onOfferSelected and returns
 * Unit.
 */
package app.booking.callbacks

import app.booking.offer.OfferViewModel
import app.booking.domain.Offer2
import kotlin.jvm.internal.FunctionReferenceImpl

class PairingConfirmHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Offer2, Any?> {
    /**
     * Requires an OfferViewModel receiver; any other type throws ClassCastException.
     */
    override operator fun invoke(p1: Offer2): Any? {
        (receiver as OfferViewModel).onOfferSelected(p1)
        return Unit
    }
}
