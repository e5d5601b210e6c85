package app.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.navigation.history.HistoryCoordinator
import kotlin.jvm.functions.Function1

/**
 * Single-argument adapter: variant 0 opens the cancellation reasons, any other value opens a
 * favourite ride.
 */
class FavouriteSwitchCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    /** Selects which receiver method this reference invokes. */
    @JvmField val variant: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                // The cast accepts null, and loadState ignores the argument.
                val continuation = o as kotlin.coroutines.Continuation<Any?>?
                return (receiver as HistoryCoordinator).loadState()
            }
            else -> {
                // Any non-DomainFavourite argument throws ClassCastException before navigation.
                val favourite = o as DomainFavourite
                (receiver as HistoryCoordinator).navigateToFavouriteRide(favourite)
                return Unit
            }
        }
    }
}
