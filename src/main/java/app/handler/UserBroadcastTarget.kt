package app.handler

import app.channel.group.BaseChannel

/**
 * Used by `app.channel.results.MessageResultHandler`'s
 * last kind, which tells it a channel's event: only that member.
 */
interface UserBroadcastTarget {
    fun onChannelEvent(channel: BaseChannel)
}
