/*
 * Logs the text, then suspends in FlowUtils.awaitResult on channelDataSource.sendUserMessage.
 */
package app.repository

import app.di.modules.FlowUtils
import logging.ChannelScreenLogger

internal suspend fun GroupChannelRepository.sendUserMessage(message: String) {
    ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "message: $message")

    FlowUtils.awaitResult(channelDataSource.sendUserMessage(message))
}
