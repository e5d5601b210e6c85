/*
 * Wraps one of three deferred calls chosen by kind. Each call is applied to the object passed to
 * invoke, with the captured values first and second as its arguments. Kind 0 hands a failure to a
 * BroadcastTarget. Kind 1 gives a FormState a new PositionProvider, updates its position and
 * returns a fresh DisposeHandle. Every other kind passes a channel and a message to a
 * UserBroadcastTarget.
 */
package app.channel.broadcast

import app.channel.group.BaseChannel
import app.channel.group.HiddenState
import app.handler.UserBroadcastTarget
import chat.message.BaseMessage
import app.popup.DisposeHandle
import app.popup.FormState
import app.popup.PositionProvider
import app.session.FailureReason
import kotlin.jvm.functions.Function1

class BroadcastChannelAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        return when (this.kind) {
            0 -> {
                (p1 as BroadcastTarget).onFailureEvent(first as String, second as FailureReason)
                Unit
            }
            1 -> {
                val state = p1 as HiddenState
                val form = first as FormState
                form.positionProvider = second as PositionProvider
                form.updatePosition()
                DisposeHandle()
            }
            else -> {
                (p1 as UserBroadcastTarget).onMessageEvent(first as BaseChannel, second as BaseMessage)
                Unit
            }
        }
    }
}
