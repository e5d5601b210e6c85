/*
 * Leaves the channel with the given URL, if the collection currently holds it.
 */
package app.repository

import logging.ChannelScreenLogger

internal class LeaveChannelAction(
    private val channelUrl: String,
    private val repository: GroupChannelsRepository
) {
    suspend operator fun invoke() {
        ChannelScreenLogger.d("SBU_GROUP_CHANNELS_REPO", "leave $channelUrl")
        val dataSourceChannel =
            repository.dataSource.collection.getSortedChannels().find { it.url == channelUrl }
        // If no loaded channel matches the URL, nothing happens and no error is raised.
        dataSourceChannel?.let { repository.channelMapper(it).leave() }
    }
}
