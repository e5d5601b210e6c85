/*
 * Adapts a bound HomeScreen to Function2, casting both arguments to String in order, title first
 * then message; null or other types throw.
 */
package app.booking.callbacks

import app.navigation2.HomeScreen
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Two-arg variant that calls `HomeScreen.showMessage(title, message)` instead of `showInfo`.
 */
class StringPairForwarderP(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?): Any? {
        (receiver as HomeScreen).showMessage(a as String, b as String)
        // Callers always get Unit, whatever showMessage returns.
        return Unit
    }
}
