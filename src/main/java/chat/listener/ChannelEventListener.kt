/*
 * Declares the channel event hooks a listener can receive: message sends, receipts, edits and
 * deletions, metadata and meta counter changes, channel state changes, reactions, thread info and
 * user restrictions. Only onMessageSent must be implemented. Every other hook has an empty default
 * body, so a subclass overrides just the events it handles and the rest do nothing.
 */
package chat.listener

import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import chat.message.BaseMessage
import chat.message.ThreadInfoUpdateEvent as Event
import chat.message.ReactionEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

/**
 * Abstract ChannelEventListener class for all ChannelEventListener classes.
 */
abstract class ChannelEventListener {

    // Context events
    abstract fun onMessageSent(channel: BaseChannel, message: BaseMessage)
    open fun onMessageReceived(channel: BaseChannel, message: BaseMessage?) {}
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage?) {}
    /**
     * Gets only the deleted message's id, not a BaseMessage.
     */
    open fun onMessageDeleted(channel: BaseChannel, messageId: Long) {}

    // Context metaEvents

    open fun onMetaCountersCreated(channel: BaseChannel?, counters: Map<String, Int>?) {}
    /**
     * Takes the key list before the channel, the reverse of the created and updated metadata
     * hooks; onMetaCountersDeleted keeps the same order.
     */
    open fun onMetaDataDeleted(keys: MutableList<String>, channel: BaseChannel?) {}
    open fun onMetaCountersUpdated(channel: BaseChannel?, counters: Map<String, Int>?) {}
    open fun onMetaDataUpdated(channel: BaseChannel?, data: Map<String, String>?) {}
    open fun onMetaCountersDeleted(list: MutableList<String>?, channel: BaseChannel?) {}
    /**
     * Gets the url and ChannelType rather than a BaseChannel object.
     */
    open fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {}
    open fun onMetaDataCreated(channel: BaseChannel?, data: Map<String, String>?) {}

    open fun onChannelChanged(channel: BaseChannel) {}
    open fun onChannelFrozen(channel: BaseChannel?) {}
    open fun onChannelHidden(channel: BaseChannel?) {}

    open fun onChannelArchived(channel: BaseChannel?) {}
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: Event) {}
    open fun onUserMuted(channel: BaseChannel?, restrictedUser: RestrictedUser?) {}
    open fun onUserUnmuted(channel: BaseChannel?, restrictedUser: RestrictedUser?) {}
    /**
     * The ban hooks take a plain User, while the mute hooks take a RestrictedUser.
     */
    open fun onUserBanned(channel: BaseChannel?, restrictedUser: User?) {}
    open fun onUserUnbanned(channel: BaseChannel?, restrictedUser: User?) {}
}
