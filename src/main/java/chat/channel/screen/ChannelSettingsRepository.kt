/*
 * Gives the channel settings screen suspending operations on the one channel named by channelUrl:
 * reading its snapshot flow, leaving it, changing the user's push trigger option and applying
 * update parameters. Each write logs under one tag, then switches to groupChannelRepository's
 * ioDispatcher and delegates to an extension function of that repository. groupChannelRepository
 * is lateinit and is assigned outside this class, and every method reads it, so it must be set
 * before any call.
 */
package chat.channel.screen

import app.channel.group.GroupChannel.PushTriggerOption
import logging.ChannelScreenLogger
import app.chat.holder.SendbirdChatHolder
import app.galois.Dispatcher
import app.repository.GroupChannelRepository
import app.repository.leave
import app.repository.setMyPushTriggerOption
import app.repository.update
import app.retry.RetryPolicy
import app.ui.pager.SdkUtils
import chat.query.params.GroupChannelUpdateParams
import channel.ChannelSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class ChannelSettingsRepository(internal val channelUrl: String) {
    internal val sendbirdChatRepository = SendbirdChatHolder.sendbirdChatRepository
    internal val retryPolicy = RetryPolicy()
    private val cache = SdkUtils
    private val dispatcher = Dispatcher()
    /**
     * Unassigned until set from outside; calling getChannel or any write first throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var groupChannelRepository : GroupChannelRepository

    /** The channel as the group channel repository follows it (read by `ChannelSettingsViewModel.loadChannel`). */
    fun getChannel(): Flow<ChannelSnapshot?> = groupChannelRepository.channelFlow

    suspend fun leaveChannel() {
        ChannelScreenLogger.log("SBU_CHANNEL_SETTINGS_SCREEN_REPO", "leaveChannel")
        // The dispatcher comes from the repository itself, so the leave call runs wherever that
        // repository chooses for I/O, not on the caller's context.
        withContext(groupChannelRepository.ioDispatcher) {
            groupChannelRepository.leave()
        }
    }

    suspend fun setPushTriggerOption(pushTriggerOption: PushTriggerOption) {
        ChannelScreenLogger.log("SBU_CHANNEL_SETTINGS_SCREEN_REPO", "pushTriggerOption: $pushTriggerOption")
        withContext(groupChannelRepository.ioDispatcher) {
            groupChannelRepository.setMyPushTriggerOption(pushTriggerOption)
        }
    }

    suspend fun updateChannel(params: GroupChannelUpdateParams) {
        ChannelScreenLogger.log("SBU_CHANNEL_SETTINGS_SCREEN_REPO", "updateChannel")
        withContext(groupChannelRepository.ioDispatcher) {
            groupChannelRepository.update(params)
        }
    }
}
