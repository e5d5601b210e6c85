/*
 * Calls onUserJoined on one listener once per member, in list order. An empty list makes no call,
 * and a non-group channel fails the cast.
 */
package app.channel.db

import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.channel.handler.ChannelListenerBase
import com.sendbird.android.user.Member

internal class BroadcastMembersLambda(
    private val members: List<Member>,
    private val channel: BaseChannel,
) : (ChannelListenerBase) -> Unit {
    override fun invoke(h: ChannelListenerBase) {
        for (member in members) {
            h.onUserJoined(channel as GroupChannel, member)
        }
    }
}
