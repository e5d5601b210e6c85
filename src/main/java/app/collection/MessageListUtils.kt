package app.collection

import chat.message.BaseMessage

/** What the gap fills read from a page of messages (`FillNextGapTask`, `FillPreviousGapTask`, `GapFillTask`). */
object MessageListUtils {
    @JvmStatic
    fun findOldestTimestamp(messages: List<BaseMessage>): Long = messages.minOf { it.createdAt }

    @JvmStatic
    fun findLatestTimestamp(messages: List<BaseMessage>): Long = messages.maxOf { it.createdAt }

    /** Whether another page is to be loaded: this one was full and has not reached [targetTs] yet. */
    @JvmStatic
    fun checkShouldFillMore(messages: List<BaseMessage>, pageSize: Int, targetTs: Long): Boolean =
        messages.size >= pageSize && messages.none { it.createdAt == targetTs }
}
