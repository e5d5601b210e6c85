/*
 * Adapts a two-argument function call to the suspending BookingScreen.saveAddress, where the first
 * argument is cast to a nullable AddressFieldType and the second is the caller's continuation.
 */
package app.bindings

import com.belronex.core.presentation.AddressFieldType
import app.navigation2.BookingScreen
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class AddressFieldHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val type = o as AddressFieldType?
        val continuation = o1 as kotlin.coroutines.Continuation<Any?>
        // Returns saveAddress's result if it completes at once, or the suspended marker, in which
        // case the result reaches the continuation later.
        return suspend { (receiver as BookingScreen).saveAddress() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
