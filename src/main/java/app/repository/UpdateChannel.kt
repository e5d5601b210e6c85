package app.repository

import chat.query.params.g_2
import logging.ChannelScreenLogger

/**
 * Passes params to the data source; data source exceptions propagate.
 */
internal suspend fun GroupChannelRepository.update(params: g_2) {
    ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "update")

    channelDataSource.createChannel(params)
}
