/*
 * A two-argument suspend function whose body only checks how it was resumed and then finishes with
 * Unit. invoke builds a fresh instance bound to the caller's continuation and runs the body at
 * once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.booking.callbacks

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class DalleLorTripSuspendAdapter(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * No-argument form: arity 2 and no completion, giving an instance that invoke can use as a
     * factory.
     */
    constructor() : this(2, null)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The first argument is cast to String? but not kept, because create drops it.
        return (create(p1 as String?, p2 as Continuation<*>) as DalleLorTripSuspendAdapter).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value is ignored; only the completion is carried into the new instance.
        return DalleLorTripSuspendAdapter(2, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows the failure if the coroutine was resumed with one; otherwise it completes with
        // Unit.
        result.getOrThrow()
        return Unit
    }
}
