/*
 * A one-argument suspend function with an empty body. invoke treats its only argument as the
 * completion continuation, creates a fresh instance bound to it and runs the body straight away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.booking.callbacks

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

class DalleLorTripSuspendLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The argument must be a Continuation or null.
        return DalleLorTripSuspendLambda(1, p1 as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Throws if resumed with a failure, else returns Unit.
        result.getOrThrow()
        return Unit
    }
}
