/*
 * Holds one batch of message change logs with a paging token, a more-data flag and a latest update
 * timestamp.
 */
package app.sync

import chat.message.BaseMessage

data class MessageChangeLogsResult (
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long
)
