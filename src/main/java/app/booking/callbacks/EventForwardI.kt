package app.booking.callbacks

import app.favourite.select.FavouriteSearchView
import navigation.NavigationParams.NavigationResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * One-arg callback that forwards a `NavigationResult` to `FavouriteSearchView.submitSearch`.
 */
class EventForwardI(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Throws ClassCastException unless the receiver is a FavouriteSearchView and the argument a
     * NavigationResult.
     */
    override fun invoke(value: Any?): Any? {
        (receiver as FavouriteSearchView).submitSearch(value as NavigationResult)
        // Returns Unit because Function1 needs an object result.
        return Unit
    }
}
