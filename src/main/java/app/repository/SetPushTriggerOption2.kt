package app.repository

import app.channel.group.E_2
import logging.ChannelScreenLogger

/**
 * Logs the option, then delegates; data source exceptions propagate to the caller.
 */
internal suspend fun GroupChannelRepository.setMyPushTriggerOption(pushTriggerOption: E_2.b_2) {
    ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "pushTriggerOption: $pushTriggerOption")

    channelDataSource.setPushTriggerOption(pushTriggerOption)
}
