package app.channel.db

import app.channel.group.BaseChannel
import app.channel.handler.BroadcastScope

internal class BroadcastMapLambda(
    private val channel: BaseChannel,
    private val map: Map<String, String>,
) : (BroadcastScope) -> Unit {
    override fun invoke(h: BroadcastScope) {
        // The whole map is passed in one call.
        h.notifyMetaDataUpdated(channel, map)
    }
}
