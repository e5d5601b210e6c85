/*
 * Passes the channel and a fresh mutable copy of the metadata map to one listener's
 * onMetaDataUpdated.
 */
package app.channel.db

import app.channel.group.BaseChannel
import app.channel.handler.ChannelListenerBase as BroadcastScope

internal class BroadcastMapLambda(
    private val channel: BaseChannel,
    private val map: Map<String, String>,
) : (BroadcastScope) -> Unit {
    override fun invoke(h: BroadcastScope) {
        h.onMetaDataUpdated(channel, map.toMutableMap())
    }
}
