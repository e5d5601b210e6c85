/*
 * Loads the next page of channels and publishes it as a LoadMoreResult.
 */
package app.repository

import channel.ChannelEvent
import logging.ChannelScreenLogger
import mapper.wrap

internal suspend fun GroupChannelsRepository.loadMore() {
    ChannelScreenLogger.d("SBU_GROUP_CHANNELS_REPO", "hasMore: ${dataSource.collection.hasMoreChannels()}")
    // Without more channels, it returns before any request or event.
    if (!dataSource.collection.hasMoreChannels()) return

    val newChannels = dataSource.loadMore()
    publishEvent(ChannelEvent.LoadMoreResult(newChannels.wrap()))
}
