/*
 * Narrows ChannelEventListener to message events, channel changes and deletions by sealing the
 * other hooks. Each metadata, meta counter, freeze, hide, archive, reaction, thread info, mute and
 * ban hook is overridden as final with an empty body. A subclass therefore cannot handle those
 * events, and they do nothing. What stays open is onMessageSent (still abstract), the received,
 * updated and deleted message hooks, onChannelChanged, onChannelDeleted and the added
 * onOpenChannelChanged.
 */
package chat.listener

import app.channel.group.BaseChannel
import app.channel.group.OpenChannel
import chat.message.ThreadInfoUpdateEvent as Event
import chat.message.ReactionEvent
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User

abstract class FinalizedChannelEventListener : ChannelEventListener() {

    /**
     * Empty by default; this is the only added hook, and it is specific to OpenChannel.
     */
    open fun onOpenChannelChanged(channel: OpenChannel) {}

    final override fun onChannelFrozen(channel: BaseChannel?) {}
    final override fun onChannelHidden(channel: BaseChannel?) {}
    final override fun onMetaCountersCreated(
        channel: BaseChannel?,
        counters: Map<String, Int>?
    ) {}
    final override fun onMetaDataDeleted(
        keys: MutableList<String>,
        channel: BaseChannel?
    ) {}
    final override fun onMetaCountersUpdated(
        channel: BaseChannel?,
        counters: Map<String, Int>?
    ) {}
    final override fun onMetaDataUpdated(channel: BaseChannel?, data: Map<String, String>?) {}

    final override fun onMetaCountersDeleted(
        list: MutableList<String>?,
        channel: BaseChannel?
    ) {}

    final override fun onMetaDataCreated(channel: BaseChannel?, data: Map<String, String>?) {}

    final override fun onChannelArchived(channel: BaseChannel?) {}
    final override fun onReactionUpdated(
        channel: BaseChannel,
        reactionEvent: ReactionEvent
    ) {}
    final override fun onThreadInfoUpdated(
        channel: BaseChannel,
        threadInfoUpdateEvent: Event
    ) {}
    final override fun onUserMuted(
        channel: BaseChannel?,
        restrictedUser: RestrictedUser?
    ) {}
    final override fun onUserUnmuted(
        channel: BaseChannel?,
        restrictedUser: RestrictedUser?
    ) {}
    final override fun onUserBanned(
        channel: BaseChannel?,
        restrictedUser: User?
    ) {}
    final override fun onUserUnbanned(
        channel: BaseChannel?,
        restrictedUser: User?
    ) {}
}
