/*
 * Logs the user ids and forwards them to channelDataSource.inviteUsers.
 */
package app.repository

import logging.ChannelScreenLogger

internal suspend fun GroupChannelRepository.invite(userIds: List<String>) {
    ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "userIds: $userIds")

    channelDataSource.inviteUsers(userIds)
}
