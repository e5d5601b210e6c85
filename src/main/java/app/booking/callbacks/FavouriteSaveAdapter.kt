/*
 * Lets a HistoryCoordinator's navigateToFavouriteRide be passed as a one-argument function taking
 * a DomainFavourite; invoke casts the receiver and the argument, and returns Unit.
 */
package app.booking.callbacks

import app.navigation.history.HistoryCoordinator
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.internal.FunctionReference

class FavouriteSaveAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg0: Any?): Any? {
        (receiver as HistoryCoordinator).navigateToFavouriteRide(arg0 as DomainFavourite)
        return Unit
    }
}
