/*
 * Lets a HomeScreen's onLoad be passed around as a one-argument function: invoke ignores its
 * argument, casts the stored receiver and returns Unit.
 */
package app.booking.callbacks

import app.navigation2.HomeScreen
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.functions.Function1

class BookingCloseAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (receiver as HomeScreen).onLoad()
        return Unit
    }
}
