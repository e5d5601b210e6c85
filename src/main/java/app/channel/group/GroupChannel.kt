/*
 * Represents a group channel on top of BaseChannel. updateFromJson builds and refreshes it from
 * JSON, and toJson writes it back under the channel lock. It keeps per-user caches of members,
 * typing, read receipts and delivery receipts, plus a MessageOffset whose highest timestamp hides
 * older messages. cachedLastMessage returns null at or below that line, and parseMessageOffset
 * trims or drops the cached MessageChunk and schedules channelManager.updateMessageOffset. Unread
 * counts pass through the count preference. ChannelComparator and compareWith order channels by
 * event time, last message or name.
 */
package app.channel.group

import app.async.JsonUtils.getLongMap
import exception.ApiException
import app.async.CsvUtils
import app.async.ExecutorUtils
import app.async.JsonBodyBuilder
import app.async.JsonUtils
import app.async.TimeUtils
import app.data.ChannelManager
import app.channel.query.ChannelOrder
import app.chat.send.GroupMessageService
import app.chat.send.MessageChunk
import app.chat2.SortDirection
import chat.send.ReadCommand
import app.concurrent.CompletedFuture
import app.conversation.Conversations
import app.data.LatestMessageInfo
import app.logging2.Logger2 as Logger
import app.member.MemberState
import app.member.MutedState
import chat.message.BaseMessage
import chat.message.MessageFactory
import app.visibility.MessageVisibility
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.User
import conversation.Conversation
import sdk.connection.SendbirdContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import kotlin.Pair
import kotlin.math.max

class GroupChannel internal constructor(context: SendbirdContext, messageManager: GroupMessageService, obj: JsonObject, channelManager: ChannelManager) : BaseChannel(context, messageManager, obj, channelManager) {
    /**
     * Maps userId to the wall-clock time at which updateTypingUser recorded a start, paired with
     * the user. An entry leaves only when updateTypingUser reports a stop.
     */
    @InternalChannel
    val cachedTypingStatus: ConcurrentHashMap<String, Pair<Long, User>> = ConcurrentHashMap()

    /**
     * Maps userId to the read timestamp written by updateReadReceipt. updateFromJson drops users
     * missing from the incoming read_receipt object, and toJson writes the whole map.
     */
    @InternalChannel
    val cachedReadReceiptStatus: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    /**
     * Maps userId to a delivery timestamp that updateDeliveryReceipt only moves forward.
     * updateFromJson prunes it to the users in delivery_receipt, and toJson writes it only when it
     * is non-empty.
     */
    @InternalChannel
    val cachedDeliveryReceipt: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    /**
     * Maps userId to Member; compound changes such as clear-then-refill also lock the map itself.
     * Every method here that holds both locks takes the channel's monitor first and the map's
     * second, and keeping that order avoids lock-order deadlocks.
     */
    @InternalChannel
    val cachedMembers: ConcurrentHashMap<String, Member> = ConcurrentHashMap()

    @JvmField
    @InternalChannel
    var startTypingLastSentAt: Long = 0

    @JvmField
    @InternalChannel
    var endTypingLastSentAt: Long = 0

    /**
     * parseMessageOffset merges into it in place under a lock on this instance. Messages at or
     * below its maxOffset are hidden by cachedLastMessage, and the cached chunk is trimmed to that
     * line.
     */
    @JvmField
    @InternalChannel
    internal val messageOffset: MessageOffset = MessageOffset()

    /**
     * Raw last message as parsed or set. cachedLastMessage applies the message offset to it, and
     * toJson, describe and the comparators read that getter.
     */
    @JvmField
    var lastMessage: BaseMessage? = null

    @JvmField
    var isSuper: Boolean = false

    @JvmField
    var isBroadcast: Boolean = false

    @JvmField
    var isExclusive: Boolean = false

    @JvmField
    var isPublic: Boolean = false

    @JvmField
    var isDistinct: Boolean = false

    @JvmField
    var isDiscoverable: Boolean = false

    @JvmField
    var inviter: User? = null

    @JvmField
    var memberCount: Int = 0

    @JvmField
    var joinedMemberCount: Int = 0

    @JvmField
    var invitedAt: Long = 0

    @JvmField
    var joinedAt: Long = 0

    /**
     * The current user's non-sync read receipts raise it, and sync receipts set it exactly.
     * updateFromJson never lowers it from user_last_read, but resets it to 0 when that key is
     * missing.
     */
    @JvmField
    var myLastRead: Long = 0

    @JvmField
    var customType: String? = null

    @JvmField
    var isHidden: Boolean = false

    @JvmField
    var isAccessCodeRequired: Boolean = false

    @JvmField
    var isChatNotification: Boolean = false

    @JvmField
    var myPushTriggerOption: PushTriggerOption = PushTriggerOption.DEFAULT

    @JvmField
    var myCountPreference: CountPreference = CountPreference.ALL

    @JvmField
    var hiddenState: HiddenState = HiddenState.UNHIDDEN

    @JvmField
    var myMemberState: MemberState = MemberState.NONE

    @JvmField
    var myRole: OperatorFilter = OperatorFilter.NONE

    @JvmField
    var myMutedState: MutedState = MutedState.UNMUTED

    @JvmField
    var hasBeenUpdated: Boolean = false

    /**
     * Stamp of the last accepted member_count change; updateMemberCount ignores any update that is
     * not newer.
     */
    @JvmField
    var memberCountUpdatedAt: Long = 0

    /**
     * updateFromJson sets this to -1 when message_survival_seconds is missing.
     */
    @JvmField
    var messageSurvivalSeconds: Int = 0

    @JvmField
    var createdBy: User? = null

    /**
     * Backing chunk. resetMessageChunk writes it directly, while the messageChunk getter hides it
     * when caching is off.
     */
    @JvmField
    @InternalChannel
    var _messageChunk: MessageChunk? = null

    /**
     * Set to true by resetMessageChunk(null). updateMessageChunk clears it whenever it gets a
     * non-null chunk with caching usable.
     */
    @InternalChannel
    var messageChunkReset: Boolean = false

    @JvmField
    var isTemplateLabelEnabled: Boolean = true

    @JvmField
    var hasAiBot: Boolean = false

    @JvmField
    var hasBot: Boolean = false

    internal var conversation: Conversation? = null

    @JvmField
    var isAiAgentChannel: Boolean = false

    @JvmField
    var isDeskChannel: Boolean = false
    /**
     * updateFromJson replaces this only when latest_message is present, so otherwise the old value
     * stays; missing inner fields become -1.
     */
    @JvmField
    internal var latestMessage: LatestMessageInfo? = null

    /**
     * Returns lastMessage only when its createdAt is strictly above messageOffset.maxOffset(), and
     * null otherwise. Example: with maxOffset 500, a message created at 400 or 500 gives null and
     * one created at 600 is returned.
     */
    @InternalChannel
    val cachedLastMessage: BaseMessage?
        get() {
            val message = this.lastMessage
            return if ((message?.createdAt ?: return null) > this.messageOffset.maxOffset()) lastMessage else null
        }

    @JvmField
    var unreadMessageCount: Int = 0

    @JvmField
    var unreadMentionCount: Int = 0

    /**
     * A null userId returns null without a lookup. The channel is locked before the map.
     */
    @InternalChannel
    @Synchronized
    fun getCachedMember(userId: String?): Member? {
        synchronized(cachedMembers) {
            return if (userId != null) {
                cachedMembers[userId]
            } else {
                null
            }
        }
    }

    /**
     * Copies the values under the map lock. The list is a snapshot that later cache changes do not
     * affect, but its Member objects are the cached ones.
     */
    val members: List<Member>
        @InternalChannel
        get() = synchronized(cachedMembers) { cachedMembers.values.toList() }

    /**
     * Null whenever context.useCache is off, even if _messageChunk holds a chunk.
     * parseMessageOffset's trimming and toJson's synced_range fields read this getter.
     */
    @InternalChannel
    val messageChunk: MessageChunk?
        get() = if (!context.useCache.get()) {
            null
        } else {
            this._messageChunk
        }

    @InternalChannel
    override val operatorFilter: OperatorFilter
        get() = this.myRole

    /**
     * The getter runs ensureNotFeed before returning the base value; the setter passes straight
     * through.
     */
    override var latestPinnedMessage: BaseMessage?
        get() {
            ensureNotFeed()
            return super.latestPinnedMessage
        }
        set(value) {
            super.latestPinnedMessage = value
        }

    /**
     * Reads the base value under the channel lock. The getter is declared to throw ApiException
     * for Java callers.
     */
    override var pinnedMessageIds: List<Long>
        @Synchronized
        @Throws(ApiException::class)
        get() = super.pinnedMessageIds
        set(value) {
            super.pinnedMessageIds = value
        }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every field that
     * updateFromJson writes must stay declared above this block. Passing true makes
     * parseMessageOffset merge the offset but skip chunk trimming and the background update.
     */
    init {
        updateFromJson(obj, true)
    }

    /**
     * Sends a ReadCommand for this channel's url through the request queue; an UnreadCountCallback
     * bound to this channel receives the response.
     */
    @InternalChannel
    fun markAsRead() {
        Logger.debug("markAsRead")
        val command = ReadCommand(url)
        context.requestQueue.sendCommand(true, command, UnreadCountCallback(this))
    }

    /**
     * Replaces cachedMembers from the members array. A missing key returns with the cache
     * untouched, while a present array, even an empty one, clears it first. Non-object elements
     * are skipped, and a repeated userId keeps the later member.
     */
    @Synchronized
    @InternalChannel
    fun parseMembers(jsonObject: JsonObject) {
        synchronized(cachedMembers) {
            val membersArray = jsonObject.getAsJsonArray("members") ?: return
            cachedMembers.clear()
            membersArray.filter { it.isJsonObject }.forEach {
                val member = Member(context, it.asJsonObject)
                cachedMembers[member.userId] = member
            }
        }
    }

    /**
     * Merges an incoming offset and reacts only if something moved. On the changelog path it stops
     * after the merge. Otherwise it trims or resets the cached chunk and returns the Future of
     * channelManager.updateMessageOffset, or a completed Future when nothing changed.
     */
    @InternalChannel
    internal fun parseMessageOffset(offset: MessageOffset, isFromChangelog: Boolean = false): Future<*> {
        Logger.info("parseMessageOffset offset: $offset")
        // Measured before the merge. A visible last message that falls at or below the incoming
        // maximum requires a purge. With no visible last message the timestamp is Long.MAX_VALUE,
        // so no purge is flagged.
        val cachedLastTs = cachedLastMessage?.createdAt ?: Long.MAX_VALUE
        val isPurgeRequired = cachedLastTs <= offset.maxOffset()

        val res = synchronized(messageOffset) {
            Logger.dev("this: $messageOffset, new message offset: $offset")
            var res = MessageOffset.Result.NONE
            val ts = offset.messageOffsetTs
            val purge = offset.messageDeletionTs
            val diff = offset.internalOffsetTs
            // The internal offset only rises. The result is INTERNAL unless a later branch sets
            // PUBLIC.
            if (messageOffset.internalOffsetTs < diff) {
                messageOffset.internalOffsetTs = diff
                res = MessageOffset.Result.INTERNAL
            }
            // A negative timestamp counts as absent and is skipped. Any other value that differs
            // replaces the stored one, so this offset can also move backwards.
            if (ts >= 0 && messageOffset.messageOffsetTs != ts) {
                messageOffset.messageOffsetTs = ts
                res = MessageOffset.Result.PUBLIC
            }
            // The deletion timestamp only rises, and a raise reports PUBLIC.
            if (purge >= 0 && messageOffset.messageDeletionTs < purge) {
                messageOffset.messageDeletionTs = purge
                res = MessageOffset.Result.PUBLIC
            }
            res
        }
        // The merge above has already happened; only chunk trimming and the background update are
        // skipped, and the merge result is discarded.
        if (isFromChangelog) {
            return CompletedFuture(null)
        }
        if (res != MessageOffset.Result.NONE) {
            Logger.debug("refreshing chunk: $messageChunk, messageOffset: $messageOffset")
            // Null when caching is off; then only the background update runs.
            val chunk: MessageChunk? = messageChunk
            if (chunk != null) {
                // purgeTo is the highest of the stored offsets after this merge. Example: chunk
                // startTs=100, endTs=500; purgeTo=600 drops the chunk, purgeTo=300 moves
                // startTs to 300 and marks earlier history as synced, purgeTo=50 leaves the range
                // but clears prevSyncDone if set.
                val purgeTo: Long = messageOffset.maxOffset()
                if(purgeTo >= chunk.endTs) {
                    resetMessageChunk(null)
                }
                else if (purgeTo >= chunk.startTs) {
                    Logger.dev("marking prevSyncDone")
                    chunk.startTs = purgeTo
                    chunk.prevSyncDone = true
                }
                else if (chunk.prevSyncDone) {
                    chunk.prevSyncDone = false
                }
            }
            // Runs on the executor under the tag gc_pmo, outside the messageOffset lock. It
            // receives which part changed and the purge flag computed before the merge.
            return ExecutorUtils.submit("gc_pmo") {
                channelManager.updateMessageOffset(this, res, isPurgeRequired)
            }
        }
        return CompletedFuture(null)
    }

    /**
     * Decrements memberCount only when an entry was actually removed, and returns that entry or
     * null.
     */
    @Synchronized
    @InternalChannel
    fun removeMember(user: User): Member? {
        synchronized(cachedMembers) {
            val member = cachedMembers.remove(user.userId)
            if (member != null) {
                memberCount--
                return member
            }
            return null
        }
    }

    /**
     * Writes the backing field directly, without the useCache and canAccessMessages checks that
     * updateMessageChunk applies. A null chunk also sets messageChunkReset.
     */
    @Synchronized
    @InternalChannel
    fun resetMessageChunk(chunk: MessageChunk?) {
        Logger.debug("resetMessageChunk to $chunk")
        this._messageChunk = chunk
        if (chunk == null) {
            messageChunkReset = true
        }
    }

    /**
     * Keeps isHidden in step with hiddenState; both hidden variants map to true. The when is
     * exhaustive, so a new HiddenState constant must be handled here.
     */
    @InternalChannel
    fun setHiddenState(value: HiddenState) {
        isHidden = when(value) {
            HiddenState.UNHIDDEN -> false
            HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE,
            HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE -> true
        }
        hiddenState = value
    }

    /**
     * Returns whether newMessage replaced lastMessage. It compares against cachedLastMessage, so a
     * last message hidden by the offset never blocks a replacement, and an equal createdAt is
     * rejected. Example: with a visible last message at 300, a new one at 300 gives false and one
     * at 301 gives true.
     */
    @Synchronized
    fun updateLastMessage(newMessage: BaseMessage): Boolean {
        if (newMessage.parentMessageId > 0 && !newMessage.isReplyToChannel) {
            // cannot set last message if the message is a thread reply message.
            Logger.dev("prevent setting last message with a thread message id: ${newMessage.messageId}, message: ${newMessage.message}.")
            return false
        }
        val oldMessage = cachedLastMessage
        if (oldMessage != null && oldMessage.createdAt >= newMessage.createdAt) {
            return false
        }
        lastMessage = newMessage
        return true
    }

    /**
     * An update not newer than memberCountUpdatedAt changes nothing. joined_member_count is
     * applied without moving the stamp. The stamp advances, and true is returned, only when
     * member_count differs from memberCount. Example: with memberCount 5 and stamp 100,
     * member_count 5 at 200 returns false and the stamp stays 100.
     */
    fun updateMemberCount(command: JsonObject, updatedAt: Long): Boolean {
        if (memberCountUpdatedAt >= updatedAt) {
            return false
        }
        JsonUtils.getInt(command, "joined_member_count")?.let {
            joinedMemberCount = it
        }
        var hasChanged = false
        JsonUtils.getInt(command, "member_count")?.let {
            if (it != memberCount) {
                memberCount = it
                memberCountUpdatedAt = updatedAt
                hasChanged = true
            }
        }
        return hasChanged
    }

    fun setMyMemberState(state: MemberState) {
        myMemberState = state
    }

    /**
     * Negative counts become 0. Any preference other than ALL or UNREAD_MENTION_COUNT_ONLY forces
     * 0.
     */
    @Synchronized
    @InternalChannel
    fun setUnreadMentionCount(count: Int) {
        unreadMentionCount = when (myCountPreference) {
            CountPreference.ALL, CountPreference.UNREAD_MENTION_COUNT_ONLY -> max(count, 0)
            else -> 0
        }
    }

    /**
     * Any preference other than ALL or UNREAD_MESSAGE_COUNT_ONLY forces 0.
     */
    @Synchronized
    @InternalChannel
    fun setUnreadMessageCount(count: Int) {
        unreadMessageCount = when (myCountPreference) {
            CountPreference.ALL, CountPreference.UNREAD_MESSAGE_COUNT_ONLY -> {
                if (isSuper) {
                    // Super channels are capped by the app's maxUnreadCountOnSuperGroup; with no
                    // appInfo or no cap the count passes through. Example: a cap of 100 and a
                    // count of 250 give 100.
                    context.appInfo?.maxUnreadCountOnSuperGroup?.coerceAtMost(count) ?: count
                } else {
                    count
                }
            }
            else -> 0
        }
    }

    /**
     * Keeps the later timestamp for each user; an equal or older one is ignored.
     */
    @Synchronized
    @InternalChannel
    fun updateDeliveryReceipt(userId: String, receiptTs: Long) {
        val currentReceiptTs = cachedDeliveryReceipt[userId]
        if (currentReceiptTs == null || currentReceiptTs < receiptTs) {
            cachedDeliveryReceipt[userId] = receiptTs
        }
    }

    /**
     * Recounts cached members whose c equals MemberState.JOINED and overwrites joinedMemberCount
     * with that number.
     */
    @Synchronized
    @InternalChannel
    fun updateJoinedMemberCount() {
        synchronized(cachedMembers) {
            joinedMemberCount = cachedMembers.values.count { it.c == MemberState.JOINED }
        }
    }

    /**
     * Stores or merges a chunk only when local caching is on and canAccessMessages() holds;
     * otherwise, and for a null chunk, it returns false. The first chunk is stored as given, and
     * later ones go through mergeWith, whose result is returned.
     */
    @Synchronized
    @InternalChannel
    fun updateMessageChunk(chunk: MessageChunk?): Boolean {
        Logger.dev("useLocalCaching: ${context.useCache.get()}, isMessageCacheSupported: ${canAccessMessages()}, chunk : $chunk")
        if (context.useCache.get() && canAccessMessages()) {
            if (chunk == null) {
                return false
            }
            // Cleared before storing, so even a merge that reports false clears the reset flag.
            messageChunkReset = false
            if (messageChunk == null) {
                this._messageChunk = chunk
                return true
            }
            return messageChunk?.mergeWith(chunk) == true
        }
        return false
    }

    /**
     * Sets myMutedState when user is the current user, then updates the matching member from the
     * members snapshot. Its Member objects are shared with cachedMembers, so the writes to g and h
     * land in the cache.
     */
    @Synchronized
    @InternalChannel
    fun updateMemberMuteState(user: User, isMuted: Boolean) {
        val me = context.currentUser
        if (me != null && me.userId == user.userId) {
            myMutedState = if (isMuted) MutedState.MUTED else MutedState.UNMUTED
        }
        val member = members.firstOrNull {
            it.userId == user.userId
        }
        member?.let {
            if (user is RestrictedUser) {
                val muteInfo = user.c
                it.g = isMuted
                it.h = if (isMuted) muteInfo else null
            } else {
                it.g = isMuted
                it.h = null
            }
        }
    }

    /**
     * Returns whether the stored receipt changed. Sync mode replaces any different value, even a
     * lower one, and sets myLastRead exactly. Non-sync mode accepts only a later timestamp and
     * raises myLastRead with max. Example: with 200 stored, non-sync 150 gives false, while sync
     * 150 gives true and stores 150.
     */
    @Synchronized
    @InternalChannel
    fun updateReadReceipt(userId: String, isSync: Boolean, readTs: Long): Boolean {
        val current = cachedReadReceiptStatus[userId]
        return if (isSync) {
            if (current == null || current != readTs) {
                val user = context.currentUser
                // Update only if a current user is matched with the requested user.
                if (user != null && user.userId == userId) {
                    myLastRead = readTs
                }
                cachedReadReceiptStatus[userId] = readTs
                true
            } else {
                false
            }
        } else {
            if (current == null || current < readTs) {
                val user = context.currentUser
                // Update only if a current user is matched with the requested user.
                if (user != null && user.userId == userId) {
                    myLastRead = max(myLastRead, readTs)
                }
                cachedReadReceiptStatus[userId] = readTs
                true
            } else {
                false
            }
        }
    }

    /**
     * A start records the current wall-clock time and always returns true. A stop returns true
     * only when an entry existed.
     */
    @Synchronized
    @InternalChannel
    fun updateTypingUser(user: User, isTyping: Boolean): Boolean {
        return if (isTyping) {
            cachedTypingStatus[user.userId] = Pair(System.currentTimeMillis(), user)
            true
        } else {
            cachedTypingStatus.remove(user.userId) != null
        }
    }

    /**
     * Debug text that reports the offset-filtered last message and reads the pinned message
     * through its getter, so ensureNotFeed runs here too.
     */
    @InternalChannel
    override fun describe(): String {
        return super.describe() +
                "GroupChannel{" +
                "lastMessage=${cachedLastMessage?.summarizedToString()}" +
                ", cachedTypingStatus=$cachedTypingStatus" +
                ", cachedReadReceiptStatus=$cachedReadReceiptStatus" +
                ", cachedDeliveryReceipt=$cachedDeliveryReceipt" +
                ", isSuper=$isSuper" +
                ", isPublic=$isPublic" +
                ", isDistinct=$isDistinct" +
                ", isDiscoverable=$isDiscoverable" +
                ", unreadMessageCount=$unreadMessageCount" +
                ", unreadMentionCount=$unreadMentionCount" +
                ", members=$members" +
                ", inviter=$inviter" +
                ", memberCount=$memberCount" +
                ", joinedMemberCount=$joinedMemberCount" +
                ", invitedAt=$invitedAt" +
                ", joinedAt=$joinedAt" +
                ", startTypingLastSentAt=" + TimeUtils.format(startTypingLastSentAt) +
                ", endTypingLastSentAt=" + TimeUtils.format(endTypingLastSentAt) +
                ", myLastRead=" + myLastRead +
                ", messageOffsetTimestamp=" + messageOffset.messageOffsetTs +
                ", messageDeletionTimestamp=" + messageOffset.messageDeletionTs +
                ", customType='$customType'" +
                ", myPushTriggerOption=$myPushTriggerOption" +
                ", myCountPreference=$myCountPreference" +
                ", isHidden=$isHidden" +
                ", hiddenState=$hiddenState" +
                ", isAccessCodeRequired=$isAccessCodeRequired" +
                ", myMemberState=$myMemberState" +
                ", myRole=$myRole" +
                ", myMutedState=$myMutedState" +
                ", isBroadcast=$isBroadcast" +
                ", isExclusive=$isExclusive" +
                ", hasBeenUpdated=$hasBeenUpdated" +
                ", memberCountUpdatedAt=$memberCountUpdatedAt" +
                ", messageSurvivalSeconds=$messageSurvivalSeconds" +
                ", createdBy=$createdBy" +
                ", messageChunk=${messageChunk?.toString() ?: "null"}" +
                ", lastPinnedMessage=${latestPinnedMessage?.summarizedToString() ?: "null"}" +
                ", pinnedMessageIds=$pinnedMessageIds" +
                ", isChatNotification=$isChatNotification" +
                "}" +
                ", isTemplateLabelEnabled=$isTemplateLabelEnabled" +
                ", conversation=${this.conversation}" +
                ", isAIAgentChannel=$isAiAgentChannel" +
                ", isDeskChannel=$isDeskChannel"
    }

    /**
     * Calls the base serializer first, then adds group fields under the channel lock. The keys
     * match those updateFromJson reads.
     */
    @InternalChannel
    @Synchronized
    override fun toJson(jsonObject: JsonObject): JsonObject {
        super.toJson(jsonObject)
        jsonObject.addProperty("channel_type", ChannelType.GROUP.value)
        jsonObject.addProperty("is_super", isSuper)
        jsonObject.addProperty("is_broadcast", isBroadcast)
        jsonObject.addProperty("is_exclusive", isExclusive)
        jsonObject.addProperty("is_public", isPublic)
        jsonObject.addProperty("is_distinct", isDistinct)
        jsonObject.addProperty("is_discoverable", isDiscoverable)
        jsonObject.addProperty("is_access_code_required", isAccessCodeRequired)
        jsonObject.addProperty("is_chat_notification", isChatNotification)
        jsonObject.addProperty("unread_message_count", unreadMessageCount)
        jsonObject.addProperty("unread_mention_count", unreadMentionCount)
        jsonObject.addProperty("member_count", memberCount)
        jsonObject.addProperty("joined_member_count", joinedMemberCount)
        jsonObject.addProperty("invited_at", invitedAt)
        jsonObject.addProperty("joined_ts", joinedAt)
        jsonObject.addProperty("user_last_read", myLastRead)
        jsonObject.addProperty("count_preference", myCountPreference.value)
        jsonObject.addProperty("is_hidden", isHidden)
        jsonObject.addProperty("hidden_state", hiddenState.value)
        jsonObject.addProperty("push_trigger_option", myPushTriggerOption.value)
        JsonUtils.put(jsonObject, "custom_type", customType)
        jsonObject.add("read_receipt", JsonUtils.toJsonObject(cachedReadReceiptStatus))
        if (cachedDeliveryReceipt.isNotEmpty()) {
            JsonUtils.put(jsonObject, "delivery_receipt", cachedDeliveryReceipt)
        }
        synchronized(cachedMembers) {
            val membersList = JsonArray()
            cachedMembers.values.forEach {
                membersList.add(it.toJson())
            }
            jsonObject.add("members", membersList)
        }
        // Writes cachedLastMessage, so a message hidden by the offset is not serialized.
        JsonUtils.put(jsonObject, "last_message", cachedLastMessage?.toJson())
        JsonUtils.put(jsonObject, "inviter", inviter?.toJson())
        jsonObject.addProperty("member_state", myMemberState.value)
        jsonObject.addProperty("my_role", myRole.value)
        jsonObject.addProperty("is_muted", (myMutedState == MutedState.MUTED).toString())
        JsonUtils.put(jsonObject, "ts_message_offset", messageOffset.messageOffsetTs)
        JsonUtils.put(jsonObject, "message_purge_offset", messageOffset.messageDeletionTs)
        jsonObject.addProperty("message_survival_seconds", messageSurvivalSeconds)
        JsonUtils.put(jsonObject, "created_by", createdBy?.toJson())
        // These come from the messageChunk getter, so they are null when caching is off.
        JsonUtils.put(jsonObject, "synced_range_oldest", messageChunk?.startTs)
        JsonUtils.put(jsonObject, "synced_range_latest", messageChunk?.endTs)
        JsonUtils.put(jsonObject, "synced_range_prev_done", messageChunk?.prevSyncDone)
        jsonObject.addProperty("is_template_label_enabled", isTemplateLabelEnabled)
        jsonObject.addProperty("has_ai_bot", hasAiBot)
        jsonObject.addProperty("has_bot", hasBot)
        JsonUtils.put(jsonObject, "conversation", conversation?.let(Conversations::toJson))
        jsonObject.addProperty("is_ai_agent_channel", isAiAgentChannel)
        jsonObject.addProperty("is_desk_channel", isDeskChannel)

        return jsonObject
    }

    /**
     * Runs the base update outside this channel's lock, then applies group fields under it. Most
     * missing flags and enums fall back to defaults. lastMessage, inviter, createdBy and
     * conversation become null, while customType, invitedAt and joinedAt keep their old values.
     */
    @InternalChannel
    override fun updateFromJson(command: JsonObject, fromCommand: Boolean) {
        super.updateFromJson(command, fromCommand)
        synchronized(this) {
            isSuper = JsonUtils.getBoolean(command, "is_super", false)
            isBroadcast = JsonUtils.getBoolean(command, "is_broadcast", false)
            isExclusive = JsonUtils.getBoolean(command, "is_exclusive", false)
            isPublic = JsonUtils.getBoolean(command, "is_public", false)
            isDistinct = JsonUtils.getBoolean(command, "is_distinct", false)
            // Without is_discoverable, discoverability follows the is_public value read just
            // above.
            isDiscoverable = JsonUtils.getBoolean(command, "is_discoverable", isPublic)
            isAccessCodeRequired = JsonUtils.getBoolean(command, "is_access_code_required", false)
            isChatNotification = JsonUtils.getBoolean(command, "is_chat_notification", false)
            // setUnreadMessageCount reads myCountPreference before count_preference is parsed
            // below, so it applies the preference held before this update, which is ALL on
            // construction.
            setUnreadMessageCount(JsonUtils.getInt(command, "unread_message_count", 0))
            JsonUtils.getInt(command, "unread_mention_count")?.let {
                setUnreadMentionCount(it)
            }
            // Merges the entries as non-sync receipts, so stored timestamps only rise, then drops
            // users absent from the JSON. Example: cache {a:100, b:50} and JSON {a:80, c:10} give
            // {a:100, c:10}.
            JsonUtils.getObject(command, "read_receipt")?.let {
                val cache = it.getLongMap()
                for ((userId, readTs) in cache) {
                    updateReadReceipt(userId, false, readTs)
                }
                cachedReadReceiptStatus.keys.retainAll(cache.keys)
            }
            JsonUtils.getObject(command, "delivery_receipt")?.let {
                val cache = it.getLongMap()
                for ((userId, deliveryTs) in cache) {
                    updateDeliveryReceipt(userId, deliveryTs)
                }
                cachedDeliveryReceipt.keys.retainAll(cache.keys)
            }
            // The members with their counts (`MembersJsonUpdater`; `parseMembers` keeps no count).
            synchronized(cachedMembers) { MembersJsonUpdater(command, this)(cachedMembers) }
            JsonUtils.getLong(command, "invited_at")?.let {
                invitedAt = it
            }
            JsonUtils.getLong(command, "joined_ts")?.let {
                joinedAt = it
            }
            lastMessage = JsonUtils.getObject(command, "last_message")?.let {
                MessageFactory.createFromJson(context, channelManager, it, url, channelType)
            }
            inviter = JsonUtils.getObject(command, "inviter")?.let {
                User(context, it)
            }
            JsonUtils.getString(command, "custom_type")?.let {
                customType = it
            }
            // Matched ignoring case; a missing or unknown value gives DEFAULT. count_preference
            // follows the same pattern with ALL.
            val pushOption = JsonUtils.getString(command, "push_trigger_option")
            myPushTriggerOption =
                PushTriggerOption.values().firstOrNull { it.value.equals(pushOption, ignoreCase = true) }
                    ?: PushTriggerOption.DEFAULT
            val countOption = JsonUtils.getString(command, "count_preference")
            myCountPreference = CountPreference.values().firstOrNull { it.value.equals(countOption, ignoreCase = true) } ?: CountPreference.ALL
            JsonUtils.getBoolean(command, "is_hidden")?.let {
                isHidden = it
            }
            val newHiddenState = JsonUtils.getString(command, "hidden_state")
            // A missing or unknown hidden_state resets to UNHIDDEN through setHiddenState, which
            // also overwrites the is_hidden value read just above. Example: is_hidden true without
            // hidden_state leaves isHidden false.
            HiddenState.values().firstOrNull { it.value.equals(newHiddenState, ignoreCase = true) }
                ?.let {
                    setHiddenState(it)
                } ?: setHiddenState(HiddenState.UNHIDDEN)
            val memberState = JsonUtils.getString(command, "member_state")
            myMemberState = MemberState.fromValue(memberState, MemberState.NONE)
            val role = JsonUtils.getString(command, "my_role")
            myRole = OperatorFilter.fromValue(role)
            myMutedState =
                if (JsonUtils.getBoolean(command, "is_muted", false)) MutedState.MUTED else MutedState.UNMUTED
            // Never lowered by the JSON value: with 500 stored, user_last_read 300 keeps 500.
            myLastRead = JsonUtils.getLong(command, "user_last_read")?.let {
                max(myLastRead, it)
            } ?: 0
            messageSurvivalSeconds = JsonUtils.getInt(command, "message_survival_seconds", -1)
            createdBy = JsonUtils.getObject(command, "created_by")?.let {
                User(context, it)
            }

            // Missing offset fields become -1, which parseMessageOffset skips. internalOffsetTs
            // stays 0, so this path never raises the internal offset.
            val offset = JsonBodyBuilder.getMessageOffsetObject(command)?.let {
                MessageOffset(
                    JsonUtils.getLong(it, "ts_message_offset", -1),
                    JsonUtils.getLong(it, "message_purge_offset", -1)
                )
            } ?: MessageOffset()
            // fromCommand is passed as isFromChangelog, and the returned Future is not awaited.
            parseMessageOffset(offset, fromCommand)

            val oldSyncedRange = JsonUtils.getLong(command, "synced_range_oldest", 0);
            val latestSyncedRange = JsonUtils.getLong(command, "synced_range_latest", 0);
            val prevSyncDone = JsonUtils.getBoolean(command, "synced_range_prev_done", false);
            // Applied only when both ends are positive. It goes through updateMessageChunk, so it
            // merges with any existing chunk and is dropped when caching is off.
            if (oldSyncedRange > 0 && latestSyncedRange > 0) {
                updateMessageChunk(MessageChunk(oldSyncedRange, latestSyncedRange, prevSyncDone));
            }

            this.isTemplateLabelEnabled = JsonUtils.getBoolean(command, "is_template_label_enabled", true)
            this.hasAiBot = JsonUtils.getBoolean(command, "has_ai_bot", false)
            this.hasBot = JsonUtils.getBoolean(command, "has_bot", false)
            this.conversation = JsonUtils.getObject(command, "conversation")?.let(::Conversation)
            this.isAiAgentChannel = JsonUtils.getBoolean(command, "is_ai_agent_channel", false)
            this.isDeskChannel = JsonUtils.getBoolean(command, "is_desk_channel", false)
            JsonUtils.getObject(command, "latest_message")?.let {
                latestMessage = LatestMessageInfo(
                    JsonUtils.getLong(it, "message_id", -1),
                    JsonUtils.getLong(it, "created_at", -1)
                )
            }
        }
    }

    /**
     * Same fields as describe, but with full objects instead of summaries.
     */
    override fun toString(): String {
        return super.toString() +
                "GroupChannel{" +
                "lastMessage=${cachedLastMessage}" +
                ", cachedTypingStatus=$cachedTypingStatus" +
                ", cachedReadReceiptStatus=$cachedReadReceiptStatus" +
                ", cachedDeliveryReceipt=$cachedDeliveryReceipt" +
                ", isSuper=$isSuper" +
                ", isPublic=$isPublic" +
                ", isDistinct=$isDistinct" +
                ", isDiscoverable=$isDiscoverable" +
                ", unreadMessageCount=$unreadMessageCount" +
                ", unreadMentionCount=$unreadMentionCount" +
                ", members=$members" +
                ", inviter=$inviter" +
                ", memberCount=$memberCount" +
                ", joinedMemberCount=$joinedMemberCount" +
                ", invitedAt=$invitedAt" +
                ", joinedAt=$joinedAt" +
                ", startTypingLastSentAt=" + TimeUtils.format(startTypingLastSentAt) +
                ", endTypingLastSentAt=" + TimeUtils.format(endTypingLastSentAt) +
                ", myLastRead=" + myLastRead +
                ", messageOffsetTimestamp=" + messageOffset.messageOffsetTs +
                ", messageDeletionTimestamp=" + messageOffset.messageDeletionTs +
                ", customType='$customType'" +
                ", myPushTriggerOption=$myPushTriggerOption" +
                ", myCountPreference=$myCountPreference" +
                ", isHidden=$isHidden" +
                ", hiddenState=$hiddenState" +
                ", isAccessCodeRequired=$isAccessCodeRequired" +
                ", myMemberState=$myMemberState" +
                ", myRole=$myRole" +
                ", myMutedState=$myMutedState" +
                ", isBroadcast=$isBroadcast" +
                ", isExclusive=$isExclusive" +
                ", hasBeenUpdated=$hasBeenUpdated" +
                ", memberCountUpdatedAt=$memberCountUpdatedAt" +
                ", messageSurvivalSeconds=$messageSurvivalSeconds" +
                ", createdBy=$createdBy" +
                ", messageChunk=$messageChunk" +
                ", lastPinnedMessage=${latestPinnedMessage}" +
                ", pinnedMessageIds=${pinnedMessageIds}" +
                ", isChatNotification=$isChatNotification" +
                ", isTemplateLabelEnabled=$isTemplateLabelEnabled" +
                ", conversation=$conversation" +
                ", isAIAgentChannel=$isAiAgentChannel" +
                ", isDeskChannel=$isDeskChannel" +
                "}"
    }

    /**
     * Runs only when the base class accepts the update. It sets each cached member's role to
     * OPERATOR or NONE by whether it is in operators, then calls e on the cached member matching
     * each operator.
     */
    @Synchronized
    @InternalChannel
    override fun updateOperators(operators: List<User>, ts: Long): Boolean {
        return if (super.updateOperators(operators, ts)) {
            val members = members
            val operatorIds = operators.map { it.userId }.toSet()
            members.forEach {
                it.role = (if (operatorIds.contains(it.userId)) OperatorFilter.OPERATOR else OperatorFilter.NONE).value
            }
            operators.forEach {
                getCachedMember(it.userId)?.e(it)
            }
            true
        } else {
            false
        }
    }

    /**
     * Replaces any entry with the same userId. memberCount is set to the map size, which
     * supersedes removeMember's decrement. Read and delivery receipts are seeded with ts; both
     * only move forward, so any later stored receipt is kept.
     */
    @Synchronized
    @InternalChannel
    fun addMember(member: Member, ts: Long) {
        synchronized(cachedMembers) {
            removeMember(member)?.let {
                // keep the joined state of the replaced entry
                if (it.c == MemberState.JOINED) {
                    member.c = MemberState.JOINED
                }
            }
            cachedMembers[member.userId] = member
            memberCount = cachedMembers.size
            updateReadReceipt(member.userId, false, ts)
            updateDeliveryReceipt(member.userId, ts)
        }
    }

    /**
     * Exclusive channels require both the message's isExclusiveVisible flag and MessageVisibility.
     * Other channels reject targeted messages not visible to the current user, and apply
     * MessageVisibility only while hasBeenUpdated is false.
     */
    @InternalChannel
    fun isMessageVisible(message: BaseMessage): Boolean {
        if (isExclusive) {
            if (!message.isExclusiveVisible || !MessageVisibility.isVisible(message, this)) {
                return false
            }
        } else {
            if (message.isTargeted) {
                if (!BaseMessage.isVisibleTo(message, context.currentUser)) {
                    return false
                }
            }
            if (!hasBeenUpdated) {
                if (!MessageVisibility.isVisible(message, this)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Compares this channel with a candidate given by its fields; a negative result places this
     * channel first. A null or unlisted order returns 0.
     */
    @InternalChannel
    fun compareWith(candidateCreatedAt: Long?, candidateLastEventAt: Long, candidateLastMessage: BaseMessage?, candidateChannelName: String?, order: ChannelOrder?, sortOrder: SortDirection): Int {
        return when (order) {
            ChannelOrder.CHRONOLOGICAL -> {
                // A null lastEventAt counts as 0.
                val i = (this.lastEventAt ?: 0L).compareTo(candidateLastEventAt)
                tieBreak(i, candidateCreatedAt, sortOrder)
            }
            ChannelOrder.LATEST_LAST_MESSAGE,
            ChannelOrder.METADATA_VALUE_ALPHABETICAL -> {
                val myLastMessage = this.cachedLastMessage
                val myTimestamp: Long
                val oppositeTimestamp: Long
                when {
                    myLastMessage != null && candidateLastMessage != null -> {
                        myTimestamp = myLastMessage.createdAt
                        oppositeTimestamp = candidateLastMessage.createdAt
                    }
                    // When exactly one side has a last message, the result is decided without
                    // tieBreak. Ascending order puts the channel without a last message first, and
                    // descending order puts it last.
                    myLastMessage == null && candidateLastMessage != null -> {
                        return if (sortOrder == SortDirection.ASC) {
                            -1
                        } else {
                            1
                        }
                    }
                    myLastMessage != null -> {
                        return if (sortOrder == SortDirection.ASC) {
                            1
                        } else {
                            -1
                        }
                    }
                    else -> {
                        // When neither side has a last message, the comparison falls back to
                        // lastEventAt.
                        myTimestamp = this.lastEventAt ?: 0L
                        oppositeTimestamp = candidateLastEventAt
                    }
                }
                val i = myTimestamp.compareTo(oppositeTimestamp)
                tieBreak(i, candidateCreatedAt, sortOrder)
            }
            ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> {
                // Case-sensitive String.compareTo; a null candidate name compares as empty. Equal
                // names fall back to chronological order.
                val i = this.name.compareTo(candidateChannelName ?: "")
                if (i == 0) {
                    compareWith(candidateCreatedAt, candidateLastEventAt, candidateLastMessage, candidateChannelName,
                        ChannelOrder.CHRONOLOGICAL, sortOrder)
                } else {
                    if (sortOrder == SortDirection.ASC) {
                        i
                    } else {
                        i * -1
                    }
                }
            }
            else -> 0
        }
    }

    /**
     * Flips idx for any non-ascending order. A zero idx is first broken by createdAt when both
     * values are known. Example: with this channel created at 10 and the candidate at 20,
     * ascending gives a negative result and descending a positive one. If either createdAt is
     * null, 0 stays 0.
     */
    private fun tieBreak(idx: Int, candidateCreatedAt: Long?, sortOrder: SortDirection): Int {
        if (idx == 0) {
            val timestamp = this.createdAt
            // equal timestamps are ordered by creation time when both are known
            if (timestamp != null && candidateCreatedAt != null) {
                return if (sortOrder != SortDirection.ASC) candidateCreatedAt.compareTo(timestamp) else timestamp.compareTo(candidateCreatedAt)
            }
        }
        return if (sortOrder != SortDirection.ASC) idx * -1 else idx
    }

    enum class PushTriggerOption(val value: String) {
        ALL("all"), OFF("off"), MENTION_ONLY("mention_only"), DEFAULT("default");

        companion object {
            /**
             * Returns null for an unknown value, while updateFromJson's own lookup falls back to
             * DEFAULT.
             */
            fun fromValue(value: String?) = values().find { it.value.equals(value, ignoreCase = true) }
        }
    }

    companion object {
        /** The zero that the channel-list comparator, the chunk reset and the channel fetch read as `GroupChannel.ZERO`. */
        const val ZERO: Int = 0
    }

    /**
     * Null-tolerant wrapper over compareWith. Channels equal by equals give 0. A null base sorts
     * after a non-null candidate, and a null candidate after a non-null base, whatever the
     * sortOrder.
     */
    @InternalChannel
    object ChannelComparator {
        @JvmStatic
        fun compare(base: GroupChannel?, candidate: GroupChannel?, order: ChannelOrder?, sortOrder: SortDirection): Int {
            if (base != null && base == candidate) return 0
            if (base == null) {
                return if (candidate != null) {
                    1
                } else {
                    0
                }
            }
            if (candidate == null) {
                return -1
            }
            // A null lastEventAt on the candidate is passed as 0.
            return base.compareWith(candidate.createdAt, candidateLastEventAt = candidate.lastEventAt ?: 0L, candidateLastMessage = candidate.cachedLastMessage, candidateChannelName = candidate.name, order, sortOrder)
        }
    }

    /**
     * Returns the map's values as a new list.
     */
    object MemberValuesGetter : (Map<*, *>) -> List<*> {
        override fun invoke(members: Map<*, *>): List<*> {
            return members.values.toList()
        }
    }

    /**
     * Ignores its argument and writes cachedMembers under "members" in json, replacing any
     * existing value; it takes no lock on the map.
     */
    class MembersJsonWriter(
        private val json: JsonObject,
        private val channel: GroupChannel
    ) : (Map<*, *>) -> Unit {
        override fun invoke(ignore: Map<*, *>) {
            channel.cachedMembers.values
                .map { it.toJson() }
                .let { CsvUtils.run { it.toJsonArray() } }
                .also { json.add("members", it) }
        }
    }
}
