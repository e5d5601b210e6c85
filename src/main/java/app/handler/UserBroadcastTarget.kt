package app.handler

import app.channel.group.BaseChannel

/**
 * Not in the first commit; written from its caller in the build (`app.channel.results.MessageResultHandler`'s
 * last kind, which tells it a channel's event): only that member.
 */
interface UserBroadcastTarget {
    fun onChannelEvent(channel: BaseChannel)
}
