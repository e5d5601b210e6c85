/*
 * Lets a BookingScreen's addFavourite be passed as a one-argument function taking a
 * DomainFavourite; invoke casts the receiver and the argument, and returns Unit.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1

class FavouriteSyncAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg0: Any?): Any? {
        (receiver as BookingScreen).addFavourite(arg0 as DomainFavourite)
        return Unit
    }
}
