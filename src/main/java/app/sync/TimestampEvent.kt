/*
 * Sync event carrying one timestamp, for a channel that may be null.
 */
package app.sync

import app.channel.group.BaseChannel

class TimestampEvent internal constructor(
    channel: BaseChannel?,
    trigger: SyncTrigger,
    val timestamp: Long
) : SyncEvent(channel, trigger)
