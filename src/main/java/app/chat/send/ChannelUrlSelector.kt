/*
 * Maps a group channel to its URL string for use as a function value.
 */
package app.chat.send

import app.channel.group.GroupChannel

object ChannelUrlSelector : Function1<GroupChannel, String> {
    override fun invoke(groupChannel: GroupChannel): String {
        return groupChannel.url
    }
}
