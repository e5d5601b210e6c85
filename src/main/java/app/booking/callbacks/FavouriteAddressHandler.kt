/*
 * Adapts a bound FavouriteEditView to Function2 by casting both arguments in order before calling
 * selectFavourite, then returns Unit.
 */
package app.booking.callbacks

import app.favourite.select.FavouriteEditView
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Two-arg callback that forwards a favourite type and an address to
 * `FavouriteEditView.selectFavourite`.
 */
class FavouriteAddressHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * Order is fixed: first the favourite type, then the address; swapped, null or other types
     * throw at the casts.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        (receiver as FavouriteEditView).selectFavourite(
            a as DomainFavouriteType,
            b as DomainAddress
        )
        return Unit
    }
}
