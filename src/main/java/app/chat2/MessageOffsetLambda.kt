/*
 * Kind 0 fails a lifecycle callback with the captured ApiException. Other kinds react to a group
 * channel's message offset by dropping cached messages created at or before that timestamp from
 * the captured collection. Matching messages are collected and removed while holding the cache's
 * lock. They are then reported as deleted under the channel-changed event type.
 */
package app.chat2

import app.channel.group.GroupChannel
import app.collection.BaseMessageCollection
import app.collection.CollectionEventType
import chat.message.BaseMessage
import exception.ApiException
import app.logging2.Logger2
import channel2.SdkCallback as ChatLifecycleScope
import java.util.ArrayList

internal class MessageOffsetLambda(
    private val captured: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return invoke(p1 as ChatLifecycleScope)
            else -> return invoke(p1 as GroupChannel)
        }
    }

    private fun invoke(chatLifecycleScope: ChatLifecycleScope) {
        val apiException = captured as ApiException
        chatLifecycleScope.onError(apiException)
    }

    private fun invoke(groupChannel: GroupChannel) {
        val timestamp = groupChannel.messageOffset.messageOffsetTs
        Logger2.debug("onMessageOffsetTimestampChanged. offset: $timestamp")
        val baseMessageCollection = captured as BaseMessageCollection<*>
        val cachedMessages = baseMessageCollection.cachedMessages
        val arrayList = ArrayList<BaseMessage>()
        // The lock keeps the scan and the removal atomic toward other code that synchronizes on
        // the cache. Matches are gathered first because removing inside the loop would throw
        // ConcurrentModificationException.
        synchronized(cachedMessages) {
            for (baseMessage in cachedMessages.messages) {
                // The bound is inclusive: with offset 1000, messages created at 900 and 1000 are
                // removed, and one created at 1001 stays.
                if (baseMessage.createdAt <= timestamp) {
                    arrayList.add(baseMessage)
                }
            }
            cachedMessages.messages.removeAll(arrayList)
        }
        // The notification runs after the lock is released, and it is sent even when no message
        // matched.
        baseMessageCollection.notifyMessagesDeleted(
            CollectionEventType.EVENT_CHANNEL_CHANGED,
            arrayList,
            true,
        )
    }
}
