/*
 * Calls showPrebooking on the bound receiver each time it is invoked; the receiver must be a
 * PrebookingNavigator or the cast throws ClassCastException.
 */
package app.booking.callbacks

import navigation.PrebookingNavigator
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference

/**
 * No-argument callback that calls `PrebookingNavigator.showPrebooking`.
 */
class NoArgActionH2(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke(): Unit {
        (receiver as PrebookingNavigator).showPrebooking()
    }
}
