package app.repository

import app.message.WrappedMessageItem
import app.di.modules.FlowUtils
import logging.ChannelScreenLogger

/**
 * Resends the stored raw message as a user message and awaits its result via
 * FlowUtils.awaitResult.
 */
internal suspend fun GroupChannelRepository.resendUserMessage(userMessage: WrappedMessageItem) {
    val originalMessage = userMessage.rawMessage
    ChannelScreenLogger.log(
        "SBU_GROUP_CHANNEL_REPO",
        "resend ${originalMessage.n} / ${originalMessage.m()} / ${originalMessage.D}"
    )

    FlowUtils.awaitResult(channelDataSource.sendUserMessage(originalMessage))
}
