/*
 * Extends FunctionReferenceImpl, so the receiver and naming metadata travel with the reference,
 * while invoke supplies suspend behaviour in continuation-passing form. flag chooses by variant
 * between PaymentScreen.save, updating a ComposableState, and HomeScreen.loadBanners.
 */
package app.bindings

import app.navigation2.HomeScreen
import app.navigation2.PaymentScreen
import composables.ComposableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl

class SwitchableFlagFunctionRef(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    private val variant: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Continuation<*>, Any?>,
    Function2<Any?, Continuation<*>, Any?> {
    /** Variants 0 and 2 take no argument: the continuation is the only one. */
    override fun invoke(continuation: Continuation<*>): Any? = invoke(null, continuation)

    /**
     * The cast only widens the continuation type for startCoroutineUninterceptedOrReturn; the
     * result is flag's value or COROUTINE_SUSPENDED.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, continuation: Continuation<*>): Any? =
        suspend { flag(p1) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun flag(p1: Any?): Any? {
        // Taken from the constructor's receiver argument, so it must match the type the variant
        // casts to.
        val receiver = boundReceiver
        return when (variant) {
            0 -> (receiver as PaymentScreen).save()

            1 -> {
                // Variant 1 needs the two-argument invoke with a non-null Boolean; any other
                // argument fails this cast.
                val value = p1 as Boolean
                val state = receiver as ComposableState
                // Marks the state as initialized before publishing the new value
                if (!state.initialized) state.initialized = true
                state.valueFlow.value = value
                Unit
            }

            else -> (receiver as HomeScreen).loadBanners()
        }
    }
}
