/*
 * Applied to a group channel, it updates the channel's message chunk to this time range, passing
 * reverse as prevSyncDone, and returns what that update returns.
 */
package app.data

import app.channel.group.GroupChannel
import app.chat.send.MessageChunk

internal class GroupChannelQueryFunction(
   internal val fromTimestamp: Long,
   internal val toTimestamp: Long,
   internal val reverse: Boolean,
) : Function1<GroupChannel, Any?> {

    override fun invoke(
       groupChannel: GroupChannel,
    ): Any? {
        return groupChannel.updateMessageChunk(
            MessageChunk(
               startTs = fromTimestamp,
               endTs = toTimestamp,
               prevSyncDone = reverse,
            )
        )
    }
}
