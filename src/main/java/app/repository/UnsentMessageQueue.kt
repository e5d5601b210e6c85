package app.repository

import app.message.AbstractMessageItem
import logging.ChannelScreenLogger
import java.util.TreeSet

/**
 * Sorted by MessageComparator, so failed messages come first and then the newest; the TreeSet
 * holds one entry per requestId.
 */
class UnsentMessageQueue {
    private val sortedMessages = TreeSet(MessageComparator())

    @Synchronized
    fun addMessages(messages: List<AbstractMessageItem>) {
        ChannelScreenLogger.log("SBU_UNSENT_MESSAGE_SORTED_LIST", "messages: ${messages.size}")
        // Remove first: TreeSet.addAll keeps an element that compares equal, so stale copies with
        // the same requestId would survive.
        this.removeByRequestIds(messages)
        this.sortedMessages.addAll(messages)
    }

    @Synchronized
    fun clear() {
        ChannelScreenLogger.log("SBU_UNSENT_MESSAGE_SORTED_LIST", "clear")
        sortedMessages.clear()
    }

    @Synchronized
    fun removeByRequestIds(resendingMessages: List<AbstractMessageItem>) {
        ChannelScreenLogger.log("SBU_UNSENT_MESSAGE_SORTED_LIST", "messages: ${resendingMessages.size}")
        val requestIds = resendingMessages.toSet().map { it.requestId }
        this.sortedMessages.removeAll { it.requestId in requestIds }
    }
}
