package app.booking.callbacks

import app.di.modules.DalleLorTripNavigator
import app.navigation2.HomeScreen
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * One-arg callback that forwards a string to `HomeScreen.openScreen`; as the navigator of the tip
 * after a ride (the graph's goToDalleLorTrip reference), it opens that ride's tip screen.
 */
class StringForwarderY(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?>, DalleLorTripNavigator {
    override fun navigateToDalleLorTrip(bookingId: String?) {
        invoke(bookingId)
    }

    /**
     * Throws ClassCastException unless the receiver is a HomeScreen and the argument a String.
     */
    override fun invoke(value: Any?): Any? {
        (receiver as HomeScreen).openScreen(value as String)
        // Returns Unit because Function1 needs an object result.
        return Unit
    }
}
