/*
 * Abstract base for a collection bound to one user that turns SDK channel callbacks into its own
 * overridable hooks. The hooks do nothing here; subclasses supply load, initialize, refresh and
 * the hook bodies. registerHandlers adds dispatchHandler to the dispatcher and stores two
 * listeners in the manager under ids derived from instanceId. unregister and dispose4 undo that,
 * using the same ids. The lifecycle field is read and written only under stateLock, and DISPOSED
 * is terminal, so calls after disposal cannot move the collection back into a live state.
 */
package app.collection

import app.data.ChannelManager
import app.channel.db.DelegatingChannelListener
import app.channel.db.EmptyChannelEventListener
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.channel.group.FeedChannel as GroupChannel2
import app.channel.group.OpenChannel
import app.chat2.SendbirdSdk
import app.logging2.Logger2
import filters.BookingFilters
import app.stats.StatManager
import chat.message.BaseMessage
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import dispatch.ListenerDispatcher
import exception.ApiException
import util.IdGenerator
import com.sendbird.android.user.RestrictionInfo as MuteInfo
import sdk.connection.SendbirdContext
import state2.CollectionState

/**
 * @param sdkContext provides the current user
 * @param manager holds the registered channel handlers and the collection
 * @param onDispatcherAccess runs the given block with the dispatcher, used to add and remove the dispatchHandler
 * @param userId the user the collection is created for
 * */
abstract class BaseCollection internal constructor(
    @JvmField internal val sdkContext: SendbirdContext,
    @JvmField internal val manager: ChannelManager,
    @JvmField internal val stats: StatManager,
    protected val onDispatcherAccess: ((ListenerDispatcher) -> Unit) -> Unit,
    val userId: String
) {

    //<editor-fold desc="fields">
    val stateLock = Any()
    /**
     * Starts at CREATED. Only setLifecycle writes it, and getLifecycle reads it; both hold
     * stateLock.
     */
    private var collectionLifecycle: CollectionState = CollectionState.CREATED

    /**
     * Both handler ids below embed this value. The two registrations of one collection differ by
     * their prefix, and different collections differ as far as their instanceIds differ.
     */
    internal val instanceId = IdGenerator.generate()
    val channelHandlerId: String =
        "COLLECTION_CHANNEL_HANDLER_ID_$instanceId"

    val feedChannelHandlerId: String =
        "COLLECTION_FEED_CHANNEL_HANDLER_ID_$instanceId"

    /**
     * Created with this collection as its argument. registerHandlers adds this same instance to
     * the dispatcher and unregister removes it, so the reference must not be replaced in between.
     */
    internal val dispatchHandler: CommandEventHandler = CommandEventHandler(this)
    //</editor-fold>

    init {
        Logger2.devFormat("Creating collection(${this.javaClass.simpleName}) for user: $userId. InstanceId: $instanceId")
    }

    //<editor-fold desc="public-API">
    fun getLifecycle(): CollectionState {
        // The lock makes a lifecycle change done on another thread by setLifecycle visible to the
        // caller.
        synchronized(stateLock) {
            return collectionLifecycle
        }
    }

    /**
     * True from the moment dispose4 runs, because setLifecycle accepts DISPOSED and then ignores
     * every later state.
     */
    val isDisposed: Boolean
        get() = getLifecycle() == CollectionState.DISPOSED

    val isInitialized: Boolean
        get() {
            // The lifecycle is read twice here, once for the log and once for the result, with the
            // lock taken separately each time. The logged value can therefore differ from the
            // value that decides the result.
            Logger2.devFormat("BaseCollection lifecycle: ${getLifecycle()}")
            return getLifecycle() == CollectionState.INITIALIZED
        }
    //</editor-fold>

    //<editor-fold desc="Abstract methods / phase 2">
    /**
     * removes the dispatchHandler from the dispatcher and the channel handlers from the manager
     * */
    open fun unregister() {
        Logger2.devFormat("unregister")
        // The dispatcher is never held directly. The removal runs inside the block that
        // onDispatcherAccess supplies, which mirrors how registerHandlers adds the listener.
        onDispatcherAccess {
            it.removeListener(dispatchHandler)
        }

        // Uses the same two ids under which registerHandlers stored the channel listener and the
        // feed listener.
        manager.getCacheEntry(channelHandlerId, true)
        manager.getCacheEntry(feedChannelHandlerId, true)
    }

    abstract fun load(force: Boolean)

    abstract fun initialize()

    abstract fun refresh(force: Boolean)
    //</editor-fold>

    //<editor-fold desc="Collection State mgmt">
    /**
     * marks the collection as disposed, unregisters its handlers and removes it from the manager
     * */
    open fun dispose4(disposeCache: Boolean) {
        // The state is set before the handlers are detached, so any setLifecycle call made during
        // or after unregister is ignored.
        setLifecycle(CollectionState.DISPOSED)
        unregister()

        // remove the collection from the manager
        manager.removeCollection(this)
    }

    /**
     * Sets the lifecycle under the state lock; ignored once the collection is disposed.
     */
    fun setLifecycle(collectionLifecycle: CollectionState) {
        // The check and the write happen under one lock, so a concurrent dispose cannot slip in
        // between them. For example, after DISPOSED, a call with INITIALIZED only logs and
        // returns.
        synchronized(stateLock) {
            Logger2.devFormat("set lifeCycle: $collectionLifecycle")
            // DISPOSED is terminal: once set, this branch rejects every later value, including
            // DISPOSED itself.
            if (this.collectionLifecycle == CollectionState.DISPOSED) {
                Logger2.devFormat("already disposed when trying to set $collectionLifecycle")
                return
            }
            this.collectionLifecycle = collectionLifecycle
        }
    }

    @Throws(ApiException::class)
    fun checkInitialized() {
        // The common case of an initialized collection returns here without throwing.
        if (isInitialized) return
        // Only the listed states throw. Any other state falls through to the empty else branch and
        // returns normally.
        when (getLifecycle()) {
            CollectionState.DISPOSED ->
                throw ApiException(
                    "Collection has been disposed.",
                    800600
                )
            // A collection that is INITIALIZED_CACHE still counts as not initialized here and gets
            // the same error code as one still in CREATED.
            CollectionState.CREATED, CollectionState.INITIALIZED_CACHE ->
                throw ApiException(
                    "Collection has not been initialized.",
                    800100
                )
            else -> {}
        }
    }

    //</editor-fold>


    //<editor-fold desc="Channel Handlers">
    /**
     * Should override if you want to handle individually
     * */
    open fun onCurrentUserLeft(
        channel: BaseChannel?,
        eventType: CollectionEventType,
        cacheEventDetail: CacheEventDetail?
    ) {
        /* no-op base*/
    }

    /**
     * Called for channel events; no-op in the base.
     * */
    open fun onChannelEvent(
        channel: BaseChannel,
        eventType: CollectionEventType,
        cacheEventDetail: CacheEventDetail
    ) {
        /* no-op base*/
    }

    /**
     * Reached only for non-OPEN channel types, because the listener in registerHandlers returns
     * early for ChannelType.OPEN.
     */
    open fun onChannelDeleted(
        source: CollectionEventType,
        detail: CacheEventDetail,
        channelUrl: String,
        channelType: ChannelType
    ) {
        /* no-op base*/
    }

    /**
     * The listener always passes EVENT_CHANNEL_MEMBER_COUNT_CHANGED together with the
     * OnMemberCountChanged detail.
     */
    open fun onMemberCountChanged(
        source: CollectionEventType,
        detail: CacheEventDetail.OnMemberCountChanged,
        groupChannels: List<GroupChannel>?
    ) {
        /* no-op base*/
    }

    /**
     * Called only when a mute or unmute names the current user. It receives the muted user's data
     * on a mute and null on an unmute.
     */
    open fun onCallbackEvent(
        muteInfo: MuteInfo?
    ) {
        /* no-op base*/
    }

    /**
     * message is the result of BaseMessage.copyOf, forwarded only when that result is not null.
     */
    open fun onMessageReceived(
        source: CollectionEventType,
        channel: BaseChannel,
        message: BaseMessage?
    ) {
        /* no-op base*/
    }

    open fun onMessageDeleted(
        source: CollectionEventType,
        channel: BaseChannel,
        messageId: Long
    ) {
        /* no-op base*/
    }

    /**
     * The listener wraps a single updated message in a one-element list before calling this.
     */
    open fun onMessageUpdated(
        messages: List<BaseMessage>?,
        channel: BaseChannel,
        source: CollectionEventType
    ) {
        /* no-op base*/
    }

    /**
     * The dispatcher listener is added before the two manager entries are stored. Calling this
     * twice without unregister calls addListener twice and stores the manager entries again under
     * the same ids.
     */
    open fun registerHandlers() {
        onDispatcherAccess {
            it.addListener(dispatchHandler)
        }

        // Each override maps one SDK callback to a CollectionEventType plus a CacheEventDetail and
        // forwards the pair to one of the hooks. Join-like and change events go to onChannelEvent;
        // leave-like events go through onLeaveChannel.
        val channelEventListener = object : DelegatingChannelListener() {
            // Qualified with this@BaseCollection because the anonymous listener declares a method
            // with the same name; an unqualified call would invoke the listener's own method
            // again.
            override fun onMemberCountChanged(groupChannels: List<GroupChannel>) {
                this@BaseCollection.onMemberCountChanged(
                    CollectionEventType.EVENT_CHANNEL_MEMBER_COUNT_CHANGED,
                    CacheEventDetail.OnMemberCountChanged,
                    groupChannels
                )
            }

            override fun onDeliveryStatusUpdated(channel: GroupChannel) {
                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_DELIVERY_STATUS_UPDATED,
                    CacheEventDetail.OnDeliveryStatusUpdated
                )
            }

            override fun onPinnedMessageUpdated(channel: GroupChannel) {
                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_PINNED_MESSAGE_UPDATED,
                    CacheEventDetail.OnPinnedMessageUpdated
                )
            }

            override fun onReadStatusUpdated(channel: GroupChannel) {
                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_READ_STATUS_UPDATED,
                    CacheEventDetail.OnReadStatusUpdated
                )
            }

            override fun onTypingStatusUpdated(channel: GroupChannel) {
                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_TYPING_STATUS_UPDATED,
                    CacheEventDetail.OnTypingStatusUpdated
                )
            }

            override fun onUserDeclinedInvitation(
                channel: GroupChannel,
                inviter: User?,
                invitee: User
            ) {
                // The invitee is the user whose identity is checked, so a declined invitation by
                // the current user reaches onCurrentUserLeft.
                onLeaveChannel(
                    CollectionEventType.EVENT_USER_DECLINED_INVITATION,
                    CacheEventDetail.OnUserDeclinedInvitation(inviter, invitee),
                    channel,
                    invitee
                )
            }

            override fun onUserJoined(channel: GroupChannel, user: Member) {
                onChannelEvent(
                    channel, CollectionEventType.EVENT_USER_JOINED,
                    CacheEventDetail.OnUserJoined(user)
                )
            }

            // Routed through onLeaveChannel, so when the leaving user is the current user,
            // onCurrentUserLeft receives the event instead of onChannelEvent.
            override fun onUserLeft(channel: GroupChannel, user: User) {
                onLeaveChannel(
                    CollectionEventType.EVENT_USER_LEFT, CacheEventDetail.OnUserLeft(user),
                    channel,
                    user
                )
            }

            override fun onUserReceivedInvitation(
                channel: GroupChannel,
                user: User?,
                inviters: ArrayList<User>
            ) {
                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_USER_RECEIVED_INVITATION,
                    CacheEventDetail.OnUserReceivedInvitation(user, inviters)
                )
            }

            override fun onChannelUpdated(channel: BaseChannel) {
                // Every BaseChannel callback below repeats this early return. Events on a
                // GroupChannel2 reach no hook through this listener; the feed listener stored
                // under feedChannelHandlerId handles that side.
                if (channel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_CHANNEL_CHANGED,
                    CacheEventDetail.OnChannelChanged
                )
            }

            override fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {
                // Deletion of an OPEN channel is dropped here, so onChannelDeleted only ever sees
                // the other channel types.
                if (channelType == ChannelType.OPEN) {
                    return
                }

                this@BaseCollection.onChannelDeleted(
                    CollectionEventType.EVENT_CHANNEL_DELETED,
                    CacheEventDetail.OnChannelDeleted,
                    channelUrl,
                    channelType
                )
            }

            override fun onChannelFrozen(channel: BaseChannel) {
                if (channel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_CHANNEL_FROZEN,
                    CacheEventDetail.OnChannelFrozen
                )
            }

            override fun onChannelUnfrozen(channel: BaseChannel) {
                if (channel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_CHANNEL_UNFROZEN,
                    CacheEventDetail.OnChannelUnfrozen
                )
            }

            override fun onMention(channel: BaseChannel, message: BaseMessage) {
                if (channel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_MENTION,
                    CacheEventDetail.OnMentionReceived(message)
                )
            }

            override fun onMessageDeleted(channel: BaseChannel, messageId: Long) {
                if (channel is GroupChannel2) {
                    return
                }

                this@BaseCollection.onMessageDeleted(
                    CollectionEventType.EVENT_MESSAGE_DELETED,
                    channel,
                    messageId
                )
            }

            // The message parameter is nullable. Nothing is forwarded unless BaseMessage.copyOf
            // returns a non-null result.
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage?) {
                if (channel is GroupChannel2) {
                    return
                }

                // The hook receives the value returned by copyOf rather than the message object
                // the SDK passed in.
                BaseMessage.copyOf(message)?.let { subclassedMsg ->
                    this@BaseCollection.onMessageReceived(
                        CollectionEventType.EVENT_MESSAGE_RECEIVED,
                        channel,
                        subclassedMsg
                    )
                }
            }

            override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage?) {
                if (channel is GroupChannel2) {
                    return
                }

                // A single update is delivered as a list so that it matches the list-based
                // signature of onMessageUpdated.
                BaseMessage.copyOf(message)?.let { subclassedMsg ->
                    this@BaseCollection.onMessageUpdated(
                        listOf(subclassedMsg),
                        channel,
                        CollectionEventType.EVENT_MESSAGE_UPDATED
                    )
                }
            }

            override fun onMetaCountersCreated(
                channel: BaseChannel,
                metaCounterMap: MutableMap<String, Int>
            ) {
                if (channel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_CHANNEL_METACOUNTER_CREATED,
                    CacheEventDetail.OnMetaCountersCreated(metaCounterMap)
                )
            }

            override fun onMetaCountersDeleted(keys: List<String>, channel: BaseChannel) {
                if (channel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_CHANNEL_METACOUNTER_DELETED,
                    CacheEventDetail.OnMetaCountersDeleted(keys)
                )
            }

            override fun onMetaCountersUpdated(
                baseChannel: BaseChannel,
                metaCounterMap: MutableMap<String, Int>
            ) {
                if (baseChannel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    baseChannel,
                    CollectionEventType.EVENT_CHANNEL_METACOUNTER_UPDATED,
                    CacheEventDetail.OnMetaCountersUpdated(metaCounterMap)
                )
            }

            override fun onMetaDataCreated(
                channel: BaseChannel,
                metaDataMap: MutableMap<String, String>
            ) {
                if (channel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_CHANNEL_METADATA_CREATED,
                    CacheEventDetail.OnMetaDataCreated(metaDataMap)
                )
            }

            override fun onMetaDataDeleted(keys: MutableList<String>, channel: BaseChannel) {
                if (channel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_CHANNEL_METADATA_DELETED,
                    CacheEventDetail.OnMetaDataDeleted(keys)
                )
            }

            override fun onMetaDataUpdated(
                channel: BaseChannel,
                metaDataMap: MutableMap<String, String>
            ) {
                if (channel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_CHANNEL_METADATA_UPDATED,
                    CacheEventDetail.OnMetaDataUpdated(metaDataMap)
                )
            }

            override fun onOperatorUpdated(channel: BaseChannel) {
                if (channel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_OPERATOR_UPDATED,
                    CacheEventDetail.OnOperatorUpdated
                )
            }

            // A ban counts as a leave: a ban on the current user goes to onCurrentUserLeft, and a
            // ban on anyone else goes to onChannelEvent.
            override fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {
                if (channel is GroupChannel2) {
                    return
                }

                onLeaveChannel(
                    CollectionEventType.EVENT_USER_BANNED,
                    CacheEventDetail.OnUserBanned(restrictedUser),
                    channel,
                    restrictedUser
                )
            }

            override fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {
                if (channel is GroupChannel2) {
                    return
                }

                // The muted user is compared with the current user from sdkContext, which here is
                // read through a nullable access. A match notifies onCallbackEvent before the
                // general channel event is sent.
                if (restrictedUser.userId == sdkContext.currentUser?.userId) {
                    onCallbackEvent(
                        restrictedUser.c
                    )
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_USER_MUTED,
                    CacheEventDetail.OnUserMuted(restrictedUser)
                )
            }

            override fun onUserUnbanned(channel: BaseChannel, restrictedUser: User) {
                if (channel is GroupChannel2) {
                    return
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_USER_UNBANNED,
                    CacheEventDetail.OnUserUnbanned(restrictedUser)
                )
            }

            // Unban and unmute are treated as plain channel events; neither is routed through
            // onLeaveChannel.
            override fun onUserUnmuted(channel: BaseChannel, restrictedUser: User) {
                if (channel is GroupChannel2) {
                    return
                }

                // When the current user is unmuted, onCallbackEvent receives null, which tells it
                // that the restriction is gone; onChannelEvent still follows.
                if (restrictedUser.userId == sdkContext.currentUser?.userId) {
                    onCallbackEvent(null)
                }

                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_USER_UNMUTED,
                    CacheEventDetail.OnUserUnmuted(restrictedUser)
                )
            }

            // Like the other GroupChannel-only callbacks, this has no GroupChannel2 check.
            override fun onChannelHidden(channel: GroupChannel) {
                onChannelEvent(
                    channel,
                    CollectionEventType.EVENT_CHANNEL_HIDDEN,
                    CacheEventDetail.OnChannelHidden
                )
            }

        }

        // Stored under channelHandlerId, the same key that unregister passes to getCacheEntry.
        manager.putCacheEntry(channelHandlerId, channelEventListener)

        // don't handle any messages, only read status updates
        manager.putCacheEntry(
            feedChannelHandlerId,
            object : EmptyChannelEventListener() {
                // Left empty so that messages arriving on this listener produce no callbacks.
                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage?) {
                }

                // The only event this listener forwards; it takes an OpenChannel and reports it as
                // EVENT_READ_STATUS_UPDATED.
                override fun onReadStatusUpdated(channel: OpenChannel) {
                    onChannelEvent(
                        channel,
                        CollectionEventType.EVENT_READ_STATUS_UPDATED,
                        CacheEventDetail.OnReadStatusUpdated
                    )
                }
            }
        )
    }
 //</editor-fold>

    /**
     * Routes a leave-like event to onCurrentUserLeft when it concerns the current user, else to onChannelEvent.
     * */
    private fun onLeaveChannel(
        eventType: CollectionEventType,
        cacheEventDetail: CacheEventDetail,
        channel: BaseChannel,
        user: User
    ) {
        // Logs the channel url and the affected user id for each leave-like event before it is
        // routed.
        Logger2.devFormat("onLeaveChannel() source: $eventType, detail: $cacheEventDetail, channel: ${channel.url}, user: ${user.userId}")
        // The current user is read from SendbirdSdk here, not from sdkContext as in the mute
        // handlers.
        val currentUser = SendbirdSdk.getCurrentUser()
        // If no user is logged in, currentUser is null and the event goes to onChannelEvent. For
        // example, with current user "a", a leave by "a" calls onCurrentUserLeft, while a leave by
        // "b" calls onChannelEvent.
        if (currentUser != null && currentUser.userId == user.userId) {
            onCurrentUserLeft(channel, eventType, cacheEventDetail)
        } else {
            onChannelEvent(channel, eventType, cacheEventDetail)
        }
    }
}
