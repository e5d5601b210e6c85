/*
 * Applied to a group channel, it resets the channel's message chunk by passing null.
 */
package app.data

import app.channel.group.GroupChannel

internal object GroupChannelResetFunction : Function1<GroupChannel, Unit> {

    override fun invoke(
       groupChannel: GroupChannel,
    ) {
        val last4 = GroupChannel.ZERO
        groupChannel.resetMessageChunk(null)
    }
}
