package app.repository

import channel.ChannelEvent
import app.channel.group.GroupChannel
import app.collection.GroupChannelContext
import com.sendbird.android.handler.GroupChannelCollectionHandler
import logging.ChannelScreenLogger
import mapper.wrap

internal class ChannelsCollectionListener(
    private val repository: GroupChannelsRepository
) : GroupChannelCollectionHandler {
    /**
     * Each callback logs only the count, then publishes an event that also re-emits the full
     * channel list.
     */
    override fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>) {
        ChannelScreenLogger.d("SBU_GROUP_CHANNELS_REPO", "channels: ${channels.size}")
        repository.publishEvent(ChannelEvent.ChannelsAdded(context, channels.wrap()))
    }

    override fun onChannelsUpdated(
        context: GroupChannelContext,
        channels: List<GroupChannel>
    ) {
        ChannelScreenLogger.d("SBU_GROUP_CHANNELS_REPO", "channels: ${channels.size}")
        repository.publishEvent(ChannelEvent.ChannelsUpdated(context, channels.wrap()))
    }

    /**
     * Deleted channels arrive as URLs only, so they are passed through without wrapping.
     */
    override fun onChannelsDeleted(
        context: GroupChannelContext,
        channels: List<String>
    ) {
        ChannelScreenLogger.d("SBU_GROUP_CHANNELS_REPO", "channels: ${channels.size}")
        repository.publishEvent(ChannelEvent.ChannelsDeleted(context, channels))
    }
}
