/*
 * Updates a user message in one group channel by delegating to that repository's chat data source.
 */
package app.repository

import com.sendbird.android.params.UserMessageUpdateParams
import logging.ChannelScreenLogger

internal class UpdateUserMessage(
    private val messageId: Long,
    private val repository: GroupChannelRepository,
    private val params: UserMessageUpdateParams
) {
    suspend operator fun invoke() {
        ChannelScreenLogger.d("SBU_GROUP_CHANNEL_REPO", "messageId: $messageId")
        // The update goes straight to the data source. Only the message id is logged.
        repository.channelDataSource.updateUserMessage(messageId, params)
    }
}
