package app.data.database

import app.channel.group.GroupChannel

/** Drops the synced range of a group channel whose cache row holds none. */
object SyncedRangeReset : (GroupChannel) -> Unit {
    override fun invoke(channel: GroupChannel) {
        channel.resetMessageChunk(null)
    }
}
