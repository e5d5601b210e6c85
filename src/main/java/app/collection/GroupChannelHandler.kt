/*
 * Keeps a group channel's message collection in step with local message changes, channel events
 * and poll changes. The constructor passes the channel options on to BaseMessageCollection. The
 * init block then registers listeners and loads the stored poll token; it sits below the fields,
 * so handlerId and lastSyncedPollTokenKey are already set when it runs. registerHandlers wraps a
 * ChannelEventListener in a DelegatingChannelListener and stores it under handlerId, and
 * unregister looks it up by that id. requestChangeLogs2 adds a poll changelog request to the base
 * request.
 */
package app.collection

import app.async.ExecutorUtils
import app.changelog.ChangelogTokenStore
import app.data.ChannelManager
import app.channel.db.ChannelResultListener
import app.channel.db.DelegatingChannelListener
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.ChannelUtils
import app.channel.group.GroupChannel
import app.channel.options.ChannelOptions
import app.chat.send.GroupMessageService as MessageManager
import app.chat.send.MessageSyncTask
import app.chat2.MessageOffsetLambda
import app.data.MessageChangeResult
import app.logging2.Logger2
import chat.message.BaseMessage
import chat.message.ChannelChangeInfo
import chat.message.ThreadInfoUpdateEvent as Event
import chat.message.ReactionEvent
import net.zalvilix.RequestCallable
import poll.PollUpdateEvent
import poll.PollVoteEvent
import app.prefs.AppPreferences
import app.session2.ChangelogListener
import app.stats.StatManager
import sdk.connection.SendbirdContext as ChatContext
import dispatch.ListenerDispatcher

class GroupChannelHandler internal constructor(
    context: ChatContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    statCollectorManager: StatManager,
    dispatchAction: ((ListenerDispatcher) -> Unit) -> Unit,
    uniqueId: String,
    channel: GroupChannel,
    options: ChannelOptions
) : BaseMessageCollection<GroupChannel>(
    context,
    channelManager,
    statCollectorManager,
    messageManager,
    dispatchAction,
    uniqueId,
    channel,
    options.params, options.startingPoint, options.prefetchOnReconnect
) {
    /**
     * Built from this object's identity hash code, this id keys the listener entry that
     * registerHandlers stores and unregister looks up.
     */
    val handlerId: String = "MESSAGE_COLLECTION_GROUP_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"
    /**
     * The key includes the channel URL, so each channel's poll token is kept under its own
     * preferences key.
     */
    @JvmField
    val lastSyncedPollTokenKey: String = "LAST_SYNCED_POLL_TOKEN_${channel.url}"
    /**
     * Loaded from preferences in init and handed out by the changelog token store; clearToken sets
     * it to null together with its stored copy.
     */
    @JvmField
    var pollToken: String? = null

    /**
     * Turns local message results and channel events into collection notifications. Each callback
     * first drops anything whose channel URL is not this collection's channel.
     */
    inner class ChannelEventListener : ChannelResultListener {
        override fun onQuery(upsertResult: MessageChangeResult) {
            Logger2.trace("onLocalMessageUpserted($upsertResult)")
            // A null clone ends handling; every later check and notification uses the clone.
            val upsertedMessage = BaseMessage.clone(upsertResult.upsertedMessage) ?: return
            val previousMessage = upsertResult.previousMessage
            if (!isCurrentChannel(upsertedMessage.channelUrl)) {
                Logger2.trace(
                    "doesn't belong to current channel. current: " + channel.url + ", upserted channel: " +
                            upsertedMessage.channelUrl
                )
                return
            }
            // A NOTHING result means the upsert changed nothing, so listeners are not told.
            if (upsertResult.type == MessageChangeResult.MessageChangeType.NOTHING) {
                Logger2.debug("result type NOTHING")
                return
            }
            // Messages outside the collection's params are ignored, even when they belong to this
            // channel.
            if (!params.belongsTo(upsertedMessage)) {
                Logger2.trace("message(" + upsertedMessage.summarizedToString() + ") doesn't belong to param")
                return
            }
            when (upsertResult.type) {
                MessageChangeResult.MessageChangeType.PENDING_CREATED -> when {
                    // A message with a parentMessageId above 0 goes to ParentMessageApplyTask on
                    // the worker executor instead of being reported here. A message with
                    // parentMessageId 0 is reported at once as pending created.
                    upsertedMessage.parentMessageId > 0L -> {
                        Logger2.debug("messageId: " + upsertedMessage.messageId + ", parentMessageId: " + upsertedMessage.parentMessageId)
                        ExecutorUtils.execute(workerExecutor, ParentMessageApplyTask(this@GroupChannelHandler, upsertedMessage))
                    }
                    else -> {
                        notifyMessagesAdded(
                            CollectionEventType.LOCAL_MESSAGE_PENDING_CREATED,
                            listOf(upsertedMessage),
                            true
                        )
                    }
                }
                MessageChangeResult.MessageChangeType.PENDING_TO_FAILED -> when {
                    // A failure is reported only when a previous message is known; with a null
                    // previousMessage nothing is sent.
                    previousMessage != null -> {
                        notifyMessagesUpdated(
                            CollectionEventType.LOCAL_MESSAGE_FAILED,
                            listOf(upsertedMessage), true
                        )
                    }
                }
                MessageChangeResult.MessageChangeType.FAILED_TO_PENDING -> {
                    notifyMessagesUpdated(
                        CollectionEventType.LOCAL_MESSAGE_RESEND_STARTED, listOf(upsertedMessage),
                        true
                    )
                }
                MessageChangeResult.MessageChangeType.FAILED_TO_SUCCEEDED, MessageChangeResult.MessageChangeType.PENDING_TO_SUCCEEDED -> {
                    // With no newer page, the sent message is in view and goes into the cache.
                    // Otherwise it belongs to an unloaded range, so its pending copy is removed.
                    if (!hasNext) {
                        val messages = cachedMessages.addMessages(listOf(upsertedMessage))
                        // Listeners are told of it unless the cache already held it.
                        if (!messages.isEmpty()) {
                            notifyMessagesUpdated(
                                CollectionEventType.EVENT_MESSAGE_SENT, messages,
                                true
                            )
                        }
                    } else if (previousMessage != null) {
                        notifyMessagesDeleted(
                            CollectionEventType.EVENT_MESSAGE_SENT, listOf(previousMessage),
                            true
                        )
                    }
                }
                // A translation is reported only when cachedMessages.updateMessage returns true;
                // otherwise listeners hear nothing.
                MessageChangeResult.MessageChangeType.TRANSLATED -> if (cachedMessages.updateMessage(upsertedMessage)) {
                    notifyMessagesUpdated(
                        CollectionEventType.EVENT_MESSAGE_UPDATED,
                        listOf(upsertedMessage), true
                    )
                }

                else -> {}
            }
        }

        /**
         * A message from this channel is reported as an update with source LOCAL_MESSAGE_CANCELED.
         */
        override fun onEvent(message: BaseMessage) {
            if (!isCurrentChannel(message.channelUrl)) {
                return
            }
            notifyMessagesUpdated(
                CollectionEventType.LOCAL_MESSAGE_CANCELED, listOf(message),
                true
            )
        }

        override fun onChannel(channel: BaseChannel) {
            if (!isCurrentChannel(channel.url)) {
                return
            }
            ChannelUtils.withGroupChannel(channel, MessageOffsetLambda(this@GroupChannelHandler, 1))
        }

        override fun onChannelChanged(channel: BaseChannel, message: ChannelChangeInfo) {
            if (!isCurrentChannel(channel.url)) {
                return
            }

            // The change info is handled as a one-item message update with source
            // EVENT_MESSAGE_UPDATED.
            onMessageUpdated(listOf(message), channel, CollectionEventType.EVENT_MESSAGE_UPDATED)
        }
    }


    /**
     * Looks up this collection's channel by URL as a group channel and passes forceRefresh
     * through. The cast throws if the manager returns anything other than a GroupChannel.
     */
    override fun fetchChannel(forceRefresh: Boolean): GroupChannel {
        return ChannelManager.getChannel(manager, ChannelType.GROUP, true, channel.url, forceRefresh, false, false) as GroupChannel
    }

    override fun requestChangeLogs2() {
        // Base changelogs are requested first, then poll changelogs with a token store backed by
        // pollToken and the cached messages.
        super.requestChangeLogs2()
        messageRepository.requestPollChangeLogs(
            object : ChangelogTokenStore {
                override fun getToken(): String? = pollToken

                override fun getTimestamp(): Long? {
                    // The starting time is the oldest poll update time among cached messages, and
                    // messages without a poll are skipped. For example, polls updated at 500 and
                    // 300 give 300, and a cache with no polls gives null.
                    val minPollUpdatedAt = cachedMessages.toList()
                        .mapNotNull { it.poll?.updatedAt }
                        .minOrNull()
                    if (minPollUpdatedAt != null) {
                        Logger2.debug("minPollUpdatedAt=$minPollUpdatedAt")
                    }
                    return minPollUpdatedAt
                }

                override fun clearToken() {
                    // Both the field and the stored copy are cleared, so the next init does not
                    // reload the old token.
                    pollToken = null
                    AppPreferences.remove(lastSyncedPollTokenKey)
                }

            },
            ChangelogListener(this@GroupChannelHandler)
        )
    }

    override fun registerHandlers() {
        // Base handlers are registered first; then one delegating listener is built and stored
        // under handlerId.
        super.registerHandlers()
        val listener = ChannelEventListener()
        object : DelegatingChannelListener(listener) {
            // Left empty, so this listener does nothing with received messages.
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage?) {}
            // Reaction and thread info changes are passed straight to cacheCallback.
            override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
                cacheCallback.onReactionUpdated(channel, reactionEvent)
            }

            override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: Event) {
                cacheCallback.onThreadInfoUpdated(channel, threadInfoUpdateEvent)
            }

            override fun onPollUpdated(channel: GroupChannel, pollEvent: PollUpdateEvent) {
                // Poll updates and votes are queued on the worker executor only for this channel,
                // and only once the collection is initialized. Events that arrive before then are
                // dropped.
                if (isCurrentChannel(channel.url) && isInitialized) {
                    ExecutorUtils.execute(workerExecutor, RequestCallable(this@GroupChannelHandler, pollEvent, channel, 1))
                }
            }

            override fun onPollVoted(channel: GroupChannel, voteEvent: PollVoteEvent) {
                if (isCurrentChannel(channel.url) && isInitialized) {
                    ExecutorUtils.execute(workerExecutor, MessageSyncTask(this@GroupChannelHandler, voteEvent, channel, 1))
                }
            }
        }.also { manager.putCacheEntry(handlerId, it) }
    }

    override fun unregister() {
        super.unregister()
        Logger2.debug("unregister")
        manager.getCacheEntry(handlerId, true)
    }

    init {
        registerHandlers()
        pollToken = AppPreferences.getString(lastSyncedPollTokenKey)
        // A token that is found is written back under the same key; when none is found, the key is
        // removed.
        pollToken?.let {
            AppPreferences.putString(lastSyncedPollTokenKey, it)
        } ?: AppPreferences.remove(lastSyncedPollTokenKey)
    }
}
