/*
 * One-argument bound reference that serves three receiver types, chosen by variant; the untyped
 * argument is cast to whatever the chosen member takes.
 */
package app.booking.callbacks

import app.booking.domain.Booking2
import app.navigation.history.HistoryCoordinator
import app.navigation2.BookingScreen
import app.navigation2.HomeScreen
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class FavouriteOrStringHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound member this reference calls
    @JvmField val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // For 0, p1 must be a Booking2 for openBooking and the result is Unit. For 1, p1 may be a
        // String or null for onQueryChanged, again giving Unit. For any other value, p1 is ignored
        // and loadOptions' own result is returned.
        return when (variant) {
            0 -> {
                (receiver as HistoryCoordinator).openBooking(p1 as Booking2)
                Unit
            }
            1 -> {
                (receiver as HomeScreen).onQueryChanged(p1 as String?)
                Unit
            }
            else -> (receiver as BookingScreen).loadOptions()
        }
    }
}
