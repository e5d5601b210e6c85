/*
 * Returns a group channel's isPublic flag as an untyped value.
 */
package app.collection

import app.channel.group.GroupChannel

object ChannelFieldGetter : Function1<GroupChannel, Any> {
    override fun invoke(groupChannel: GroupChannel): Any {
        return groupChannel.isPublic
    }
}
