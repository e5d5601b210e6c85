/*
 * Handles the server's reply to a message update. It builds the updated message and refreshes the
 * sender, cached messages and last message. It then broadcasts the channel changes and reports to
 * the callback. A reply of the wrong command type, or an ApiException while handling it, is
 * reported as a null message with an error. A failed request passes its own exception on.
 */
package app.chat.send

import net.zalvilix.ResponseCallback
import app.async.ApiResult
import app.data.ChannelManager
import app.channel.group.BaseChannel
import app.channel.group.FeedChannel
import app.channel.group.GroupChannel
import app.channel.group.OpenChannel
import exception.ApiException
import app.async.MissingFieldException
import app.logging2.Logger2
import chat.message.BaseMessage
import chat.message.MessageFactory
import chat.message.ChannelChangeInfo
import app.channel.group.ChannelUtils
import chat.listener.ReadReceiptCallback
import chat.send.BaseMessageUpdateCommand
import chat.send.UpdateMessageCommand
import socket.command.ReceiveCommand

class UpdateMessageCallback(
    val updateCommand: BaseMessageUpdateCommand,
    val manager: ChannelManager,
    val channel: BaseChannel,
    val callback: ReadReceiptCallback
) : ResponseCallback<ReceiveCommand> {
    override fun onResponse(result: ApiResult<ReceiveCommand>) {
        when (result) {
            is ApiResult.Success -> {
                val obj = result.value
                // A null reply or one of another command type is logged and reported as a
                // MissingFieldException, and the return stops all further handling.
                val command = obj as ReceiveCommand?
                if (command !is UpdateMessageCommand) {
                    MissingFieldException(
                        "Failed to parse response in updateMessage(). updateCommand=$updateCommand, received=${command}").also {
                        Logger2.warn("${it.message}")
                    }.let {
                        callback.onResult(null, ApiResult.Failure(it, false).exception)
                    }
                    return
                }

                try {
                    Logger2.debug("handleUpdateMessageResponse(command: $command, channel: ${channel.describe()})")
                    val message = MessageFactory.createFromSendResult(manager.context, manager, command)
                    // A message that is not a ChannelChangeInfo is logged and thrown rather than
                    // reported here.
                    if (message !is ChannelChangeInfo) {
                        val error = MissingFieldException(
                            "Failed to create BaseMessage in handleUpdateMessageResponse() with command [${command.payload}]")
                        Logger2.warn("${error.message}")
                        throw error
                    }
                    val user = manager.context.currentUser
                    // This runs only when the message belongs to the current user and both the
                    // sender and the user are present.
                    if (BaseMessage.belongsTo(message, user)) {
                        val sender = message.sender
                        if (sender != null && user != null) {
                            user.e(sender)
                        }
                    }
                    // changed is computed before the channel-specific updates and decides which
                    // broadcasts are sent below.
                    val changed = ChannelUtils.applyUpdatedMessage(channel, message)
                    if (channel is GroupChannel || channel is FeedChannel) {
                        // The block's result says whether lastMessage was replaced; a null result
                        // counts as false.
                        val lastMessageUpdated = app.channel.group.ChannelUtils.withGroupChannel(channel) { groupChannel ->
                            val sender = message.sender
                            // With no sender, the lookup is made with a null id.
                            val member = groupChannel.getCachedMember(if (sender != null) sender.userId else null)
                            if (sender != null && member != null) {
                                member.e(sender)
                            }
                            // Cached messages are updated and listeners notified before the last
                            // message is considered.
                            manager.channelCache.updateMessagesAndNotify(listOf(message), channel)
                            var updated = false
                            // lastMessage is updated only if the channel already has one. When
                            // shouldReplaceLastMessage is false, the message still replaces it if
                            // it has the same id and a newer updatedAt. Example: a last message
                            // with id 5 updated at 100 is replaced by id 5 updated at 120, but
                            // kept when the update time is also 100.
                            if (groupChannel.lastMessage != null) {
                                if (!ChannelUtils.shouldReplaceLastMessage(message, groupChannel)) {
                                    val lastMessage = groupChannel.lastMessage
                                    if (lastMessage == null ||
                                        message.messageId != lastMessage.messageId ||
                                        message.updatedAt <= lastMessage.updatedAt
                                    ) {
                                        return@withGroupChannel updated
                                    }
                                }
                                // The write is made while holding the channel's lock.
                                synchronized(groupChannel) {
                                    groupChannel.lastMessage = message
                                }
                                // The channel cache is refreshed only after a replacement.
                                ChannelManager.updateChannelCache(manager, channel)
                                updated = true
                            }
                            updated
                        } ?: false
                        // onMessageUpdated is always sent internally for group and feed channels.
                        // Channel-changed events follow only when the last message or the channel
                        // itself changed.
                        manager.broadcastInternal { onMessageUpdated(channel, message) }
                        if (lastMessageUpdated || changed) {
                            manager.broadcast({ onChannelChanged(channel) }, true)
                        }
                        if (changed) {
                            manager.broadcastGroupChannel { onGroupChannelsChanged(listOf(channel as GroupChannel)) }
                        }
                    } else if (channel is OpenChannel) {
                        // Open channels get no message-cache or last-message update here, and both
                        // broadcasts depend only on changed.
                        val broadcaster = manager
                        if (changed) {
                            broadcaster.broadcastOpenChannel { onChannelChanged(channel) }
                        }
                        if (changed) {
                            broadcaster.broadcastOpenChannel { onOpenChannelChanged(channel as OpenChannel) }
                        }
                    }
                    // Success is reported only after all updates and broadcasts have run.
                    callback.onResult(message, null)
                } catch (e: ApiException) {
                    // Only an ApiException is turned into a failure result; any other exception
                    // propagates out of onResponse.
                    callback.onResult(null, ApiResult.Failure(e, false).exception)
                }
            }
            is ApiResult.Failure -> {
                // A transport or server failure passes its exception to the callback unchanged.
                callback.onResult(null, result.exception)
            }
        }
    }
}
