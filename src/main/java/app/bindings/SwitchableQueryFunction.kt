/*
 * Routes a one-argument call by variant to PaymentScreen.save, HomeScreen.loadBanners or
 * BookingScreen.observeAddressState. In every case the argument is cast as the caller's
 * continuation. The return is either the call's result or the suspended marker.
 */
package app.bindings

import kotlin.jvm.functions.Function1
import app.navigation2.BookingScreen
import app.navigation2.HomeScreen
import app.navigation2.PaymentScreen
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class SwitchableQueryFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    /** Selects which receiver method this reference invokes. */
    @JvmField val variant: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // The cast type of receiver depends on variant, so a mismatched pairing throws
        // ClassCastException.
        when (variant) {
            0 -> {
                // Variants 0 and 1 need a non-null continuation; null throws here, before the
                // suspending call starts.
                val continuation = o as kotlin.coroutines.Continuation<Any?>
                // Starts save on the caller's thread with no dispatcher step, and returns its
                // result or the suspended marker.
                return suspend { (receiver as PaymentScreen).save() }.startCoroutineUninterceptedOrReturn(continuation)
            }
            1 -> {
                val continuation = o as kotlin.coroutines.Continuation<Any?>
                return suspend { (receiver as HomeScreen).loadBanners() }.startCoroutineUninterceptedOrReturn(continuation)
            }
            else -> {
                // Every variant other than 0 or 1, such as 2, returns observeAddressState's value
                // directly; the cast is nullable, so null is accepted.
                val continuation = o as kotlin.coroutines.Continuation<Any?>?
                return (receiver as BookingScreen).observeAddressState()
            }
        }
    }
}
