/*
 * Sets the push trigger option on one loaded channel, found by URL.
 */
package app.repository

import app.channel.group.GroupChannel
import logging.ChannelScreenLogger

internal class SetPushTriggerOption(
    private val channelUrl: String,
    private val pushOption: GroupChannel.PushTriggerOption,
    private val repository: GroupChannelsRepository,
) {
    suspend operator fun invoke() {
        ChannelScreenLogger.d("SBU_GROUP_CHANNELS_REPO", "setMyPushTriggerOption $channelUrl, $pushOption")
        val dataSourceChannel =
            repository.dataSource.collection.getSortedChannels().find { it.url == channelUrl }
        // When no sorted channel has this URL, the call does nothing. Otherwise the channel is
        // wrapped through channelMapper before the option is set.
        dataSourceChannel?.let {
            val repositoryChannel = repository.channelMapper(it)
            repositoryChannel.setPushTriggerOption(pushOption)
        }
    }
}
