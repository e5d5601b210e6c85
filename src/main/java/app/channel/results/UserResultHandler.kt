/*
 * Handles one of two callbacks chosen by kind. Kind 0 resumes the captured Continuation, passing a
 * Success value through or resuming it with a Failure's error. Any other kind reads the value from
 * an ItemEvent and pushes it into the captured DialogContents with update.
 */
package app.channel.results

import app.dialog.DialogContents
import app.event.ItemEvent
import app.result.RequestResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.functions.Function1

class UserResultHandler(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val result = p1 as RequestResult
                val updater = target as Continuation<Any?>
                when (result) {
                    is RequestResult.Success -> updater.resume(result.value)
                    is RequestResult.Failure -> updater.resumeWithException(result.error)
                }
            }
            else -> {
                val user = (p1 as ItemEvent<*>).value()
                (target as DialogContents).update(user)
            }
        }
    }
}
