/*
 * Tells one channel listener that a user and a list of members joined; a channel that is not a
 * GroupChannel makes the cast throw.
 */
package app.channel.db

import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.channel.handler.ChannelListenerBase
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

internal class BroadcastGroupChannelLambda(
    private val channel: BaseChannel,
    private val user: User,
    private val list: ArrayList<Member>,
) : (ChannelListenerBase) -> Unit {
    override fun invoke(h: ChannelListenerBase) {
        h.notifyMembersJoined(channel as GroupChannel, user, list)
    }
}
