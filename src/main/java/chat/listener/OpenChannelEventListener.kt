package chat.listener

import app.channel.group.OpenChannel

/**
 * Only onMessageSent must be implemented; an open channel's change is told to onOpenChannelChanged too.
 */
abstract class OpenChannelEventListener : ChannelEventListener() {
    open fun onOpenChannelChanged(channel: OpenChannel) {}
}
