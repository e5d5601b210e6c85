/*
 * Implements GroupChannelHandlerCallbacks to keep the repository's messageCache and unsentMessages
 * in step with channel and message callbacks. Each callback casts the channel to GroupChannel and
 * logs. It then updates the stores according to the event source or sending status, and publishes
 * a MessageEvent through repository.emitMessageEvent. onCompleted also stores the new channel in
 * repository.updater before doing anything else. onFailed disposes the repository first and then
 * writes its two results straight into the repository's flows.
 */
package app.repository

import channel.ChannelSnapshot
import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import exception.ChannelLeftException as ChannelKey
import chat.listener.GroupChannelHandlerCallbacks
import app.chat.send.resolveStatus
import app.chat.send.resolveType
import app.chat.send.toMessageItems
import app.collection.CollectionEventType
import app.collection.GroupChannelContext
import app.collection.MessageContext2
import app.message.FileMessageItem
import app.message.MessageEvent
import app.message.WrappedMessageItem
import logging.ChannelScreenLogger
import chat.message.SendingStatus
import chat.message.BaseMessage

internal class MessageListEventHandler(
    private val repository: DefaultMessageListRepository
) : GroupChannelHandlerCallbacks {

    override fun onCompleted(channelContext: GroupChannelContext, channel: BaseChannel) {
        // The cast throws ClassCastException for any channel that is not a GroupChannel, and every
        // callback here casts the same way.
        val updatedChannel = channel as GroupChannel
        val type = channelContext.source
        val cacheDetail = channelContext.detail
        
        ChannelScreenLogger.log("SBU_MESSAGE_LIST_REPO", "context: ${type}, ${cacheDetail}")
        
        // Stored before the cache rebuild and the emit, so later reads of
        // repository.updater.channel, including markAsRead in onUpdated, use this channel.
        repository.updater.channel = updatedChannel
        
        // Recomputes channel-dependent values of the cached items for two specific event types
        when (type.ordinal) {
            // Branches on the enum ordinal, so reordering that enum changes which branch runs.
            // Ordinal 34 rebuilds each WrappedMessageItem and FileMessageItem with a status from
            // resolveStatus against updatedChannel, keeping message and index. Any other item type
            // is kept as is.
            34 -> {
                // toList() takes a copy of the sorted messages, so the map reads a fixed list
                // before replaceMessages swaps in the result.
                val updatedMessages = repository.messageCache.sortedMessages.toList()
                    .map { message ->
                        when (message) {
                            is WrappedMessageItem -> WrappedMessageItem(
                                message.message,
                                message.index,
                                resolveStatus(message.message, updatedChannel)
                            )
                            is FileMessageItem -> FileMessageItem(
                                message.message,
                                message.index,
                                resolveStatus(message.message, updatedChannel)
                            )
                            else -> message
                        }
                    }
                repository.messageCache.replaceMessages(updatedMessages)
            }
            // Ordinal 35 keeps message and revision and recomputes the middle field with
            // resolveType. Ordinals other than 34 and 35 leave the cache untouched.
            35 -> {
                val updatedMessages = repository.messageCache.sortedMessages.toList()
                    .map { message ->
                        when (message) {
                            is WrappedMessageItem -> WrappedMessageItem(
                                message.message,
                                resolveType(message.message, updatedChannel),
                                message.revision
                            )
                            is FileMessageItem -> FileMessageItem(
                                message.message,
                                resolveType(message.message, updatedChannel),
                                message.revision
                            )
                            else -> message
                        }
                    }
                repository.messageCache.replaceMessages(updatedMessages)
            }
            else -> Unit
        }
        
        // Emitted for every source, whether or not the cache was rebuilt.
        repository.emitMessageEvent(
            MessageEvent.ChannelUpdateEvent(
                messageContext = channelContext,
                channel = ChannelSnapshot(updatedChannel)
            )
        )
    }

    override fun onCreated(context: MessageContext2, channel: BaseChannel, messages: List<BaseMessage>) {
        val updatedChannel = channel as GroupChannel
        
        ChannelScreenLogger.log("SBU_MESSAGE_LIST_REPO", "context: (${context.source}, ${context.messagesSendingStatus}, count: ${messages.size}")
        
        // CANCELED removes the items from unsentMessages, FAILED and PENDING add them there, and
        // SUCCEEDED goes to the cache. Any other status changes no store but still emits below.
        when (context.messagesSendingStatus) {
            SendingStatus.CANCELED -> {
                repository.unsentMessages.removeByRequestIds(messages.toMessageItems(updatedChannel))
            }
            SendingStatus.FAILED,
            SendingStatus.PENDING -> {
                repository.unsentMessages.addMessages(messages.toMessageItems(updatedChannel))
            }
            SendingStatus.SUCCEEDED -> {
                // For EVENT_MESSAGE_SENT the messages move from unsentMessages into messageCache.
                // For any other source with SUCCEEDED, the items are passed to updateMessages
                // instead.
                if (context.source == CollectionEventType.EVENT_MESSAGE_SENT) {
                    repository.messageCache.addMessages(messages.toMessageItems(updatedChannel))
                    repository.unsentMessages.removeByRequestIds(messages.toMessageItems(updatedChannel))
                } else {
                    repository.messageCache.updateMessages(messages.toMessageItems(updatedChannel))
                }
            }
            else -> Unit
        }
        
        // Only CANCELED is reported as a deletion. Every other status, including ones that changed
        // no store, is reported as an update.
        if (context.messagesSendingStatus == SendingStatus.CANCELED) {
            repository.emitMessageEvent(
                MessageEvent.MessagesDeletedEvent(
                    messageContext = context,
                    channel = ChannelSnapshot(updatedChannel),
                    deletedMessages = messages.toMessageItems(updatedChannel)
                )
            )
        } else {
            repository.emitMessageEvent(
                MessageEvent.MessagesUpdatedEvent(
                    messageContext = context,
                    channel = ChannelSnapshot(updatedChannel),
                    updatedMessages = messages.toMessageItems(updatedChannel)
                )
            )
        }
    }

    override fun onFetched(context: MessageContext2, channel: BaseChannel, messages: List<BaseMessage>) {
        val updatedChannel = channel as GroupChannel
        
        ChannelScreenLogger.log("SBU_MESSAGE_LIST_REPO", "context: (${context.source}, ${context.messagesSendingStatus}, count: ${messages.size}")
        
        // Every status here is treated as a removal: FAILED and PENDING leave unsentMessages, and
        // SUCCEEDED leaves messageCache. A deletion event follows for all statuses.
        when (context.messagesSendingStatus) {
            SendingStatus.FAILED,
            SendingStatus.PENDING -> {
                repository.unsentMessages.removeByRequestIds(messages.toMessageItems(updatedChannel))
            }
            SendingStatus.SUCCEEDED -> {
                repository.messageCache.removeMessages(messages.toMessageItems(updatedChannel))
            }
            else -> Unit
        }
        
        repository.emitMessageEvent(
            MessageEvent.MessagesDeletedEvent(
                messageContext = context,
                channel = ChannelSnapshot(updatedChannel),
                deletedMessages = messages.toMessageItems(updatedChannel)
            )
        )
    }

    override fun onUpdated(context: MessageContext2, channel: BaseChannel, messages: List<BaseMessage>) {
        val updatedChannel = channel as GroupChannel
        
        ChannelScreenLogger.log("SBU_MESSAGE_LIST_REPO", "context: (${context.source}, ${context.messagesSendingStatus}, count: ${messages.size}")
        
        // Branches on the SendingStatus ordinal rather than the constants: ordinal 3 adds to the
        // cache and ordinal 1 adds to unsentMessages. Reordering SendingStatus would change both
        // branches.
        when (context.messagesSendingStatus.ordinal) {
            3 -> {
                repository.messageCache.addMessages(messages.toMessageItems(updatedChannel))
                // markAsRead goes to the channel held in repository.updater, not to this
                // callback's updatedChannel, which onUpdated never stores.
                repository.updater.channel.markAsRead()
            }
            1 -> {
                repository.unsentMessages.addMessages(messages.toMessageItems(updatedChannel))
            }
            else -> Unit
        }

        // The added event is emitted for all statuses, even when no store changed.
        repository.emitMessageEvent(
            MessageEvent.MessagesAddedEvent(
                messageContext = context,
                channel = ChannelSnapshot(updatedChannel),
                addedMessages = messages.toMessageItems(updatedChannel)
            )
        )
    }

    override fun onCancelled() {
        ChannelScreenLogger.log("SBU_MESSAGE_LIST_REPO", "onHugeGapDetected")
        
        // No store is changed here. The event carries whatever getChannelState returns at this
        // moment.
        val channelState = repository.getChannelState()
        repository.emitMessageEvent(
            MessageEvent.ChannelChangedEvent(channelState)
        )
    }

    override fun onFailed(channelContext: GroupChannelContext, channelUrl: String) {
        ChannelScreenLogger.log("SBU_MESSAGE_LIST_REPO", "onChannelDeleted")
        
        // dispose runs first. The two values below are emitted straight to the repository's flows
        // rather than through emitMessageEvent.
        repository.dispose()
        
        // NoChangeEvent is paired with a ChannelKey built from channelUrl, and both emitted values
        // carry that same key.
        val event = MessageEvent.NoChangeEvent
        // Keyed by the callback's channelUrl, not by repository.updater.channel.
        val channelKey = ChannelKey(channelUrl)
        // tryEmit does not suspend, and its Boolean result is ignored here.
        repository._messagesEvent.tryEmit(
            DefaultMessageListRepository.MessageEventState(event, channelKey)
        )
        
        // collectMessages runs after dispose, so the total reflects the stores as dispose left
        // them.
        repository._totalMessagesEvent.tryEmit(
            DefaultMessageListRepository.TotalMessagesState(repository.collectMessages(), channelKey)
        )
    }
}
