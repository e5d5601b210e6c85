/*
 * Binds BookingScreen.addFavourite to a receiver as a one-argument function object, so code
 * expecting Function1 can add a favourite.
 */
package app.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.functions.Function1
import app.navigation2.BookingScreen

/**
 * Passes a DomainFavourite to BookingScreen.addFavourite and returns Unit.
 */
class FavouriteForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // A null or differently typed argument throws here, before addFavourite is reached.
        val favourite = o as DomainFavourite
        (receiver as BookingScreen).addFavourite(favourite)
        // Function1 must yield a value, so Unit stands in for the call's result.
        return Unit
    }
}
