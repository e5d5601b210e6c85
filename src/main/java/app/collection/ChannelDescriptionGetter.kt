/*
 * Returns a group channel's messageChunk, which may be null, as an untyped value.
 */
package app.collection

import app.channel.group.GroupChannel

object ChannelDescriptionGetter : Function1<GroupChannel, Any?> {
    override fun invoke(groupChannel: GroupChannel): Any? {
        return groupChannel.messageChunk
    }
}
