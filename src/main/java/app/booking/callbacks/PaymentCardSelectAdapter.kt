/*
 * Lets a BookingScreen's handleResult receive navigation results through a one-argument function;
 * invoke casts its argument to NavigationParams.Result and returns Unit.
 */
package app.booking.callbacks

import app.navigation2.BookingScreen
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1
import navigation.NavigationParams

class PaymentCardSelectAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(arg0: Any?): Any? {
        (receiver as BookingScreen).handleResult(arg0 as NavigationParams.Result)
        return Unit
    }
}
