package app.repository

import app.message.WrappedMessageItem
import app.di.modules.FlowUtils
import logging.ChannelScreenLogger

/**
 * Resends the item's message as a user message and awaits its result via
 * FlowUtils.awaitResult.
 */
internal suspend fun GroupChannelRepository.resendUserMessage(userMessage: WrappedMessageItem) {
    val originalMessage = userMessage.message
    ChannelScreenLogger.log(
        "SBU_GROUP_CHANNEL_REPO",
        "resend ${originalMessage.messageId} / ${originalMessage.channelUrl} / ${originalMessage.sendingStatus}"
    )

    FlowUtils.awaitResult(channelDataSource.resendMessage(originalMessage))
}
