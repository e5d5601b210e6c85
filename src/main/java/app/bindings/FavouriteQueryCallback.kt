/*
 * Lets one function object serve two HistoryCoordinator methods, so the meaning of the single
 * argument depends on variant. It is a continuation for the suspending prebooking-update call, or
 * a DomainFavourite for navigation.
 */
package app.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.navigation.history.HistoryCoordinator
import kotlin.jvm.functions.Function1
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Single-argument adapter: variant 0 reports a prebooking update that succeeded, any other value
 * opens a favourite ride.
 */
class FavouriteQueryCallback(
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
                // Variant 0 needs a non-null continuation and returns the suspending call's result
                // or the suspended marker, unlike the other branch, which returns Unit.
                val continuation = o as kotlin.coroutines.Continuation<Any?>
                return suspend { (receiver as HistoryCoordinator).onPreBookingUpdateSucceeded() }.startCoroutineUninterceptedOrReturn(continuation)
            }
            else -> {
                // Every variant other than 0, such as 1 or 7, navigates here; the argument must be
                // a non-null DomainFavourite or the cast throws.
                val favourite = o as DomainFavourite
                (receiver as HistoryCoordinator).navigateToFavouriteRide(favourite)
                return Unit
            }
        }
    }
}
