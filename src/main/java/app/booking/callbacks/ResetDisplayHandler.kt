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
        // The module that makes it names the move goBackToUserProfile: the navigator's onBack.
        (receiver as PrebookingNavigator).onBack()
        // Always returns Unit.
        return Unit
    }
}
