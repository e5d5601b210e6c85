/*
 * Logs, then passes the GroupChannelUpdateParams to channelDataSource.updateChannel and suspends
 * until it returns.
 */
package app.repository

import chat.query.params.GroupChannelUpdateParams
import logging.ChannelScreenLogger

internal suspend fun GroupChannelRepository.update(params: GroupChannelUpdateParams) {
    ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "update")

    channelDataSource.updateChannel(params)
}
