package channel2

import app.channel.group.BaseChannel

/** Where a channel found is sent to (BroadcastAdapter's second kind). */
interface BroadcastScope {
    fun send(channel: BaseChannel)
}
