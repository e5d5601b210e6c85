/*
 * Bound one-argument reference: invoke passes the navigation result to the receiver's
 * handleResult, drops whatever that returns, and always yields Unit.
 */
package app.booking.callbacks

import navigation.NavigationParams
import app.navigation2.FavouritesScreen
import kotlin.jvm.internal.FunctionReferenceImpl

class ChangeHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<NavigationParams.Result, Any?> {
    /**
     * The receiver must be a FavouritesScreen, or the cast throws ClassCastException.
     */
    override operator fun invoke(p1: NavigationParams.Result): Any? {
        (receiver as FavouritesScreen).handleResult(p1)
        return Unit
    }
}
