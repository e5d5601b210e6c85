/*
 * Fills the repository's caches from the updater's load results. onListResult handles the cached
 * result: it replaces the timeline, rebuilds the unsent queue from pending and then failed
 * messages, and emits a MembersChangedEvent. onResult handles the result it logs as the API
 * result: it replaces only the timeline, emits a MemberJoinedEvent and marks the channel read. A
 * result that comes with an exception is only logged, and the caches stay as they were.
 */
package app.repository

import app.chat.send.toMessageItems
import logging.ChannelScreenLogger
import app.message.MessageEvent
import exception.ApiException
import chat.listener.CollectionCallback
import chat.message.BaseMessage

class MessageListCallback(private val repository: DefaultMessageListRepository) :
    CollectionCallback {

    override fun onResult(list: java.util.ArrayList<*>?, e: ApiException?) {
        if (e != null) {
            ChannelScreenLogger.log(TAG, "initialize onApiResult failed: $e")
            return
        }

        // A null list without an error does nothing: nothing is cleared and no event is sent.
        list?.run {
            ChannelScreenLogger.log(TAG, "apiResult: ${list.size}")
            // Clearing first means the API result replaces the cached messages instead of merging
            // with them; the unsent queue keeps what onListResult put there.
            repository.messageCache.clear()
            repository.messageCache.addMessages(
                list.toMessageItems(repository.updater.channelState())
            )
            // The event's list is taken after the timeline is refilled, so it holds unsent
            // messages only when updater.hasNext() is false.
            repository.emitMessageEvent(
                MessageEvent.MemberJoinedEvent(
                    repository.getChannelState(),

                    repository.collectMessages()
                )
            )
            // The channel is marked read only after the event built from it has been emitted.
            repository.updater.channelState().markAsRead()
        }
    }

    override fun onListResult(list: List<BaseMessage>?, e: ApiException?) {
        if (e != null) {
            ChannelScreenLogger.log(TAG, "initialize onCacheResult failed: $e")
            return
        }

        list?.run {
            repository.messageCache.apply {
                ChannelScreenLogger.log(TAG, "cacheResult: ${list.size}")
                clear()
                addMessages(
                    list.toMessageItems(
                        repository.updater.channelState()
                    )
                )
            }

            // Pending messages first, then failed ones
            repository.unsentMessages.apply {
                // Clearing means a repeated cache result rebuilds the queue without duplicating
                // unsent messages.
                clear()
                addMessages(
                    repository.updater.messageCollection.pendingMessages.toMessageItems(repository.updater.channelState())
                )
            }

            repository.unsentMessages.apply {
                addMessages(
                    repository.updater.messageCollection.failedMessages.toMessageItems(repository.updater.channelState())
                )
            }

            repository.emitMessageEvent(
                MessageEvent.MembersChangedEvent(
                    repository.getChannelState(),
                    repository.collectMessages()
                )
            )
        }
    }

    companion object {
        private const val TAG = "SBU_MESSAGE_LIST_REPO"
    }
}
