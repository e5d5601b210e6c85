package app.repository

import app.message.FileMessageItem
import app.di.modules.FlowUtils
import logging.ChannelScreenLogger

/**
 * Resends the file item through the channel's resendFileMessage and awaits its result via
 * FlowUtils.awaitResult.
 */
internal suspend fun GroupChannelRepository.resendFileMessage(fileMessage: FileMessageItem) {
    val originalMessage = fileMessage.message
    ChannelScreenLogger.log(
        "SBU_GROUP_CHANNEL_REPO",
        "resend ${originalMessage.messageId} / ${originalMessage.channelUrl} / ${originalMessage.sendingStatus}"
    )

    FlowUtils.awaitResult(channelDataSource.resendFileMessage(fileMessage))
}
