/*
 * Returns a group channel's latestMessage, which may be null, as an untyped value.
 */
package app.collection

import app.channel.group.GroupChannel

object ChannelFieldGetterB : Function1<GroupChannel, Any?> {
    override fun invoke(groupChannel: GroupChannel): Any? {
        return groupChannel.latestMessage
    }
}
