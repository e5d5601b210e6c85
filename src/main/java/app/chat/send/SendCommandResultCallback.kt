package app.chat.send

import app.async.ApiResult
import app.async.MissingFieldException
import app.channel.group.BaseChannel
import app.data.ChannelManager
import chat.listener.ReadReceiptCallback
import chat.message.ChannelChangeInfo
import chat.message.MessageFactory
import net.zalvilix.ResponseCallback
import socket.command.ReceiveCommand
import socket.command.SendCommand

/**
 * Ends the send of [pendingMessage] with the server's answer to [command]: the sent message built
 * from the answer is cached and goes to [sender]'s success path, a failure (or an answer that is no user message)
 * to its failure path with the pending message; [handler] hears the outcome from there.
 */
internal class SendCommandResultCallback(
    private val command: SendCommand,
    private val channelManager: ChannelManager,
    private val commandChannel: BaseChannel,
    private val sender: MessageSender,
    private val channel: BaseChannel,
    private val handler: ReadReceiptCallback?,
    private val pendingMessage: ChannelChangeInfo,
) : ResponseCallback<ReceiveCommand> {
    override fun onResponse(result: ApiResult<ReceiveCommand>) {
        when (result) {
            is ApiResult.Success -> {
                val message = MessageFactory.createFromSendResult(channelManager.context, channelManager, result.value)
                if (message is ChannelChangeInfo) {
                    sender.onSendMessageSucceeded(channel, message, result.value.fromFallbackApi, handler)
                    // As SendCommandResultHandler (another version of this callback) does: the
                    // group channel takes the sent message as its last message, kept and told to the channel
                    // listeners when it changed, and the cache keeps the message in place of the pending one.
                    channelManager.keepSentMessage(channel, message)
                } else {
                    val e = MissingFieldException("Failed to create BaseMessage in sendMessage() with command [${result.value.payload}]")
                    sender.onSendMessageFailed(channel, pendingMessage, e, handler)
                }
            }
            is ApiResult.Failure -> sender.onSendMessageFailed(channel, pendingMessage, result.exception, handler)
        }
    }
}
