/*
 * Logs, then delegates leaving the channel to channelDataSource.leave.
 */
package app.repository

import logging.ChannelScreenLogger

internal suspend fun GroupChannelRepository.leave() {
    ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "leave")

    channelDataSource.leave()
}
