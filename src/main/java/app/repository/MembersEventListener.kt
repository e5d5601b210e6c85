/*
 * Keeps a MembersRepository in step with channel events. A join adds the member, and a leave or a
 * ban removes the user by id. Each handler first compares the event's channel url with
 * repository.config.url and ignores any other channel. Message events are accepted and dropped.
 */
package app.repository

import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.channel.handler.ChannelListenerBase
import chat.message.BaseMessage
import logging.ChannelScreenLogger as Logger

internal class MembersEventListener(private val repository: MembersRepository) : ChannelListenerBase() {

    override fun onUserJoined(channel: GroupChannel, user: Member) {
        Logger.i("SBU_MEMBERS_REPO", "channel: " + channel.url + ", " + "user: " + user.userId)
        // The listener can receive events for several channels, so this check keeps users of other
        // channels out of this list.
        if (repository.config.url != channel.url) {
            return
        } else {
            try {
                repository.addMembers(listOf(user))
            } catch (e: ClassCastException) {
                Logger.e("SBU_MEMBERS_REPO", "Failed to cast User to Member: ${user.userId}")
            }
        }
    }

    override fun onUserLeft(channel: GroupChannel, user: User) {
        Logger.i("SBU_MEMBERS_REPO", "channel: " + channel.url + ", " + "user: " + user.userId)
        if (repository.config.url != channel.url) {
            return
        } else {
            MembersRepository.removeMembers(repository, listOf(user.userId))
        }
    }

    override fun onMessageReceived(channel: BaseChannel, message: BaseMessage?) {
        // Messages do not affect the member list.
    }

    override fun onUserBanned(channel: BaseChannel, user: RestrictedUser) {
        Logger.i("SBU_MEMBERS_REPO", "channel: " + channel.url + ", " + "user: " + user.userId)
        if (repository.config.url != channel.url) {
            return
        } else {
            MembersRepository.removeMembers(repository, listOf(user.userId))
        }
    }
}
