/*
 * One-argument bound reference that passes a string to the receiver's setTitle and returns Unit.
 */
package app.booking.callbacks

import app.navigation2.HomeScreen
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class StringSetHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String?, Any?> {
    /**
     * A null p1 throws NullPointerException before setTitle runs.
     */
    override operator fun invoke(p1: String?): Any? {
        (receiver as HomeScreen).setTitle(p1!!)
        return Unit
    }
}
