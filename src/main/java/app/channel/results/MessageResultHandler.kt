/*
 * Handles one of three callbacks chosen by kind, with target holding the receiver. Kind 0 resumes
 * a suspended coroutine from a RequestResult. Kind 1 binds a ChallengeFunctionRef's value into a
 * FormState. Any other kind reports the captured channel to the UserBroadcastTarget passed in.
 */
package app.channel.results

import app.channel.group.BaseChannel
import app.handler.UserBroadcastTarget
import app.layout.ChallengeFunctionRef
import app.popup.FormState
import app.result.RequestResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.functions.Function1

class MessageResultHandler(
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
            1 -> {
                // A null value throws NullPointerException here, before bind is reached.
                val data = (p1 as ChallengeFunctionRef).value!!
                (target as FormState).bind(data)
            }
            else -> (p1 as UserBroadcastTarget).onChannelEvent(target as BaseChannel)
        }
    }
}
