/*
 * Zero-argument bound reference that dispatches on variant to one of two receiver members and
 * returns Unit either way.
 */
package app.booking.callbacks

import app.booking.offer.OfferViewModel
import app.navigation2.FavouritesScreen
import kotlin.jvm.internal.FunctionReferenceImpl

class ConfirmOrDisplayHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound member this reference calls
    @JvmField val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override operator fun invoke(): Any? {
        // Variant 0 casts the receiver to OfferViewModel and calls onConfirm; every other value
        // casts it to FavouritesScreen and calls onAddClicked, throwing ClassCastException on a
        // mismatch.
        when (variant) {
            0 -> (receiver as OfferViewModel).onConfirm()
            else -> (receiver as FavouritesScreen).onAddClicked()
        }
        return Unit
    }
}
