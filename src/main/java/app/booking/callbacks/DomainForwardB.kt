/*
 * Fits BookingScreen.currentStep into a one-argument function slot and passes its result back
 * unchanged; a receiver that is not a BookingScreen throws ClassCastException.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/** Callback that returns `BookingScreen.currentStep()`; its argument is not used. */
class DomainForwardB(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return (receiver as BookingScreen).currentStep()
    }
}
