package app.booking.callbacks

import navigation.PrebookingNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference with no arguments on a PrebookingNavigator receiver.
 */
class ResetDisplayHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override operator fun invoke(): Any? {
        (receiver as PrebookingNavigator).resetDisplay()
        // Always returns Unit.
        return Unit
    }
}
