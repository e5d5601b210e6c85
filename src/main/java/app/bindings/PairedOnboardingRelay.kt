/*
 * Adapts a two-argument call to the suspending OnboardingFlowCoordinator.navigateTo. The first
 * argument is the nullable NavigationParams, and the second is the continuation that receives the
 * outcome. The class is open, so subclasses inherit this invoke.
 */
package app.bindings

import navigation.NavigationParams
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import navigation.onboarding.OnboardingFlowCoordinator

open class PairedOnboardingRelay(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Null params are allowed and reach navigateTo unchanged; any other non-NavigationParams
        // value throws.
        val params = o as NavigationParams?
        val continuation = o1 as kotlin.coroutines.Continuation<Any?>
        // A receiver that is not an OnboardingFlowCoordinator fails here with ClassCastException.
        val navigateTo: suspend (NavigationParams?) -> Unit = (receiver as OnboardingFlowCoordinator)::navigateTo
        // Runs navigateTo on the caller's thread with no dispatcher step, and returns Unit on
        // completion or the suspended marker.
        return navigateTo.startCoroutineUninterceptedOrReturn(params, continuation)
    }
}
