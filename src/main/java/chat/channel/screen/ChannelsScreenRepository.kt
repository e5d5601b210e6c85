/*
 * Runs channel-list actions for the channels screen against a GroupChannelsRepository that the
 * prepare extension assigns after connecting. Each method logs under one tag, then moves to that
 * repository's ioDispatcher: loadChannel invokes a LeaveChannelAction for the given URL, loadMore
 * asks for the next page, and updatePushTriggerOption invokes a SetPushTriggerOption for one
 * channel.
 */
package chat.channel.screen

import app.channel.group.GroupChannel.PushTriggerOption
import logging.ChannelScreenLogger
import app.chat.holder.SendbirdChatHolder
import app.repository.GroupChannelsRepository
import app.repository.LeaveChannelAction
import app.repository.SetPushTriggerOption
import app.repository.loadMore
import chat.query.params.ChannelListParams
import kotlinx.coroutines.withContext

internal class ChannelsScreenRepository(val queryParams: ChannelListParams) {
    val sendbirdChatRepository = SendbirdChatHolder.sendbirdChatRepository
    /**
     * Assigned only by prepare; every method reads it, so calling one before prepare finishes
     * throws UninitializedPropertyAccessException.
     */
    lateinit var groupChannelsRepository: GroupChannelsRepository

    suspend fun loadChannel(channelUrl: String) {
        ChannelScreenLogger.log("SBU_CHANNELS_SCREEN_REPO", "channelUrl: $channelUrl")
        withContext(groupChannelsRepository.ioDispatcher) {
            // The trailing () calls the action's invoke operator right after it is constructed, so
            // no action object outlives the call.
            LeaveChannelAction(channelUrl, groupChannelsRepository)()
        }
    }

    suspend fun loadMore() {
        ChannelScreenLogger.log("SBU_CHANNELS_SCREEN_REPO", "loadMore")
        withContext(groupChannelsRepository.ioDispatcher) {
            groupChannelsRepository.loadMore()
        }
    }

    suspend fun updatePushTriggerOption(channelUrl: String, pushTriggerOption: PushTriggerOption) {
        ChannelScreenLogger.log("SBU_CHANNELS_SCREEN_REPO", "channelUrl: $channelUrl, pushTriggerOption: $pushTriggerOption")
        withContext(groupChannelsRepository.ioDispatcher) {
            SetPushTriggerOption(channelUrl, pushTriggerOption, groupChannelsRepository)()
        }
    }
}
