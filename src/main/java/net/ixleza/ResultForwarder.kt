/*
 * A one-argument function whose action depends on caseIndex. Case 0 resumes a Continuation from an
 * ApiResult: Success yields its value, and Failure makes the suspended call throw the error. Any
 * other index expects an IOException argument and sets a Boolean field on the target to true.
 */
package net.ixleza

import app.async.ApiResult as ReactionEvent
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class ResultForwarder(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            // Completes the waiting call with the outcome carried by the event
            0 -> {
                val event = p1 as ReactionEvent<*>
                val continuation = target as Continuation<Any?>
                if (event is ReactionEvent.Success) {
                    continuation.resumeWith(Result.success(event.value))
                } else if (event is ReactionEvent.Failure) {
                    continuation.resumeWith(Result.failure(event.error))
                }
            }
            else -> {
                val e = p1 as IOException
                (target as c3.b_2).s = true
            }
        }
        // Both branches end here, so callers always get Unit back.
        return Unit
    }
}
