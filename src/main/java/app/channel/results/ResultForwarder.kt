/*
 * Acts as either a continuation resumer or a key matcher, depending on kind. Kinds 0 and 1 behave
 * identically: a Success resumes the captured Continuation with its value, a Failure resumes it
 * with the error, and Unit is returned. Any other kind returns a Boolean instead.
 */
package app.channel.results

import app.result.RequestResult
import app.state.StateEntry
import app.state.StateKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.functions.Function1

class ResultForwarder(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (this.kind) {
        0,
        1 -> {
            val result = p1 as RequestResult
            val updater = target as Continuation<Any?>
            when (result) {
                is RequestResult.Success -> updater.resume(result.value)
                is RequestResult.Failure -> updater.resumeWithException(result.error)
            }
            Unit
        }
        // Matches an entry whose key equals the captured key.
        else -> (p1 as StateEntry).key == target as StateKey
    }
}
