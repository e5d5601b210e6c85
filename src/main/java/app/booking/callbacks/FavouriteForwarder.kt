/*
 * Adapts a bound BookingScreen to Function1, casting the argument to DomainFavourite before the
 * call; a null or another type throws.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import com.belronex.core.domain.model.favourites.DomainFavourite
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * One-arg callback that forwards a `DomainFavourite` to `BookingScreen.addFavourite`.
 */
class FavouriteForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        (receiver as BookingScreen).addFavourite(value as DomainFavourite)
        // Callers always get Unit back, whatever addFavourite returns.
        return Unit
    }
}
