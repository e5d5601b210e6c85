/*
 * Bridges collection change callbacks into the repository's event streams. Each callback logs the
 * size of the list it received and hands one ChannelEvent to publishEvent, which also pushes the
 * current sorted channel list to the total-channels stream.
 */
package app.repository

import channel.ChannelEvent
import app.channel.group.GroupChannel
import app.collection.GroupChannelContext
import chat.listener.GroupChannelListCallback
import logging.ChannelScreenLogger
import mapper.wrap

internal class ChannelsCollectionListener(
    private val repository: GroupChannelsRepository
) : GroupChannelListCallback {
    override fun onCreated(context: GroupChannelContext, channels: List<GroupChannel>) {
        ChannelScreenLogger.d("SBU_GROUP_CHANNELS_REPO", "channels: ${channels.size}")
        // Created channels are wrapped into snapshots before publishing, so subscribers never
        // receive raw GroupChannel objects.
        repository.publishEvent(ChannelEvent.OnChannelsAdded(context, channels.wrap()))
    }

    override fun onUpdated(
        context: GroupChannelContext,
        channels: List<GroupChannel>
    ) {
        ChannelScreenLogger.d("SBU_GROUP_CHANNELS_REPO", "channels: ${channels.size}")
        repository.publishEvent(ChannelEvent.OnChannelsUpdated(context, channels.wrap()))
    }

    override fun onFailed(
        context: GroupChannelContext,
        channels: List<String>
    ) {
        ChannelScreenLogger.d("SBU_GROUP_CHANNELS_REPO", "channels: ${channels.size}")
        // This callback receives only strings, so the list is passed on unwrapped inside an
        // OnChannelsDeleted event.
        repository.publishEvent(ChannelEvent.OnChannelsDeleted(context, channels))
    }
}
