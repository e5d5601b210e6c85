/*
 * Before a channel's message chunk resets, drops that channel's message IDs from the cache
 * manager's sync store; does nothing after the reset.
 */
package app.data

import app.channel.group.BaseChannel
import app.logging2.Logger2 as Logger

class CacheResetListener(
    val channelManager: CacheManager
) : ChannelBroadcastListener {
    override fun onBeforeResetMessageChunk(channel: BaseChannel) {
        Logger.debug("onBeforeResetMessageChunk ${channel.url}.")
        channelManager.syncStore.removeMessageIds(listOf(channel.url))
    }

    override fun onAfterResetMessageChunk(channel: BaseChannel) {
    }
}
