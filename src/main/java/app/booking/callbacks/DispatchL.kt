/*
 * Adapts the suspending loadFavourites of a bound FavouritesScreen to Function1; the receiver must
 * be a FavouritesScreen and the argument a Continuation, or the casts throw.
 */
package app.booking.callbacks

import app.navigation2.FavouritesScreen
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * Suspending callback: runs `FavouritesScreen.loadFavourites()` with the continuation
 * passed as the only argument and returns its result.
 */
class DispatchL(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val screen = receiver as FavouritesScreen
        @Suppress("UNCHECKED_CAST")
        val continuation = value as Continuation<Any?>
        // Returns the result of loadFavourites or COROUTINE_SUSPENDED; in the second case the
        // continuation is resumed with the result.
        return suspend { screen.loadFavourites() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
