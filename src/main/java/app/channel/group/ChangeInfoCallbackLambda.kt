package app.channel.group

import chat.listener.ReadReceiptCallback
import chat.message.ChannelChangeInfo
import exception.ApiException

/** Hands a sent message's answer, as received, to the handler it is dispatched to (`MessageSendHandler`). */
class ChangeInfoCallbackLambda(
    private val info: ChannelChangeInfo?,
    private val error: ApiException?
) : (ReadReceiptCallback) -> Unit {
    override fun invoke(handler: ReadReceiptCallback) {
        handler.onResult(info, error)
    }
}
