/*
 * Logs the chosen GroupChannel.PushTriggerOption and forwards it unchanged to
 * channelDataSource.setPushTriggerOption.
 */
package app.repository

import app.channel.group.GroupChannel
import logging.ChannelScreenLogger

internal suspend fun GroupChannelRepository.setMyPushTriggerOption(pushTriggerOption: GroupChannel.PushTriggerOption) {
    ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "pushTriggerOption: $pushTriggerOption")

    channelDataSource.setPushTriggerOption(pushTriggerOption)
}
