package app.repository

import app.message.FileMessageItem
import app.di.modules.FlowUtils
import logging.ChannelScreenLogger

/**
 * Resends the stored raw message through sendCustom and awaits its result via
 * FlowUtils.awaitResult.
 */
internal suspend fun GroupChannelRepository.resendFileMessage(fileMessage: FileMessageItem) {
    val originalMessage = fileMessage.rawMessage
    ChannelScreenLogger.log(
        "SBU_GROUP_CHANNEL_REPO",
        "resend ${originalMessage.n} / ${originalMessage.m()} / ${originalMessage.D}"
    )

    FlowUtils.awaitResult(channelDataSource.sendCustom(originalMessage))
}
