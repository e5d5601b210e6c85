/*
 * An abstract listener whose open hooks all have empty bodies, so a subclass overrides only the
 * events it reacts to and silently ignores the rest; a hook added here keeps every existing
 * subclass compiling. The hooks share no state and need no call order, and ChannelEventBase below
 * is just another name for this class, so extending either gives the same type.
 */
package app.channel.handler

import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.channel.group.OpenChannel
import chat.message.BaseMessage
import chat.message.ReactionEvent
import chat.message.ThreadInfoUpdateEvent
import poll.PollUpdateEvent
import poll.PollVoteEvent
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

/**
 * A channel handler the SDK keeps for its own collections (`ChannelManager.putCacheEntry`): the
 * channel manager tells each one of a channel's events; every hook is a no-op until overridden.
 */
abstract class ChannelListenerBase {
    /**
     * Takes a list, so one call can cover several group channels at once.
     */
    open fun onMemberCountChanged(groupChannels: List<GroupChannel>) {}
    open fun onDeliveryStatusUpdated(channel: GroupChannel) {}
    open fun onPinnedMessageUpdated(channel: GroupChannel) {}
    open fun onReadStatusUpdated(channel: GroupChannel) {}
    /**
     * Overload of the group-channel hook: the argument's static type picks which one runs, so a
     * subclass must override both to hear both kinds of channel.
     */
    open fun onReadStatusUpdated(channel: OpenChannel) {}
    open fun onTypingStatusUpdated(channel: GroupChannel) {}
    open fun onUserDeclinedInvitation(channel: GroupChannel, inviter: User?, invitee: User) {}
    open fun onUserJoined(channel: GroupChannel, user: Member) {}
    open fun notifyMembersJoined(channel: GroupChannel, user: User, members: ArrayList<Member>) {}
    open fun onUserLeft(channel: GroupChannel, user: User) {}
    open fun onUserReceivedInvitation(channel: GroupChannel, user: User?, inviters: ArrayList<User>) {}
    open fun onChannelUpdated(channel: BaseChannel) {}
    open fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {}
    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onChannelHidden(channel: GroupChannel) {}
    open fun onMention(channel: BaseChannel, message: BaseMessage) {}
    /**
     * The message may be null here and in onMessageUpdated, so an override must handle null.
     */
    open fun onMessageReceived(channel: BaseChannel, message: BaseMessage?) {}
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage?) {}
    open fun onMessageDeleted(channel: BaseChannel, messageId: Long) {}
    open fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: MutableMap<String, Int>) {}
    open fun onMetaCountersUpdated(baseChannel: BaseChannel, metaCounterMap: MutableMap<String, Int>) {}
    /**
     * Keys come before the channel here and in onMetaDataDeleted, unlike the other meta hooks; an
     * override must keep this parameter order.
     */
    open fun onMetaCountersDeleted(keys: List<String>, channel: BaseChannel) {}
    open fun onMetaDataCreated(channel: BaseChannel, metaDataMap: MutableMap<String, String>) {}
    open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: MutableMap<String, String>) {}
    open fun onMetaDataDeleted(keys: MutableList<String>, channel: BaseChannel) {}
    open fun onOperatorUpdated(channel: BaseChannel) {}
    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    /**
     * Unban and unmute pass a plain User, while ban, mute and restrict pass a RestrictedUser.
     */
    open fun onUserUnbanned(channel: BaseChannel, restrictedUser: User) {}
    open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    /**
     * The channel may be null here, the only hook where it can be.
     */
    open fun onUserRestricted(channel: BaseChannel?, restrictedUser: RestrictedUser) {}
    open fun onUserUnmuted(channel: BaseChannel, restrictedUser: User) {}
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
    open fun onPollUpdated(channel: GroupChannel, pollEvent: PollUpdateEvent) {}
    open fun onPollVoted(channel: GroupChannel, voteEvent: PollVoteEvent) {}
}

/** The no-op handler base the feed listener extends: the same handler. */
typealias ChannelEventBase = ChannelListenerBase
