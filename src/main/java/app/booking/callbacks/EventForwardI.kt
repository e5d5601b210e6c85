package app.booking.callbacks

import app.favourite.select.FavouriteSearchView
import navigation.NavigationParams
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * One-arg callback that forwards a `SearchParams` to `FavouriteSearchView.submitSearch`.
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
     * SearchParams.
     */
    override fun invoke(value: Any?): Any? {
        (receiver as FavouriteSearchView).submitSearch(value as NavigationParams.SearchParams)
        // Returns Unit because Function1 needs an object result.
        return Unit
    }
}
