/*
 * Adapts a bound BookingScreen to Function1 by casting receiver and argument on each call; a null
 * or non-NavigationResult argument throws before handleResult runs.
 */
package app.booking.callbacks

import navigation.NavigationParams.NavigationResult
import app.navigation2.BookingScreen
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * One-arg callback that forwards a `NavigationResult` to `BookingScreen.handleResult`.
 */
class EventForwardC(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        (receiver as BookingScreen).handleResult(value as NavigationResult)
        // Callers always receive Unit, not the return value of handleResult.
        return Unit
    }
}
