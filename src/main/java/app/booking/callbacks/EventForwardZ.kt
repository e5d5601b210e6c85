/*
 * Adapts a bound PaymentScreen to Function1 by casting receiver and argument; any other receiver
 * type, or an argument that is not a NavigationResult, throws.
 */
package app.booking.callbacks

import navigation.NavigationParams.NavigationResult
import app.navigation2.PaymentScreen
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * One-arg callback that forwards a `NavigationResult` to `PaymentScreen.handleResult`.
 */
class EventForwardZ(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        (receiver as PaymentScreen).handleResult(value as NavigationResult)
        // Unit is returned in every case, so callers see no result.
        return Unit
    }
}
