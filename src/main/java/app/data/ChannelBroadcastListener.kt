/*
 * Channel event callbacks; each has an empty default body, so an implementer overrides only the
 * events it needs.
 */
package app.data

import app.channel.group.BaseChannel

interface ChannelBroadcastListener {
    fun onChannelAdded(channel: BaseChannel) {}
    fun onChannelChanged(channel: BaseChannel) {}
    fun onBeforeResetMessageChunk(channel: BaseChannel) {}
    fun onAfterResetMessageChunk(channel: BaseChannel) {}
}
