/*
 * Keeps a channel's messages in one sorted set, newest first, and inserts one timeline item per
 * date key alongside them. The date keys come from ContentExtensions.toDateKey. Messages enter
 * through addMessages, which creates or replaces the day's timeline item; updateMessages swaps in
 * new items for ids already held; removeMessages drops messages and any timeline item whose day is
 * left empty. Every mutating method locks on this instance. As a result, the set and the map of
 * timeline items change together.
 */
package app.repository

import logging.ChannelScreenLogger
import app.message.AbstractMessageItem
import app.message.PrecedingMessageItem
import java.util.concurrent.ConcurrentHashMap

class SortedMessageTimeline {
    /**
     * Maps a date key to the single timeline item held for it; addMessages, clear and
     * removeMessages change it together with sortedMessages.
     */
    private val timelinesByKey = ConcurrentHashMap<String, PrecedingMessageItem>()
    /**
     * Ordered by MessageComparator, so an item whose messageId is already held compares as equal,
     * and add leaves the set unchanged.
     */
    internal val sortedMessages = sortedSetOf<AbstractMessageItem>(
        SortComparator()
    )

    object MessageComparator : Comparator<AbstractMessageItem> {
        override fun compare(o1: AbstractMessageItem, o2: AbstractMessageItem): Int {
            // The sorted set takes items with equal ids as the same element.
            if (o1.messageId == o2.messageId) return 0
            if (o1.createdAt == o2.createdAt) {
                // with equal creation times a timeline item sorts after the messages
                if (o1 is PrecedingMessageItem) return 1
                else if (o2 is PrecedingMessageItem) return -1
                // With equal times and neither item a timeline item, the larger identifier comes
                // first.
                return o2.identifier.compareTo(o1.identifier)
            } else {
                // Descending by time: an o1 created at 200 against an o2 at 100 gives -1, so the
                // newer item comes first.
                return o2.createdAt.compareTo(o1.createdAt)
            }
        }

    }

    private class SortComparator : Comparator<AbstractMessageItem> {
        override fun compare(o1: AbstractMessageItem, o2: AbstractMessageItem): Int =
            MessageComparator.compare(o1, o2)
    }

    // Keeps one timeline item per date key; a timeline item newer than an added message is replaced.
    fun addMessages(messages: List<AbstractMessageItem>) {
        ChannelScreenLogger.log(
            "SBU_SUCCEEDED_MESSAGE_SORTED_LIST",
            "messages: " + messages.size
        )
        for (message in messages) {
            // The lock is taken per message, so other synchronized calls can run between two
            // messages of one batch.
            synchronized(this) {
                val anchor = ContentExtensions.toDateKey(message.createdAt)
                val previousTimeline = timelinesByKey[anchor]
                if (previousTimeline != null) {
                    // A timeline item created after this message gives way: an item at 500 and a
                    // message at 300 on the same day means the item is rebuilt from the message at
                    // 300.
                    if (previousTimeline.createdAt > message.createdAt) {
                        ChannelScreenLogger.log(
                            "SBU_SUCCEEDED_MESSAGE_SORTED_LIST",
                            "removing previous timeline of " + anchor
                        )
                        sortedMessages.remove(previousTimeline)
                        timelinesByKey.remove(anchor)
                    }
                }
                // The map is read again because the step above may have just removed this key.
                if (timelinesByKey.get(anchor) == null) {
                    ChannelScreenLogger.log(
                        "SBU_SUCCEEDED_MESSAGE_SORTED_LIST",
                        "anchor: " + message.messageId
                    )
                    val anchorItem = PrecedingMessageItem(message)
                    ChannelScreenLogger.log(
                        "SBU_SUCCEEDED_MESSAGE_SORTED_LIST",
                        "adding new timeline for " + anchor
                    )
                    sortedMessages.add(anchorItem)
                    timelinesByKey[anchor] = anchorItem
                }
                // The message itself goes in after its day's timeline item exists.
                sortedMessages.add(message)
            }
        }
    }

    @Synchronized
    fun clear() {
        ChannelScreenLogger.log("SBU_SUCCEEDED_MESSAGE_SORTED_LIST", "clear")
        sortedMessages.clear()
        timelinesByKey.clear()
    }

    @Synchronized
    fun replaceMessages(messages: List<AbstractMessageItem>) {
        ChannelScreenLogger.log(
            "SBU_SUCCEEDED_MESSAGE_SORTED_LIST",
            "messages: " + messages.size
        )
        // Only the message set is replaced here, and timelinesByKey keeps its entries.
        sortedMessages.clear()
        sortedMessages.addAll(messages)
    }

    // Called by the message list's change handler
    // (MessageListEventHandler): a message already held is replaced by its new item.
    @Synchronized
    fun updateMessages(messages: List<AbstractMessageItem>) {
        ChannelScreenLogger.log("SBU_SUCCEEDED_MESSAGE_SORTED_LIST", "update: " + messages.size)
        for (message in messages) {
            // The old item must go first because add would keep it on an equal id; a message whose
            // id is not held is skipped, not added.
            if (sortedMessages.removeIf { it !is PrecedingMessageItem && it.messageId == message.messageId }) {
                sortedMessages.add(message)
            }
        }
    }

    // Called by the same handler: the messages go, and so does the
    // timeline item of a day left with none.
    @Synchronized
    fun removeMessages(messages: List<AbstractMessageItem>) {
        ChannelScreenLogger.log("SBU_SUCCEEDED_MESSAGE_SORTED_LIST", "remove: " + messages.size)
        val messageIds = messages.map { it.messageId }.toSet()
        sortedMessages.removeIf { it !is PrecedingMessageItem && it.messageId in messageIds }
        // Day keys that still have at least one real message after the removal.
        val daysLeft = sortedMessages.filter { it !is PrecedingMessageItem }
            .map { ContentExtensions.toDateKey(it.createdAt) }.toSet()
        // A timeline item whose day has no messages left is dropped from the map and, via also,
        // from the sorted set.
        timelinesByKey.entries.removeIf { (anchor, timeline) ->
            (anchor !in daysLeft).also { if (it) sortedMessages.remove(timeline) }
        }
    }
}
