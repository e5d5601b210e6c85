/*
 * Sync event that carries the list of message chunks for a channel.
 */
package app.sync

import app.channel.group.BaseChannel
import app.chat.send.MessageChunk

class ChunkListEvent internal constructor(
    channel: BaseChannel,
    trigger: SyncTrigger,
    val chunks: List<MessageChunk>,
) : SyncEvent(channel, trigger)
