/*
 * Logs the message id, then has the repository's channel data source delete the message with that
 * id.
 */
package app.repository

import logging.ChannelScreenLogger

internal class AddReactionTask(private val messageId: Long, private val repository: GroupChannelRepository) {
    suspend fun run() {
        ChannelScreenLogger.log(
            "SBU_GROUP_CHANNEL_REPO",
            "messageId: " + this.messageId
        )
        repository.channelDataSource.deleteMessage(this.messageId)
    }
}
