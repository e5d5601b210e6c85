package channel2

import app.channel.group.GroupChannel

/** Where a group channel found is sent to (ChannelSendAdapter's second kind). */
interface ChannelManager {
    fun onGroupChannelEvent(channel: GroupChannel)
}
