/*
 * Extends ChannelEventListener with group-channel hooks for entering and exiting, renames,
 * destruction, operator changes, member joins, leaves and invites, typing status, presence and
 * refreshes. It also adds a hook for a list of changed channels. Every added hook has an empty
 * default body, so only onMessageSent must still be implemented.
 */
package chat.listener

import app.channel.group.GroupChannel
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import poll.PollUpdateEvent
import poll.PollVoteEvent

abstract class GroupChannelEventListener : ChannelEventListener() {

    open fun onGroupChannelsChanged(channel: List<GroupChannel>?) {

    }

    open fun onChannelEntered(channel: GroupChannel) {

    }

    open fun onChannelExited(channel: GroupChannel) {

    }

    open fun onTypingStatusChanged(
        channel: GroupChannel,
        event: PollUpdateEvent?
    ) {

    }

    open fun onPresenceChanged(channel: GroupChannel,
                               event: PollVoteEvent?) {

    }

    open fun onChannelRenamed(channel: GroupChannel) {

    }

    open fun onChannelDestroyed(channel: GroupChannel?) {

    }

    open fun onOperatorChanged(
        channel: GroupChannel?,
        inviter: User?,
        invitees: User?
    ) {

    }

    open fun onMemberJoined(channel: GroupChannel?, user: Member) {

    }

    open fun onMemberLeft(channel: GroupChannel?, inviter: User?) {

    }

    /**
     * invitees arrives as an untyped ArrayList, so its elements need a cast before use.
     */
    open fun onMembersInvited(channel: GroupChannel?, inviter: User?, invitees: java.util.ArrayList<*>?) {

    }

    open fun onGroupChannelRefreshed(channel: GroupChannel?) {

    }
}
