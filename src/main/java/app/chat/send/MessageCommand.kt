package app.chat.send

import app.async.SendResult
import app.channel.group.BaseChannel
import chat.message.BaseMessage
import exception.ApiException

/** The sender's success path (MessageSender.onSendMessageSucceeded): channel, sent message, whether the REST fallback sent it, handler. */
typealias SendMessageRefAdapter = Function4<BaseChannel, BaseMessage, Boolean, Any?, Unit>

/** The sender's failure path (MessageSender.onSendMessageFailed): channel, pending message, error, handler. */
typealias FailedSendRefAdapter = Function4<BaseChannel, BaseMessage, ApiException, Any?, Unit>

/**
 * A message on its way to [channel] with what ends its send: [sendCallback] with the sent message
 * when the server took it, [failedCallback] with the pending [message] and the error otherwise.
 * Either gets the handler the caller gave, which [token] holds on one of its sides.
 */
abstract class MessageCommand<T : BaseMessage?>(
    val channel: BaseChannel,
    val message: BaseMessage,
    val token: SendResult<Any?, Any?>,
    private val sendCallback: SendMessageRefAdapter,
    private val failedCallback: FailedSendRefAdapter,
) {
    /** The handler the caller gave. */
    val handler: Any?
        get() = when (token) {
            is SendResult.Token -> token.value
            is SendResult.Timestamp -> token.value
        }

    /** Ends the send with the sent message ([SendResult.Token]) or the error ([SendResult.Timestamp]). */
    fun handleResult(result: SendResult<*, *>, fromFallbackApi: Boolean) {
        when (result) {
            is SendResult.Token -> sendCallback(channel, result.value as BaseMessage, fromFallbackApi, handler)
            is SendResult.Timestamp -> failedCallback(channel, message, result.value as ApiException, handler)
        }
    }

    /** The server's answer to the message once its files were uploaded and it was sent. */
    fun onFileMessageSent(result: SendResult<*, *>, fromFallbackApi: Boolean) = handleResult(result, fromFallbackApi)
}
