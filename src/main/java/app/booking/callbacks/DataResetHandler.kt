/*
 * Zero-argument bound reference on a BookingScreen receiver: variant chooses between onCreate and
 * onClose, and invoke returns Unit.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import kotlin.jvm.internal.FunctionReferenceImpl

class DataResetHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound member this reference calls
    @JvmField val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        // Only 0 selects onCreate; any other variant, including negative values, calls onClose.
        when (variant) {
            0 -> (receiver as BookingScreen).onCreate()
            else -> (receiver as BookingScreen).onClose()
        }
        return Unit
    }
}
