/*
 * One-argument bound reference that forwards a possibly null favourite type to the receiver's
 * changeType and returns Unit.
 */
package app.booking.callbacks

import app.favourite.select.FavouriteEditView
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class FavouriteTypeHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<DomainFavouriteType?, Any?> {
    /**
     * Null is passed through as is; the receiver must be a FavouriteEditView or the cast throws.
     */
    override operator fun invoke(p1: DomainFavouriteType?): Any? {
        (receiver as FavouriteEditView).changeType(p1)
        return Unit
    }
}
