/*
 * Exposes either of two bound member references as a one-argument function, with kind choosing
 * which one runs. The same argument is read as a card in one branch and as a booking in the other,
 * so callers must pass the type that matches kind.
 */
package app.booking.callbacks

import app.booking.domain.Booking2
import app.navigation.history.HistoryCoordinator
import app.navigation2.FavouritesScreen
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1

// kind 0 forwards to the history coordinator, any other value to the favourites screen
class CardActionAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, val kind: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg0: Any?): Any? {
        if (kind != 0) {
            (receiver as FavouritesScreen).removeCard(arg0 as DomainCard)
            return Unit
        }
        (receiver as HistoryCoordinator).navigateToEditPrebooking(arg0 as Booking2)
        return Unit
    }
}
