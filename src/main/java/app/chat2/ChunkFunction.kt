package app.chat2

import app.channel.group.GroupChannel
import app.chat.send.MessageChunk

/**
 * Reads a group channel against a message chunk (`CacheInitializeTask`): kind 1 tells whether the
 * chunk holds the channel's latest message.
 */
class ChunkFunction(private val chunk: MessageChunk, private val kind: Int) : (GroupChannel) -> Boolean {
    override fun invoke(channel: GroupChannel): Boolean = when (kind) {
        1 -> channel.lastMessage?.let { chunk.containsTimestamp(it.createdAt) } ?: true
        else -> false
    }
}
