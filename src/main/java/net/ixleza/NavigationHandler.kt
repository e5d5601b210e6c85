/*
 * A single function object whose behaviour is fixed by the caseIndex given at construction. In
 * each branch, target and argument are cast to a different type. Case 0, the one ChannelFetch
 * uses, completes a suspended coroutine from an ApiResult. The other cases act on other objects
 * and return a Boolean (case 1) or Unit.
 */
package net.ixleza

import app.async.ApiResult as ReactionEvent
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda

internal class NavigationHandler(@JvmField val target: Any, @JvmField val caseIndex: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when(caseIndex) {
            // Completes the waiting call with the outcome carried by the event
            0 -> {
                val event = p1 as ReactionEvent<*>
                val continuation = target as Continuation<Any?>
                if (event is ReactionEvent.Success) {
                    // Success resumes with the value, and Failure makes the suspended call throw
                    // the event's error. A continuation may be resumed only once, so each
                    // suspension must feed this handler a single event.
                    continuation.resumeWith(Result.success(event.value))
                } else if (event is ReactionEvent.Failure) {
                    continuation.resumeWith(Result.failure(event.error))
                }
                return Unit
            }
            1 -> {
                val destination = p1 as n2.C_2
                val self = target as n2.n_2
                // Returns true when containsKey on the target's member is false for the value read
                // from the argument.
                return self.m.containsKey(destination.p).not()
            }
            2 -> {
                val layer = p1 as t0.P0_2
                val self = target as y.y0_2.d_2
                // Converts the target's current value to Float through Number before passing it. A
                // non-numeric value throws ClassCastException.
                layer.i((self.r.value as Number).toFloat())
                return Unit
            }
            else -> {
                val point = p1 as s0.c_2
                val self: z.a_2 = target as z.C_2
                // Any caseIndex other than 0, 1 or 2 lands here. The target's function is invoked
                // only when its Boolean is true.
                if (self.B_3) self.C.invoke()
                return Unit
            }
        }

    }
}
