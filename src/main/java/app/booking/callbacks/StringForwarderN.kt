package app.booking.callbacks

import app.navigation2.HomeScreen
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference

/**
 * Callback that returns `HomeScreen.loadRoute` for a string route; the second argument
 * is not used.
 */
class StringForwarderN(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    /**
     * Only the first argument is read and must be a String; the second is ignored, and loadRoute's
     * own result is returned.
     */
    override fun invoke(a: Any?, b: Any?): Any? {
        return (receiver as HomeScreen).loadRoute(a as String)
    }
}
