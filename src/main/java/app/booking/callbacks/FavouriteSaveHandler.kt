/*
 * One-argument bound reference that hands a favourite to the receiver's removeFavourite and
 * returns Unit.
 */
package app.booking.callbacks

import app.navigation2.FavouritesScreen
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReferenceImpl

class FavouriteSaveHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<DomainFavourite, Any?> {
    /**
     * The receiver must be a FavouritesScreen; the favourite passes through unchanged.
     */
    override operator fun invoke(p1: DomainFavourite): Any? {
        (receiver as FavouritesScreen).removeFavourite(p1)
        return Unit
    }
}
