/*
 * Pairs a message's id with its creation time.
 */
package app.data

internal data class LatestMessageInfo(
    val messageId: Long,
    val createdAt: Long,
)
