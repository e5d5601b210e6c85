package app.repository

import app.chat.send.converter.toList
import logging.ChannelScreenLogger
import app.message.MessageEvent
import exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage

class MessageListCallback(private val repository: DefaultMessageListRepository) :
    MessageCollectionInitHandler {

    /**
     * On error only a log line is written, and the existing cache and flows stay unchanged.
     */
    override fun onApiResult(list: List<BaseMessage>?, e: SendbirdException?) {
        if (e != null) {
            ChannelScreenLogger.log(TAG, "initialize onApiResult failed: $e")
            return
        }

        // A null list with no error is ignored.
        list?.run {
            ChannelScreenLogger.log(TAG, "apiResult: ${list.size}")
            // Clearing first makes the API result replace the cached messages instead of appending
            // to them.
            repository._messages.clear()
            repository._messages.addMessages(
                list.toList(repository.updater.channelState())
            )
            repository.emitMessageEvent(
                MessageEvent.MemberJoined(
                    repository.getChannelState(),

                    repository.collectMessages()
                )
            )
            // The channel state is committed only after the event built from it has been emitted.
            repository.updater.channelState().commit()
        }
    }

    override fun onCacheResult(list: List<BaseMessage>?, e: SendbirdException?) {
        if (e != null) {
            ChannelScreenLogger.log(TAG, "initialize onCacheResult failed: $e")
            return
        }

        list?.run {
            repository._messages.apply {
                ChannelScreenLogger.log(TAG, "cacheResult: ${list.size}")
                clear()
                addMessages(
                    list.toList(
                        repository.updater.channelState()
                    )
                )
            }

            // Pending messages first, then failed ones
            repository._failedMessages.apply {
                // Only the first block clears, so the failed messages are appended after the
                // pending ones.
                clear()
                addMessages(
                    repository.updater.collection.pendingMessages.toList(repository.updater.channelState())
                )
            }

            repository._failedMessages.apply {
                addMessages(
                    repository.updater.collection.failedMessages.toList(repository.updater.channelState())
                )
            }

            // Emitting after both caches are filled makes collectMessages see the new loaded and
            // unsent lists together.
            repository.emitMessageEvent(
                MessageEvent.MembersChanged(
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
