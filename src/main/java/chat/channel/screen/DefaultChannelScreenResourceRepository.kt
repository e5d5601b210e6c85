/*
 * Holds the per-channel resources of a channel screen and routes screen actions to them: sends,
 * resends, edits, reactions and server-side deletes go to the group channel repository, while
 * paging and failed-message removal go to the message list repository. groupChannelRepository must
 * be assigned from outside, as prepareChannel does, before loadInitial or any send call, and
 * loadInitial must run before paging calls, since both fields are lateinit and throw on early
 * access. Each loadInitial disposes the previous message list and builds a new collection from the
 * channel's current value.
 */
package chat.channel.screen

import app.cache.ResourceCache
import chat.state.MessagesState
import chat.state.MessagesStateImpl
import app.collection.MessageCollectionWrapper
import app.chat.holder.SendbirdChatHolder
import logging.ChannelScreenLogger
import chat.message.SendingStatus
import app.message.AbstractMessageItem
import app.message.FileMessageItem
import app.message.WrappedMessageItem
import app.repository.DefaultMessageListRepository
import app.repository.GroupChannelRepository
import app.repository.resendFileMessage
import app.repository.resendUserMessage
import app.repository.sendFileMessage
import app.repository.sendUserMessage
import app.retry.RetryPolicy
import chat.query.params.MessageListParams
import com.sendbird.android.params.UserMessageUpdateParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import java.io.File

class DefaultChannelScreenResourceRepository(
  internal val channelUrl: String,
  private val messageListParams: MessageListParams
) {
  /**
   * Set by prepareChannel; reading it before then throws UninitializedPropertyAccessException.
   */
  internal lateinit var groupChannelRepository: GroupChannelRepository
  private lateinit var messageListRepository: DefaultMessageListRepository
  internal val sendbirdChatRepository = SendbirdChatHolder.sendbirdChatRepository
  internal val resourceCache = ResourceCache()
  internal val retryPolicy = RetryPolicy()

  /**
   * Unlike dispose, hasPrevious and hasNext do not check initialization and throw if called before
   * loadInitial.
   */
  fun hasPrevious() = messageListRepository.hasPrevious()

  fun hasNext() = messageListRepository.hasNext()

  /** The screen's end (the chat kit's view model cleared) ends its message list, as a reload does. */
  fun dispose() {
    // The check lets dispose run before any loadInitial without throwing.
    if (::messageListRepository.isInitialized) messageListRepository.dispose()
  }

  /**
   * startingPoint is passed unchanged to createMessageCollection, and the same dispatcher drives
   * the new list repository.
   */
  internal suspend fun loadInitial(startingPoint: Long, dispatcher: CoroutineDispatcher): MessagesState {
    val repoInitialized = ::messageListRepository.isInitialized
    ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO","startingPoint: $startingPoint, repositoryInitialized: $repoInitialized")

    // On a reload the old list repository is disposed before its field is replaced, so the earlier
    // collection is stopped.
    if (repoInitialized) {
      messageListRepository.dispose()
    }

    // first() suspends until the channel flow has a value, so the collection is built on the
    // channel's current state.
    val channel = groupChannelRepository.channelFlow.first().sourceChannel

    val collection = resourceCache.createMessageCollection(channel, messageListParams, startingPoint)
    val messageListRepo = DefaultMessageListRepository(MessageCollectionWrapper(collection, channel), dispatcher)
    // The field is replaced only after construction succeeds; if creating the collection throws,
    // the field still holds the old, already disposed repository.
    messageListRepo.also {
      messageListRepository = it
    }

    // Callers still holding flows from an earlier call keep the disposed list's flows and must
    // switch to these.
    return MessagesStateImpl(
      messageListRepo.messagesEvent,
      messageListRepo.totalMessages
    )
  }

  suspend fun loadNext() {
    ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO","loadNext")
    messageListRepository.loadNext()
  }

  suspend fun loadPrevious() {
    ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO","loadPrevious")
    messageListRepository.loadPrevious()
  }

  suspend fun sendUserMessage(text: String) {
    ChannelScreenLogger.info("DefaultChannelScreenResourceRepository >> sendUserMessage(text: $text)")
    // Sends go through extension functions on groupChannelRepository, so they fail if
    // prepareChannel has not assigned it yet.
    groupChannelRepository.sendUserMessage(text)
  }

  suspend fun sendFileMessage(file: File) {
    ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO","file: ${file.absolutePath}")
    groupChannelRepository.sendFileMessage(file)
  }

  suspend fun resendMessage(message: AbstractMessageItem) {
    ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO","message: ${message.messageId} / ${message.channelUrl}")
    // Only WrappedMessageItem and FileMessageItem are resent; any other item falls through both
    // checks and nothing happens.
    if (message is WrappedMessageItem) {
      groupChannelRepository.resendUserMessage(message)
    } else if (message is FileMessageItem) {
      groupChannelRepository.resendFileMessage(message)
    }
  }

  suspend fun updateUserMessage(messageId: Long, messageUpdateParams: UserMessageUpdateParams) {
    ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO","messageId: $messageId")
    groupChannelRepository.channelDataSource.updateUserMessage(messageId, messageUpdateParams)
  }

  suspend fun addReaction(message: AbstractMessageItem, key: String) {
    ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO","addReaction")
    groupChannelRepository.channelDataSource.addReaction(message.message, key)
  }

  suspend fun deleteReaction(message: AbstractMessageItem, key: String) {
    ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO","deleteReaction")
    groupChannelRepository.channelDataSource.deleteReaction(message.message, key)
  }

  suspend fun deleteMessage(message: AbstractMessageItem) {
    ChannelScreenLogger.debug("SBU_CHANNEL_SCREEN_REPO","message: ${message.messageId} / ${message.channelUrl} / ${message.mentionType}")
    // The branch is chosen by mentionType: a FAILED value goes to the local list, and any other
    // value deletes by messageId through the channel data source.
    when (message.mentionType) {
      // Failed messages only exist locally, so they are removed from the list instead of the channel
      SendingStatus.FAILED -> {
        // Wrapped in a one-element list because removeFailedMessages takes a list.
        messageListRepository.removeFailedMessages(listOf(message))
      }
      else -> {
        groupChannelRepository.channelDataSource.deleteMessage(message.messageId)
      }
    }
  }
}
