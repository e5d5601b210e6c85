package app.channel.group

import chat.listener.ReactionCallback
import chat.message.ReactionEvent
import exception.ApiException

/**
 * Tells the reaction callback it is dispatched to the reaction event and the error as they came
 * (kind 0 made by ChannelDispatchCallback, kind 1 by ChannelSendCallback, which named it
 * `foundation.PairResultLambda`: the same callbacks, handed the same two values).
 */
class ReactionResultLambda(
    private val kind: Int,
    private val event: ReactionEvent?,
    private val error: ApiException?,
) : (ReactionCallback) -> Unit {
    override fun invoke(callback: ReactionCallback) {
        callback.onResult(event, error)
    }
}
