package app.booking.callbacks

import app.navigation2.HomeScreen
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Two-arg callback that passes a string to `HomeScreen.openLink`; the second argument is
 * not used.
 */
class StringForwarderE(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * Only the first argument is read and must be a String; the second is ignored and may be null.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        (receiver as HomeScreen).openLink(a as String)
        // Returns Unit to satisfy the Function2 object return type.
        return Unit
    }
}
