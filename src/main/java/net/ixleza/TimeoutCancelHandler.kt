/*
 * Unit-returning function object with its branch fixed by caseIndex at construction. Case 0
 * resumes a Continuation from an ApiResult, with the value on Success or the error on Failure.
 * Every other index casts the argument and invokes the target's optional function only if it is
 * set, doing nothing when it is null.
 */
package net.ixleza

import app.async.ApiResult as ReactionEvent
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class TimeoutCancelHandler(@JvmField val target: Any, @JvmField val caseIndex: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(caseIndex) {
            0 -> {
                // Completes the waiting call with the outcome carried by the event
                val event = p1 as ReactionEvent<*>
                val continuation = target as Continuation<Any?>
                if (event is ReactionEvent.Success) {
                    continuation.resumeWith(Result.success(event.value))
                } else if (event is ReactionEvent.Failure) {
                    continuation.resumeWith(Result.failure(event.error))
                }
            }
            else -> {
                val point = p1 as s0.c_2
                (target as z.C_2).Q?.invoke()
            }
        }
    }
}
