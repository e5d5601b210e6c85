/*
 * Sync event that carries one timestamp, with page size and page count both fixed at one.
 */
package app.sync

import app.channel.group.BaseChannel

class ChunkTimestampEvent internal constructor(
    channel: BaseChannel,
    trigger: SyncTrigger,
    val timestamp: Long
) : SyncEvent(channel, trigger) {
    val pageSize: Int = 1
    val pageCount: Int = 1
}
