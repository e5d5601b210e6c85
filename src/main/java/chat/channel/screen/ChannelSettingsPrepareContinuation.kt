/*
 * Emits Idle, connects through the repository's chat holder, builds a GroupChannelRepository
 * around the channel looked up by URL and stores it on the repository, then emits Success wrapping
 * that repository's channel flow.
 */
package chat.channel.screen

import chat.state.ChannelStateImpl
import chat.state.LoadResult
import logging.ChannelScreenLogger
import app.chat2.SendbirdSdk
import app.repository.GroupChannelRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.prepareChannelSettings(
  repo: ChannelSettingsRepository,
  dispatcher: CoroutineDispatcher
) {
  ChannelScreenLogger.debug("SBU_CHANNEL_SETTINGS_SCREEN_REPO","prepare")

  emit(LoadResult.Idle)
  repo.sendbirdChatRepository.connectInternal()

  // This assignment must come before the Success emit, which reads it back; if getChannel throws,
  // nothing after runs and no Success is emitted.
  repo.groupChannelRepository =
    repo.retryPolicy.getChannel(channelUrl = repo.channelUrl).let { channel ->
      GroupChannelRepository(
        channel = channel,
        sendbirdChat = SendbirdSdk,
        ioDispatcher = dispatcher
      )
    }

  ChannelScreenLogger.debug("SBU_CHANNEL_SETTINGS_SCREEN_REPO", ">> Success")
  emit(LoadResult.Success(ChannelStateImpl(repo.groupChannelRepository.channelFlow)))
}
