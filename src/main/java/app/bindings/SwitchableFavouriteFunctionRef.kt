/*
 * Serves as a suspend function value of either arity by implementing the continuation-passing
 * shapes directly. Both invoke overloads end in favourite, which picks the FavouritesScreen call
 * by variant.
 */
package app.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.navigation2.FavouritesScreen
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SwitchableFavouriteFunctionRef(
    private val receiver: FavouritesScreen,
    private val variant: Int,
) : Function1<Continuation<Any?>, Any?>, Function2<Any?, Continuation<Any?>, Any?> {
    /** Variant 0 takes no argument: BookingModule's reference is called with the continuation only. */
    override fun invoke(continuation: Continuation<Any?>): Any? = invoke(null, continuation)

    /**
     * Runs favourite in the caller's continuation without dispatching. It returns the value
     * directly, or COROUTINE_SUSPENDED if it suspends and later resumes that continuation.
     */
    override fun invoke(p1: Any?, continuation: Continuation<Any?>): Any? =
        suspend { favourite(p1) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun favourite(p1: Any?): Any? {
        return when (variant) {
            0 -> receiver.refreshList()

            else -> receiver.removeFavourite(p1 as DomainFavourite)
        }
    }
}
