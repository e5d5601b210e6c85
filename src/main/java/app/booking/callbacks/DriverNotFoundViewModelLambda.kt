package app.booking.callbacks

import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function1

/**
 * Suspending no-op lambda used when providing the driver-not-found view model; it
 * completes immediately with [Unit].
 */
class DriverNotFoundViewModelLambda : Function1<Continuation<*>, Any?> {
    /**
     * Ignores the continuation and never suspends, so callers get Unit as an immediate result.
     */
    override fun invoke(continuation: Continuation<*>): Any? {
        return Unit
    }
}
