package app.data.database

import app.channel.group.GroupChannel
import app.chat.send.MessageChunk

/** Gives a group channel read back from the cache the synced range its row stores. */
class SyncedRangeUpdate(
    private val oldest: Long,
    private val latest: Long,
    private val prevDone: Boolean,
) : (GroupChannel) -> Unit {
    override fun invoke(channel: GroupChannel) {
        channel.resetMessageChunk(MessageChunk(oldest, latest, prevDone))
    }
}
