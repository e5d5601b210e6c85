/*
 * Wraps the suspending start of a bound OnboardingFlowCoordinator as a one-argument function; the
 * argument must be a Continuation or the cast fails.
 */
package app.booking.callbacks

import navigation.onboarding.OnboardingFlowCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference

/**
 * Suspending callback: runs [OnboardingFlowCoordinator.start] with the continuation passed
 * as the only argument and returns its result.
 */
class DispatchE(
    arity: Int,
    receiver: Any?,
    owner: Class<Any?>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        val coordinator = receiver as OnboardingFlowCoordinator
        @Suppress("UNCHECKED_CAST")
        val continuation = value as Continuation<Any?>
        // Returns start's result if it completes without suspending, else COROUTINE_SUSPENDED,
        // with the continuation resumed once start finishes.
        return suspend { coordinator.start() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
