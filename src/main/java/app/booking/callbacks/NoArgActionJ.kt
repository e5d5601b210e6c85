/*
 * Lets the no-argument onResume of a PickupViewModel fill a one-argument slot via
 * AdaptedFunctionReference; the argument is dropped and Unit always returned.
 */
package app.booking.callbacks

import app.pickup.PickupViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Callback that calls `PickupViewModel.onResume`; its argument is not used.
 */
class NoArgActionJ(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        (receiver as PickupViewModel).onResume()
        return Unit
    }
}
