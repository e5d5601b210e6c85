/*
 * Sorted set of messages, ordered by creation time in the direction given at construction, where
 * every public method synchronizes on the instance. The comparator looks only at createdAt, so two
 * messages with the same timestamp are one element, and remove and add match on time, not message
 * id. addMessages and updateMessage replace a stored message by removing it and then re-adding the
 * incoming one.
 */
package app.chat.send

import app.chat2.SortDirection
import app.logging2.Logger2
import chat.message.BaseMessage
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.TreeSet

internal class MessageStore(private val order: SortDirection) {

    // Ordered by creation time; DESC puts the newest message first.
    @JvmField
    val messages: TreeSet<BaseMessage> = TreeSet(Comparator { o1, o2 ->
        when {
            o1.createdAt > o2.createdAt -> if (order == SortDirection.DESC) -1 else 1
            o1.createdAt < o2.createdAt -> if (order == SortDirection.DESC) 1 else -1
            else -> 0
        }
    })

    @Synchronized
    fun toList(): List<BaseMessage> = messages.toList()

    @Synchronized
    fun getMessageById(messageId: Long): BaseMessage? = messages.find { it.messageId == messageId }

    /**
     * Walks from the newest end and stops at the first message at or before ts, so the count
     * covers just the newest run; synchronized like the other accessors.
     */
    @Synchronized
    fun countAfter(ts: Long, inclusive: Boolean): Int {
        if (messages.isEmpty()) return 0
        val iterator: MutableIterator<BaseMessage> =
            if (order == SortDirection.DESC) messages.iterator() else messages.descendingIterator()
        var count = 0
        var ob: BaseMessage
        while (iterator.hasNext()) {
            ob = iterator.next()
            // With ASC times 1,3,5,7 and ts 5 inclusive, 7 and 5 are counted and the walk stops at
            // 3, giving 2.
            if (ob.createdAt > ts) {
                count += 1
            } else if (inclusive && ob.createdAt == ts) {
                count += 1
            } else {
                break
            }
        }
        Logger2.debug("getCountAfter ts=$ts, count=$count")
        return count
    }

    @Synchronized
    fun countBefore(ts: Long, inclusive: Boolean): Int {
        if (messages.isEmpty()) return 0
        // Starts from the oldest end, mirroring countAfter; counting stops at the first message at
        // or after ts, unless inclusive lets an equal time through.
        val iterator: MutableIterator<BaseMessage> =
            if (order == SortDirection.DESC) messages.descendingIterator() else messages.iterator()
        var count = 0
        var ob: BaseMessage
        while (iterator.hasNext()) {
            ob = iterator.next()
            if (ob.createdAt < ts) {
                count += 1
            } else if (inclusive && ob.createdAt == ts) {
                count += 1
            } else {
                break
            }
        }
        Logger2.debug("getCountBefore ts=$ts, count=$count")
        return count
    }

    @Synchronized
    fun getNewestMessage(): BaseMessage? = if (order == SortDirection.DESC) messages.firstOrNull() else messages.lastOrNull()

    @Synchronized
    fun getOldestMessage(): BaseMessage? = if (order == SortDirection.DESC) messages.lastOrNull() else messages.firstOrNull()

    @Synchronized
    fun getUserIds(): LinkedHashSet<String> {
        val result = linkedSetOf<String>()
        // Sender ids come out in the set's sort order; messages with no sender or no id are
        // skipped, and repeats are kept once.
        messages.forEach { ob ->
            ob.sender?.userId?.let { userId ->
                result.add(userId)
            }
        }
        return result
    }

    @Synchronized
    fun addMessages(messages: List<BaseMessage>): ArrayList<BaseMessage> {
        val newAdded = arrayListOf<BaseMessage>()
        messages.forEach { ob ->
            val exist = synchronized(this) {
                // Removing first lets the incoming object replace a stored one with the same
                // timestamp; only messages with no such match go into the returned list.
                val exist = this.messages.remove(ob)
                this.messages.add(ob)
                exist
            }
            if (!exist) newAdded.add(ob)
        }
        return newAdded
    }

    @Synchronized
    fun isEmpty(): Boolean = messages.isEmpty()

    @Synchronized
    fun updateMessage(message: BaseMessage): Boolean {
        // Only replaces an existing match; a message not already present is not inserted, and
        // false is returned.
        val removed = messages.remove(message)
        if (removed) messages.add(message)
        return removed
    }
}
