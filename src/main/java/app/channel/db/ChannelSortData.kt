/*
 * Holds the values one channel is sorted by; sortIndex and lastMessage may be null.
 */
package app.channel.db

import chat.message.BaseMessage

/** Per-channel values used for sorting. */
data class ChannelSortData(
    val sortIndex: Long?,
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String,
) {
    /**
     * Leaves out sortIndex and shows only a summary of the last message.
     */
    override fun toString(): String =
        "GroupChannelSortData(createdAt=$createdAt, lastMessage=${lastMessage?.toSummaryString()}, name='$name', url='$url')"
}
