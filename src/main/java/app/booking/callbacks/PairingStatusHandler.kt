package app.booking.callbacks

import app.booking.action.BookingAction
import app.navigation2.BookingScreen
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference passing a booking action to a BookingScreen receiver.
 */
class PairingStatusHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<BookingAction, Any?> {
    override operator fun invoke(p1: BookingAction): Any? {
        // Returns the target's result unchanged rather than Unit.
        return (receiver as BookingScreen).buildEvent(p1)
    }
}
