package app.channel.group

import chat.listener.ReactionCallback
import chat.message.ReactionEvent
import exception.ApiException

/**
 * Kind 0 (the one made, by ChannelDispatchCallback) tells the reaction callback it is dispatched to
 * the reaction event and the error as they came.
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
