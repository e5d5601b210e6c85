/*
 * Prepares a channel screen as a flow step: on first load it emits Idle and connects, then on
 * every call fetches the channel by URL, stores a new GroupChannelRepository on the repository,
 * loads the message list from startingPoint and emits Success with its state.
 */
package chat.channel.screen

import chat.state.LoadResult
import logging.ChannelScreenLogger
import app.chat2.SendbirdSdk
import app.repository.GroupChannelRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.prepareChannel(
  repo: DefaultChannelScreenResourceRepository,
  collectionInitialized: Boolean,
  dispatcher: CoroutineDispatcher,
  startingPoint: Long
) {
  ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO","collectionInitialized: $collectionInitialized")
  // On a reload no Idle is emitted and no reconnect happens, so collectors see only the next
  // Success.
  if (!collectionInitialized) {
    emit(LoadResult.Idle)
    ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO","First initialize")
    repo.sendbirdChatRepository.connectInternal()
  }

  repo.groupChannelRepository =
    repo.retryPolicy.getChannel(
      channelUrl = repo.channelUrl,
    ).let {
      GroupChannelRepository(
        channel = it,
        sendbirdChat = SendbirdSdk,
        ioDispatcher = dispatcher
      )
    }

  // Must follow the assignment above, because loadInitial reads the channel flow of
  // groupChannelRepository.
  val messageListFlows = repo.loadInitial(startingPoint, dispatcher)

  ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO", ">> Success")
  emit(LoadResult.Success(messageListFlows))
}
