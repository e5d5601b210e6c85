/*
 * Two-argument bound reference: invoke passes a favourite type and an address, in that order, to
 * the receiver's selectFavourite and returns Unit.
 */
package app.booking.callbacks

import app.favourite.select.FavouriteSelectionView
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReferenceImpl

class FavouriteAddressSaver(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<DomainFavouriteType, DomainAddress, Any?> {
    /**
     * The receiver must be a FavouriteSelectionView; neither argument is checked or changed here.
     */
    override operator fun invoke(p1: DomainFavouriteType, p2: DomainAddress): Any? {
        (receiver as FavouriteSelectionView).selectFavourite(p1, p2)
        return Unit
    }
}
