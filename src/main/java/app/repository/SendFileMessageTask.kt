/*
 * Logs the file path, then suspends in FlowUtils.awaitResult on channelDataSource.sendFileMessage.
 */
package app.repository

import app.di.modules.FlowUtils
import logging.ChannelScreenLogger
import java.io.File

internal suspend fun GroupChannelRepository.sendFileMessage(file: File) {
    ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "file: ${file.absolutePath}")

    FlowUtils.awaitResult(channelDataSource.sendFileMessage(file))
}
