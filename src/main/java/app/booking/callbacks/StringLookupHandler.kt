/*
 * One-argument bound reference that passes a string to the receiver's findEvent and returns what
 * findEvent returns.
 */
package app.booking.callbacks

import app.navigation2.HomeScreen
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class StringLookupHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {
    /**
     * The string is non-null by type; the receiver must be a HomeScreen.
     */
    override fun invoke(p1: String): Any? {
        return (receiver as HomeScreen).findEvent(p1)
    }
}
