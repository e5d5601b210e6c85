package app.bindings

import app.listeners.AddressSelectionListener
import navigation.NavigationParams
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Adapts a two-argument call to a navigateTo call on AddressSelectionListener.
 */
class PairedEventRelay(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val params = o as NavigationParams?
        val continuation = o1 as kotlin.coroutines.Continuation<Any?>
        // A receiver that is not an AddressSelectionListener fails here with ClassCastException.
        val listener = receiver as AddressSelectionListener
        // Runs the suspending call on the caller's continuation: its result, or the suspended marker.
        return suspend { listener.navigateTo(params) }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
