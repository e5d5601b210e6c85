/*
 * Turns the server's reply to a sent command into a SendResult for the callback. A successful
 * MessageSendCommand reply becomes a message, updates the user, member, channel cache and last
 * message, and is reported as SendResult.Token with status SUCCEEDED. Replies of another type, an
 * ApiException while building the message, and request failures are reported as
 * SendResult.Timestamp carrying the exception. The fallback-API flag comes from the reply or the
 * failure, and is false when the reply has the wrong type.
 */
package app.chat.send

import app.async.ApiResult
import app.async.SendResult
import app.data.ChannelManager
import app.channel.group.BaseChannel
import app.channel.group.ChannelGroupUtils
import app.channel.group.GroupChannel
import app.channel.group.OpenChannel
import app.time.Logger
import chat.send.MessageSendCommand
import socket.command.SendCommand
import chat.message.BaseMessage
import chat.message.MessageFactory
import chat.message.SendingStatus
import chat.message.ChannelChangeInfo
import net.zalvilix.ResponseCallback
import util.BookingFilters
import exception.ApiException
import app.async.MissingFieldException
import socket.command.ReceiveCommand

internal class SendCommandResultHandler<T>(
    private val command: SendCommand,
    private val client: ChannelManager,
    private val channel: BaseChannel,
    private val callback: ResultCallback
) : ResponseCallback<ReceiveCommand> {
    override fun onResponse(result: ApiResult<ReceiveCommand>) {
        if (result is ApiResult.Success) {
            val received = result.value
            // Only a MessageSendCommand reply is treated as a sent message; any other reply type
            // is reported as a parse failure.
            if (received is MessageSendCommand) {
                try {
                    handleNewMessageSent(received)
                } catch (e: ApiException) {
                    val failure = ApiResult.Failure(e, false)
                    // The flag is read from the reply, since the reply did arrive even though
                    // building the message failed.
                    val fromFallbackApi = received.fromFallbackApi
                    Logger.logDebug("send command result: $failure, fromFallbackApi: $fromFallbackApi")
                    callback.onResult(SendResult.Timestamp(failure.exception), fromFallbackApi)
                }
            } else {
                val missingField = MissingFieldException("Failed to parse response in sendMessage(). sendCommand=${command.describe()}, received=$received")
                Logger.logError(missingField.message)
                val failure = ApiResult.Failure(missingField, false)
                Logger.logDebug("send command result: $failure, fromFallbackApi: false")
                // The flag is fixed at false here because it is only read from MessageSendCommand
                // replies or from a failure.
                callback.onResult(SendResult.Timestamp(failure.exception), false)
            }
        } else if (result is ApiResult.Failure) {
            val failure = result
            val resultText = result.toString()
            // A failed request carries its own fallback flag, which is passed on with the
            // exception.
            val fromFallbackApi = failure.fromFallbackApi
            Logger.logDebug("send command result: $resultText, fromFallbackApi: $fromFallbackApi")
            if (result is ApiResult.Success) {
                val value = result.value
                (value as ChannelChangeInfo).setSendingStatus(SendingStatus.SUCCEEDED)
                callback.onResult(SendResult.Token(value), fromFallbackApi)
            } else if (result is ApiResult.Failure) {
                callback.onResult(SendResult.Timestamp(failure.exception), fromFallbackApi)
            }
        }
    }

    /**
     * Throws ApiException when the reply can't be built into a ChannelChangeInfo; onResponse
     * catches it and reports a failure.
     */
    @Throws(ApiException::class)
    private fun handleNewMessageSent(command: ReceiveCommand) {
        Logger.logDebug("handleNewMessageSent(command: $command, channel: ${channel.describe()})")
        // The reply must build a ChannelChangeInfo; anything else throws so the caller reports a failure
        // instead of a wrong message type.
        val baseMessage = MessageFactory.createFromSendResult(client.context, client, command)
        if (baseMessage !is ChannelChangeInfo) {
            val missingBase = MissingFieldException("Failed to create BaseMessage in handleNewMessageResponse() with command [${command.payload}]")
            Logger.logError(missingBase.message)
            throw missingBase
        }
        val message: ChannelChangeInfo = baseMessage
        val user = client.context.currentUser
        // When the returned message is from the current user and both user and sender are
        // non-null, the returned sender is passed to the current user via e.
        if (BaseMessage.isSentByUser(message, user)) {
            val sender = message.sender
            if (sender != null && user != null) {
                user.e(sender)
            }
        }
        // The block returns whether the last message changed; if runOn yields null, that counts as
        // no change.
        if (channel is GroupChannel || channel is OpenChannel) {
            val wasLastMessageUpdated = ChannelGroupUtils.runOn(channel) { groupChannel: GroupChannel ->
                val sender = message.sender
                // The cached member for the sender, if present, is given the sender via f.
                groupChannel.getCachedMember(sender?.a?.b)?.let { member ->
                    sender?.let {
                        member.f(sender)
                    }
                }
                // Exclusive channels take the message as last message only if visible; for
                // example, isExclusive true and isMessageVisible false skips updateLastMessage
                // entirely by short-circuit.
                val visibilityAllowed = !groupChannel.isExclusive || groupChannel.isMessageVisible(baseMessage)
                val lastMessageUpdated = visibilityAllowed && groupChannel.updateLastMessage(baseMessage)
                if (lastMessageUpdated) {
                    // The channel is stored to memory and database only when its last message
                    // changed.
                    ChannelManager.upsertChannelMemoryAndDb(client, channel)
                }
                // The message is added to the channel cache whether or not the last message
                // changed.
                client.getChannelCache().addToCache(BookingFilters.fromMessage(baseMessage), channel)
                lastMessageUpdated
            } ?: false
            // Listeners are notified only after a last-message change.
            if (wasLastMessageUpdated) {
                client.broadcast(
                    { notifyChannel(channel) },
                    true
                )
            }
        }
        // The success wrapper exists for the log line; its value is the same message object.
        val success = ApiResult.Success(baseMessage)
        val messageResult = success.value
        val fromFallbackApi = command.fromFallbackApi
        Logger.logDebug("send command result: $success, fromFallbackApi: $fromFallbackApi")
        // Status is set before the callback so the receiver sees SUCCEEDED.
        messageResult.setSendingStatus(SendingStatus.SUCCEEDED)
        callback.onResult(SendResult.Token(messageResult), fromFallbackApi)
    }
}
