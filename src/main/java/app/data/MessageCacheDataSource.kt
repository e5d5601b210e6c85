/*
 * Keeps per-channel in-memory lists of pending and failed messages next to a message database, and
 * hands every other read or write to a database task through addDbJob or addDbJobForced.
 * loadAllLocalMessages fills the two lists from the DAO. upsertMessages and markMessagesFailed
 * then move messages between the lists by request id through updateMemoryCache, which reports each
 * move as a MessageChangeResult. Both maps are read and written only while lock is held, and the
 * methods that return lists return new lists rather than the cached ones.
 */
package app.data

import app.channel.group.BaseChannel
import app.chat.send.ChannelListResponseHandler
import sdk.connection.SendbirdContext
import db.ChannelDb
import db.DbSession
import app.logging2.Logger2
import chat.message.BaseMessage
import chat.message.ThreadInfoUpdateEvent as Event
import chat.message.MessageStatus
import chat.message.ReactionEvent
import chat.message.SendingStatus
import app.network.ChannelEventHandler
import chat.query.params.MessageListParams
import app.task.IsEmptyTask
import poll.Poll
import poll.PollUpdateEvent
import poll.PollVoteEvent
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MessageCacheDataSource(
    private val dataSourceContext: SendbirdContext,
    private val database: CacheDatabase
) : BaseDataSource<ChannelDb>(database), MessageDataSource {

  /**
   * Database task run by loadAllLocalMessages. It fills pendingMessagesByChannel from
   * deleteInvalidAndLoadPending, then failedMessagesByChannel from loadAllFailed, appending to any
   * lists already present, and returns null.
   */
  private class LocalMessageLoader(
      private val autoResendEnabled: Boolean,
      private val cache: MessageCacheDataSource
  ) : TaskBody<ChannelDb, Any?> {

    override fun execute(dbSession: ChannelDb): Any? {
      val channelDb = dbSession
      channelDb.deleteInvalidAndLoadPending(autoResendEnabled).forEach {
        // The lock is taken once per message, so another thread can read the maps while they are
        // only partly filled.
        cache.lock.withLock { cache.pendingMessagesByChannel.getOrPut(it.channelUrl) { ArrayList() }.add(it) }
      }
      channelDb.loadAllFailed().forEach {
        cache.lock.withLock { cache.failedMessagesByChannel.getOrPut(it.channelUrl) { ArrayList() }.add(it) }
      }
      Logger2.dev("load all local messages finished()")
      return null
    }

  }

  /**
   * Messages with PENDING status keyed by channel url, each list in the order its messages were
   * added; guarded by lock.
   */
  private val pendingMessagesByChannel = LinkedHashMap<String, ArrayList<BaseMessage>>()

  /**
   * Same shape and locking as the pending map, for FAILED messages.
   */
  private val failedMessagesByChannel = LinkedHashMap<String, ArrayList<BaseMessage>>()

  /**
   * Guards both maps; updateMemoryCache holds it for a whole batch, so readers never see half a
   * batch applied.
   */
  private val lock: ReentrantLock = ReentrantLock()

  override fun getCacheSettings(): SendbirdContext = dataSourceContext

  override fun getDatabase(): CacheDatabase {
    return database
  }

  override fun getDao(): ChannelDb = database.messageDao

  override fun loadAllLocalMessages(autoResendEnabled: Boolean) {
    Logger2.dev(">> MessageDataSource::loadAllLocalMessages() autoResendEnabled=$autoResendEnabled")
    // The loader gets this instance so it can append into the two maps under the same lock.
    addDbJob(null, LocalMessageLoader(autoResendEnabled, this))
  }

  override fun getMessageById(
      channelUrl: String,
      shouldJoinUserTable: Boolean,
      messageId: Long
  ): BaseMessage? {
    Logger2.dev(">> MessageDataSource::BaseMessage(), " +
        "channelUrl: $channelUrl, messageId = $messageId, shouldJoinUserTable = $shouldJoinUserTable")
    return addDbJob(null, LoadChannelTask(channelUrl, shouldJoinUserTable, messageId))
  }

  override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
    Logger2.dev(">> MessageDataSource::loadFailedMessages() channel: ${channel.url}")
    // With useCache off, the memory lists are ignored and nothing is returned, even if they hold
    // entries.
    if (!dataSourceContext.useCache.get()) return emptyList()
    return lock.withLock {
      // toList gives the caller a snapshot that later moves in the cache do not change.
      failedMessagesByChannel[channel.url]?.toList() ?: emptyList()
    }
  }

  override fun updatePollToMessage(channelUrl: String, polls: ArrayList<Poll>) {
    Logger2.dev(">> MessageDataSource::updatePollToMessage(). channelUrl: $channelUrl, polls: $polls")
    addDbJob<((Boolean?, Throwable?) -> Unit)?>(null, UpsertPollsTask(channelUrl, polls))
  }

  override fun cancelMessage(message: BaseMessage) {
    Logger2.dev(">> MessageDataSource::cancelMessage(), requestId = ${message.requestId}")
    // The database job is submitted first. The memory entry is then removed from pending, or from
    // failed when pending has no list for the channel or no match for the request id.
    addDbJobForced<List<BaseMessage>>(emptyList(), false, ReplaceMessagesTask(message))
    lock.withLock {
      pendingMessagesByChannel[message.channelUrl]?.removeByRequestId(message.requestId)
          ?: failedMessagesByChannel[message.channelUrl]?.removeByRequestId(message.requestId)
    }
  }

  override fun removeFailedMessages(
      channel: BaseChannel,
      failedMessages: ArrayList<BaseMessage>
  ): List<String> {
    Logger2.dev(">> MessageDataSource::removeFailedMessages() " +
        "channel: ${channel.url}, failed messages size: ${failedMessages.size}")
    addDbJobForced<List<String>>(
        emptyList(), false, DeleteChannelMessagesTask(channel, failedMessages))
    return lock.withLock {
      // Only messages actually found in memory add their request id, and each is looked up under
      // its own channelUrl rather than channel.url. For example, three messages of which one is
      // absent yield two ids, or fewer if a removed message has a null request id.
      failedMessages.mapNotNull {
        failedMessagesByChannel[it.channelUrl]?.removeByRequestId(it.requestId)?.requestId
      }
    }
  }

  override fun upsertMessages(messages: List<BaseMessage>, channel: BaseChannel):
      Pair<Boolean, List<MessageChangeResult>> {
    Logger2.dev(">> MessageDataSource::upsertMessages(), " +
        "isMessageCacheSupported: ${channel.canAccessMessages()}")

    Logger2.dev(">> MessageDataSource::upsertDbCache(), " +
        "isMessageCacheSupported: ${channel.canAccessMessages()}")
    // The && chain short-circuits: with useCache off or canAccessMessages() false,
    // UpsertMessagesTask is never submitted and the flag is false.
    val insertedOrUpdated =
        dataSourceContext.useCache.get() && channel.canAccessMessages() &&
            addDbJob(false, UpsertMessagesTask(messages, channel))
    // The memory cache is updated whatever the database outcome, and NOTHING results are dropped,
    // so the list holds only real status moves.
    return Pair(insertedOrUpdated, updateMemoryCache(messages).filter {
      it.type != MessageChangeResult.MessageChangeType.NOTHING
    })
  }

  override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
    Logger2.dev(">> MessageDataSource::loadPendingMessages(). channel: ${channel.url}")
    if (!dataSourceContext.useCache.get()) return emptyList()
    return lock.withLock {
      pendingMessagesByChannel[channel.url]?.toList() ?: emptyList()
    }
  }

  override fun loadAllPendingMessages(): List<BaseMessage> {
    Logger2.dev(">> MessageDataSource::loadAllPendingMessages()")
    if (!dataSourceContext.useCache.get()) return emptyList()
    return lock.withLock {
      // Flattens in the map's insertion order: channels in the order first seen, messages in the
      // order appended.
      pendingMessagesByChannel.values.flatten()
    }
  }

  override fun loadMessages(
      ts: Long,
      channel: BaseChannel,
      params: MessageListParams,
      shouldJoinUserTable: Boolean
  ): List<BaseMessage> {
    Logger2.dev(">> MessageDataSource::loadMessages(). ts: $ts, channel: ${channel.url}, params: $params, shouldJoinUserTable: $shouldJoinUserTable")
    return addDbJob(
        emptyList(), FetchMessagesTask(ts, channel, params, shouldJoinUserTable))
  }

  override fun deleteMessagesOfChannels(
      channels: List<String>,
      sendingStatus: SendingStatus?
  ): Pair<Int, Long> {
    Logger2.dev(">> MessageDataSource::deleteMessagesOfChannels(): ${channels.size}, sendingStatus: $sendingStatus")
    // Memory entries for these channels are dropped first, then the database job runs; the !!
    // requires a non-null job result.
    clearMemoryCache(channels)
    return addDbJobForced<Pair<Int, Long>?>(
        Pair(0, 0L), false, UpdateMessageListTask(channels, sendingStatus))!!
  }

  override fun clearMemoryCache() {
    Logger2.dev(">> MessageDataSource::clearMemoryCache()")
    lock.withLock {
      failedMessagesByChannel.clear()
      pendingMessagesByChannel.clear()
    }
  }

  /**
   * Drops both lists for each given url; urls with no entry are ignored.
   */
  private fun clearMemoryCache(channelUrls: List<String>) {
    Logger2.dev(">> MessageDataSource::clearMemoryCache(), channels: ${channelUrls.size}")
    lock.withLock {
      channelUrls.forEach {
        pendingMessagesByChannel.remove(it)
        failedMessagesByChannel.remove(it)
      }
    }
  }

  override fun getPendingMessage(channelUrl: String, requestId: String): BaseMessage? {
    Logger2.dev(">> MessageDataSource::getPendingMessage(). channelUrl: $channelUrl, requestId: $requestId")
    return lock.withLock {
      // Unlike loadPendingMessages, this does not check useCache, so it can return a message while
      // the cache is off.
      pendingMessagesByChannel[channelUrl]?.firstOrNull {
        it.requestId == requestId
      }
    }
  }

  override fun clearDb(): Boolean {
    Logger2.dev(">> MessageDataSource::clearDb()")
    // The memory maps are left as they are here; clearMemoryCache() empties them.
    return addDbJobForced<Boolean?>(true, true, ClearAndPadListener())!!
  }

  override fun updateReaction(channelUrl: String, event: ReactionEvent): BaseMessage? {
    Logger2.dev(">> MessageDataSource::updateReaction()")
    return addDbJob(null, ChannelEventHandler(channelUrl, event))
  }

  override fun updateThreadInfo(channelUrl: String, event: Event): BaseMessage? {
    Logger2.dev(">> MessageDataSource::updateThreadInfo()")
    return addDbJob(null, ApplyEventTask(channelUrl, event))
  }

  override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) {
    Logger2.dev(">> MessageDataSource::updatePollUpdateEventToMessage(). channelUrl: $channelUrl, pollUpdateEvent: $pollUpdateEvent")
    addDbJob<((Boolean?, Throwable?) -> Unit)?>(null, UpsertChannelTask(channelUrl, pollUpdateEvent))
  }

  override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) {
    Logger2.dev(">> MessageDataSource::updatePollVoteEventToMessage(). channelUrl: $channelUrl, pollVoteEvent: $pollVoteEvent")
    addDbJob<((Boolean?, Throwable?) -> Unit)?>(null, UpdateReadReceiptTask(channelUrl, pollVoteEvent))
  }

  override fun markMessagesFailed(messages: List<BaseMessage>): List<MessageChangeResult> {
    Logger2.dev(">> messages size: ${messages.size}")
    // Copies of the messages are marked, so the callers' instances stay as they were.
    // needsUpdate is cleared alongside the FAILED status.
    val messageList = messages
        .map { BaseMessage.clone(it) }
        .onEach {
          it.sendingStatus = SendingStatus.FAILED
          it.needsUpdate = false
        }
    // groupByTo keeps channels in first-seen order; for example, messages m1, m2, m3 in channels
    // a, b, a give {a=[m1, m3], b=[m2]}.
    val messagesMap =
      messageList.groupByTo(LinkedHashMap()) { it.channelUrl }
    addDbJobForced<Boolean?>(true, false, UpsertMessageMapTask(messagesMap))
    // Unlike upsertMessages, NOTHING results are kept. A pending message gives PENDING_TO_FAILED,
    // while a message not in memory gives NOTHING yet is still added to the failed list.
    return updateMemoryCache(messageList)
  }

  override fun deleteMessagesBefore(channelUrlsToOffset: List<Pair<String, Long?>>): Int {
    Logger2.dev(">> MessageDataSource::deleteMessagesBefore(), channelUrlsToOffset = $channelUrlsToOffset")
    return addDbJobForced<Int?>(0, false, MessageOffset(channelUrlsToOffset))!!
  }

  override fun updateAllNotificationMessageStatusBefore(
      channelUrl: String,
      timestamp: Long,
      messageStatus: MessageStatus
  ): Boolean {
    Logger2.dev(">> MessageDataSource::updateAllNotificationMessageStatusBefore(), channelUrl=$channelUrl, timestamp = $timestamp")
    return addDbJob(false, UpdateMessageStatusTask(channelUrl, timestamp, messageStatus))
  }

  override fun isEmpty(): Boolean {
    return addDbJobForced<Boolean?>(false, false, IsEmptyTask())!!
  }

  /**
   * No vacuum runs after a delete, so the database file keeps its length: the size an emptying
   * reaches is the deleted rows' estimate.
   */
  override fun isDbFileSizeBased(): Boolean = false

  override fun getMessageCount(channelUrl: String?, sendingStatus: SendingStatus): Int {
    // The count is logged after the job runs, so the log shows the returned value.
    val result = addDbJob<Int?>(0, UpdateSendStatusTask(channelUrl, sendingStatus))!!
    Logger2.dev(">> MessageDataSource::getMessageCount(). channelUrl: $channelUrl, sendingStatus: $sendingStatus, count: $result")
    return result
  }

  override fun deleteAllByIds(channelUrl: String, ids: List<Long>): Int {
    Logger2.dev(">> MessageDataSource::deleteAllByIds(). ids: ${ids.size}")
    return addDbJobForced<Int?>(0, false, ChannelListResponseHandler(channelUrl, ids))!!
  }

  // Removes and returns the first message with the given request id, if any.
  private fun MutableList<BaseMessage>.removeByRequestId(requestId: String?): BaseMessage? {
    // An iterator is used so the match can be removed during the scan; a null requestId matches
    // messages whose request id is also null.
    val iterator = iterator()
    while (iterator.hasNext()) {
      val message = iterator.next()
      if (message.requestId == requestId) {
        iterator.remove()
        return message
      }
    }
    return null
  }

  /**
   * Must be called with lock held, as updateMemoryCache does. The message replaces any entry with
   * its request id, searched in pending first and then in failed. It is re-added only when its new
   * status is PENDING or FAILED; any other status, such as SUCCEEDED, leaves it out of memory.
   */
  private fun applyMessageToCache(message: BaseMessage): MessageChangeResult {
    val oldMessage = pendingMessagesByChannel[message.channelUrl]
      ?.removeByRequestId(message.requestId)
      ?: failedMessagesByChannel[message.channelUrl]
        ?.removeByRequestId(message.requestId)
    when (message.sendingStatus) {
      SendingStatus.PENDING -> {
        pendingMessagesByChannel.getOrPut(message.channelUrl) { ArrayList() }.add(message)
      }
      SendingStatus.FAILED -> {
        failedMessagesByChannel.getOrPut(message.channelUrl) { ArrayList() }.add(message)
      }
      else -> {}
    }

    // Type comes from the old and new statuses. Pending then SUCCEEDED gives PENDING_TO_SUCCEEDED,
    // and failed then PENDING gives FAILED_TO_PENDING. No old entry with a new PENDING status
    // gives PENDING_CREATED, and unchanged or other pairs give NOTHING.
    return MessageChangeResult(
        previousMessage = oldMessage,
        upsertedMessage = message,
        type = oldMessage?.let {
          when (it.sendingStatus) {
            SendingStatus.PENDING -> {
              when (message.sendingStatus) {
                SendingStatus.SUCCEEDED -> MessageChangeResult.MessageChangeType.PENDING_TO_SUCCEEDED
                SendingStatus.FAILED -> MessageChangeResult.MessageChangeType.PENDING_TO_FAILED
                else -> MessageChangeResult.MessageChangeType.NOTHING
              }
            }
            SendingStatus.FAILED -> {
              when (message.sendingStatus) {
                SendingStatus.SUCCEEDED -> MessageChangeResult.MessageChangeType.FAILED_TO_SUCCEEDED
                SendingStatus.PENDING -> MessageChangeResult.MessageChangeType.FAILED_TO_PENDING
                else -> MessageChangeResult.MessageChangeType.NOTHING
              }
            }
            else -> MessageChangeResult.MessageChangeType.NOTHING
          }
        } ?: when (message.sendingStatus) {
          SendingStatus.PENDING -> {
            MessageChangeResult.MessageChangeType.PENDING_CREATED
          }
          else -> MessageChangeResult.MessageChangeType.NOTHING
        }
    )
  }

  private fun updateMemoryCache(messages: List<BaseMessage>): ArrayList<MessageChangeResult> {
    Logger2.dev(">> MessageDataSource::updateMemoryCache messages size: ${messages.size}")
    return lock.withLock {
      // All messages of one call are applied under a single hold of the lock, in list order, and
      // results come back in the same order.
      ArrayList(messages.map { applyMessageToCache(it) })
    }
  }

}
