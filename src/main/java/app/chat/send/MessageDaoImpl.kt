/*
 * Stores chat messages as rows of sendbird_message_table, keeping each message whole as a
 * serialized_data blob beside the indexed columns used for filtering, counting and deleting.
 * Writes go through the writer handle cast to SQLiteDatabase, and reads go through the reader
 * handle. Saving follows toContentValues, then upsert2, then updateMessage as a fallback, so a
 * message is replaced by request id or else updated only when the incoming copy is not older.
 * Reads start from buildBaseQuery, can be narrowed by buildFilteredQuery, and are run by
 * fetchMessages, which decodes each row through readMessage. Several bulk deletes and the poll
 * upsert hand their work to task objects run inside runTransaction.
 */
package app.chat.send

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.util.Log
import app.channel.group.BaseChannel
import app.channel.group.ChannelUtils
import app.channel.group.GroupChannel
import app.channel.group.MessageType
import app.channel.group.OpenChannel
import app.dao.BaseDao
import app.data.ChannelColumns
import db.ChannelDb
import app.sql.ChannelUrlTransform
import app.logging2.LogCategory
import app.logging2.Logger2
import chat.message.AdminMessage
import chat.message.FileMessage as BaseFileMessage
import chat.message.BaseMessage
import chat.message.FileMessage
import chat.query.params.MessageListParams
import chat.message.MessageStatus
import chat.message.MessageFilter
import chat.message.ReplyType
import chat.message.SendingStatus
import chat.message.ChannelChangeInfo
import poll.Poll
import poll.PollUpdateEvent
import poll.PollVoteEvent
import app.sql.runTransaction
import app.data.database.SyncedRangeReset as EmptySyncedRange
import app.sync.SyncConstants
import app.data.database.SyncedRangeUpdate as SyncedRange
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User
import java.util.concurrent.atomic.AtomicReference

/**
 * Message DAO over sendbird_message_table; each write goes through the writable handle, and reads
 * go through the reader.
 */
class MessageDaoImpl(
    type: Int,
    primary: Any,
    secondary: Any
) : BaseDao(type, primary, secondary), ChannelDb {

    /**
     * Passing a null where clause to delete removes every row in the table, across all channels
     * and sending statuses.
     */
    override fun clear() {
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::clear()")
        (this.writer as SQLiteDatabase).delete("sendbird_message_table", null, null)
    }

    override fun countMessages(channelUrl: String?, status: SendingStatus?): Int {
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $status")
        // When status is null, the count covers every row of the channel whatever its sending
        // status; otherwise only rows with that status's value are counted.
        val count = status?.let {
            (this.reader as SQLiteDatabase).rawQuery(
                "SELECT COUNT(*) FROM sendbird_message_table WHERE channel_url = ? AND sending_status = ?",
                arrayOf(channelUrl, it.value)
            )
        } ?: (this.reader as SQLiteDatabase).rawQuery(
            "SELECT COUNT(*) FROM sendbird_message_table WHERE channel_url = ?",
            arrayOf(channelUrl)
        )
        // A null cursor or a cursor with no first row yields 0, so the method never throws on an
        // empty result.
        val result = count?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        } ?: 0
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::count(). count: $result")
        return result
    }

    /**
     * Replaces any unsent local copy that has the same request id, then inserts the message. If
     * the insert raises SQLException, it updates the existing row instead. The result is the new
     * row id on insert, or the affected row count on update.
     */
    override fun upsert2(channelUrl: String, message: BaseMessage): Long {
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")
        val values = toContentValues(message)
        return (this.writer as SQLiteDatabase).runTransaction {
            val sqliteDb = this.writer as SQLiteDatabase
            // Removes pending or failed rows that share this request id, so a message confirmed by
            // the server does not leave its local placeholder behind. Rows that already succeeded
            // are kept and reached by the insert or update below.
            sqliteDb.delete(
                "sendbird_message_table",
                "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
                arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)
            )
            try {
                // insertOrThrow is used instead of insert so that a constraint clash surfaces as
                // SQLException and sends control to updateMessage.
                sqliteDb.insertOrThrow("sendbird_message_table", null, values)
            } catch (e: SQLException) {
                updateMessage(channelUrl, message)
            }
        }
    }

    /**
     * Reads the stored message, applies the vote event to its poll, and writes it back, all inside
     * one transaction so the read and the write see the same row. A message that is not stored, or
     * that has no poll, leaves the table unchanged.
     */
    override fun applyPollUpdate(channelUrl: String, event: PollVoteEvent) {
        val sqliteDb = this.writer as SQLiteDatabase
        try {
            sqliteDb.beginTransaction()
            // joinUser is false because only the message blob is needed; the sender's user row
            // plays no part in the poll change.
            val baseMessage = getMessage2(channelUrl, false, event.messageId)
            if (baseMessage != null) {
                baseMessage.poll?.applyVoteEvent(event)
                // The whole message is upserted again, because the poll is held inside
                // serialized_data and not in a column of its own.
                upsert2(channelUrl, baseMessage)
            }
            // Marking success before endTransaction is what commits the work; if getMessage2 or
            // upsert2 throws, the finally block ends the transaction without it and the change is
            // rolled back.
            sqliteDb.setTransactionSuccessful()
        } finally {
            sqliteDb.endTransaction()
        }
    }

    /**
     * Works like applyPollUpdate, but calls applyUpdateEvent with a PollUpdateEvent on the stored
     * message's poll before upserting it again.
     */
    override fun applyVote(channelUrl: String, event: PollUpdateEvent) {
        val sqliteDb = this.writer as SQLiteDatabase
        try {
            sqliteDb.beginTransaction()
            val baseMessage = getMessage2(channelUrl, false, event.messageId)
            if (baseMessage != null) {
                baseMessage.poll?.applyUpdateEvent(event)
                upsert2(channelUrl, baseMessage)
            }
            sqliteDb.setTransactionSuccessful()
        } finally {
            sqliteDb.endTransaction()
        }
    }

    /**
     * All polls for the channel are handed to DispatchTask and applied inside a single transaction
     * on the writer.
     */
    override fun upsertPolls(channelUrl: String, polls: ArrayList<Poll>) {
        (this.writer as SQLiteDatabase).runTransaction(DispatchTask(polls, this, channelUrl, 0))
    }

    /**
     * Returns the first row whose channel and message id match, or null when nothing matches. With
     * joinUser the sender's user row is joined in, so readMessage can attach the stored sender
     * data.
     */
    override fun getMessage2(channelUrl: String, joinUser: Boolean, messageId: Long): BaseMessage? {
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::getMessage()")
        val selection = "channel_url = ? AND message_id = ?"
        val args = arrayOf(channelUrl, messageId.toString())
        // A LEFT OUTER JOIN still returns the message when no user row matches sender_user_id; the
        // user columns are then null.
        val table = if (joinUser) "sendbird_message_table LEFT OUTER JOIN sendbird_user_table ON sendbird_message_table.sender_user_id = sendbird_user_table.user_id" else "sendbird_message_table"
        val columns = if (joinUser) ChannelColumns.messageWithSenderColumns else ChannelColumns.messageColumns
        
        return (this.reader as SQLiteDatabase).query(
            table,
            columns,
            selection,
            args,
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                readMessage(cursor, joinUser)
            } else {
                null
            }
        }
    }

    /**
     * Gives every succeeded message in the channel created before timestamp the given notification
     * status, and skips messages that already have it. It always returns true once the transaction
     * block finishes.
     */
    override fun updateNotificationStatusBefore(channelUrl: String, timestamp: Long, messageStatus: MessageStatus): Boolean {
        Logger2.log(LogCategory.DB, "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $timestamp, messageStatus: $messageStatus")
        return (this.writer as SQLiteDatabase).runTransaction {
            val query = buildBaseQuery(channelUrl, SendingStatus.SUCCEEDED, joinUser = false)
            query.appendWhere(" AND ")
            // timestamp is a Long placed directly into the where text, so only digits reach the
            // SQL; the status value below is escaped instead.
            query.appendWhere("created_at < $timestamp")
            query.appendWhere(" AND ")
            query.appendWhere("notification_message_status != ")
            query.appendWhereEscapeString(messageStatus.value)
            
            fetchMessages(query).forEach { message ->
                message.notificationMessageStatus = messageStatus
                // updateMessage matches on updated_at <= the message's own updatedAt. Because the
                // message was just read from the row, that test holds and the update goes through.
                updateMessage(channelUrl, message)
            }
            true
        }
    }
    
    /**
     * Returns false for an empty list without opening a transaction. Otherwise every message is
     * upserted inside one outer transaction, and a failure in any of them rolls back the whole
     * batch.
     */
    override fun upsertAll2(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) {
            return false
        }
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::upsertAll() count: ${messages.size}")
        val sqliteDb = this.writer as SQLiteDatabase
        try {
            sqliteDb.beginTransaction()
            messages.forEach { message ->
                upsert2(channelUrl, message)
            }
            sqliteDb.setTransactionSuccessful()
        } finally {
            sqliteDb.endTransaction()
        }
        return true
    }

    /**
     * An empty id list returns 0 at once. Otherwise DeleteMessagesByIdsTask runs inside a
     * transaction with a counter that starts at 0, and the result of runTransaction is returned.
     */
    override fun deleteAllByIds2(channelUrl: String, messageIds: List<Long>): Int {
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}")
        if (messageIds.isEmpty()) {
            return 0
        }
        val deletedCount = AtomicReference<Int?>(0)
        return (this.writer as SQLiteDatabase).runTransaction(DeleteMessagesByIdsTask(messageIds, deletedCount, channelUrl, this))
    }

    override fun deleteAllBefore2(channelUrlsToOffset: List<Pair<String, Long>>): Int {
        Logger2.log(LogCategory.DB, "deleteAllBefore in channelUrlsToOffset: $channelUrlsToOffset")
        if (channelUrlsToOffset.isEmpty()) {
            return 0
        }
        // Each channel-and-offset pair becomes one clause through ChannelTimestampClause, and the
        // clauses are joined with OR, so a single DELETE covers all the channels.
        val whereClause = channelUrlsToOffset.joinToString(separator = " OR ", transform = ChannelTimestampClause)
        
        return (this.writer as SQLiteDatabase).runTransaction {
            (this.writer as SQLiteDatabase).delete("sendbird_message_table", whereClause, null).also { rowsAffected ->
                Logger2.log(LogCategory.DB, "deleteAllBefore(). affectedRows: $rowsAffected")
            }
        }
    }
    
    /**
     * The messages and the channel are passed to DeleteFailedMessagesTask inside a transaction,
     * and its list of strings is returned unchanged.
     */
    override fun deleteFailedMessages(channel: BaseChannel, messages: ArrayList<BaseMessage>): List<String> {
        Logger2.log(LogCategory.DB, "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}")
        return (this.writer as SQLiteDatabase).runTransaction(DeleteFailedMessagesTask(messages, this, channel))
    }
    
    /**
     * Builds a window of succeeded messages around timestamp. Example: with timestamp 1000,
     * previous 2, next 2, and rows at 800, 900, 1000, 1100, 1200, the parts are [1100,1200], then
     * [1000], then [800,900], giving [800,900,1000,1100,1200]. With isReverse the list is returned
     * newest first.
     */
    override fun loadMessages3(timestamp: Long, channel: BaseChannel, params: MessageListParams, joinUser: Boolean): List<BaseMessage> {
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(), ts=$timestamp, channel: ${channel.url}, params: $params")
        val fetchedMessages = mutableListOf<BaseMessage>()
        
        // 현재 타임스탬프 이후의 메시지를 가져옵니다.
        if (params.nextResultSize > 0) {
            val queryBuilder = buildFilteredQuery(channel, params, joinUser)
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("created_at > $timestamp")
            // The ascending order with a limit keeps the nextResultSize messages that lie closest
            // after timestamp.
            val nextMessages = fetchMessages(queryBuilder, "created_at ASC", params.nextResultSize, joinUser)
            Logger2.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). nextResultSize: ${params.nextResultSize}, listSize: ${nextMessages.size}")
            fetchedMessages.addAll(nextMessages)
        }
        
        // 타임스탬프와 같은 메시지를 가져옵니다.
        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.inclusive) {
            val queryBuilder = buildFilteredQuery(channel, params, joinUser)
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("created_at = $timestamp")
            val equalMessages = fetchMessages(queryBuilder, "created_at ASC", -1, joinUser)
            Logger2.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). equals listSize: ${equalMessages.size}")
            // Inserting at index 0 places these messages before the newer messages that are
            // already in the list.
            fetchedMessages.addAll(0, equalMessages)
        }
        
        // 타임스탬프 이전의 메시지를 가져옵니다.
        if (params.previousResultSize > 0) {
            val queryBuilder = buildFilteredQuery(channel, params, joinUser)
            queryBuilder.appendWhere(" AND ")
            queryBuilder.appendWhere("created_at < $timestamp")
            // A positive maxOffset from a group channel adds a lower bound, so messages at or
            // before that offset are left out. If the result is null or not positive, no such
            // bound is added.
            val skippedTimestamp = ChannelUtils.withGroupChannel(channel) { it.messageOffset.maxOffset() } ?: 0L
            if (skippedTimestamp > 0) {
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("created_at > $skippedTimestamp")
            }
            
            // 결과를 역순으로 반환합니다.
            val prevMessages = fetchMessages(queryBuilder, "created_at DESC", params.previousResultSize, joinUser).reversed()
            Logger2.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). prevResultSize: ${params.previousResultSize}, listSize: ${prevMessages.size}")
            // Messages before timestamp are fetched newest first, so the limit keeps the closest
            // ones. After reversal they are prepended, which keeps the whole list in ascending
            // order.
            fetchedMessages.addAll(0, prevMessages)
        }
        
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::loadMessages(). total size: ${fetchedMessages.size}")
        return if (params.isReverse) fetchedMessages.reversed() else fetchedMessages
    }
    
    /**
     * DeleteAllMessagesTask receives two counters, one for count and one for size, both starting
     * at zero, and the pair returned by runTransaction is passed back as it is.
     */
    override fun deleteAllInChannels(channelUrlsToOffset: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::deleteAll(), channelUrl size=${channelUrlsToOffset.size}, sendingStatus=$sendingStatus")
        
        val deletedCount = AtomicReference<Int?>(0)
        val deletedSize = AtomicReference<Long?>(0L)
        
        return (this.writer as SQLiteDatabase).runTransaction(DeleteAllMessagesTask(channelUrlsToOffset, deletedCount, deletedSize, this, sendingStatus))
    }
    
    /**
     * Marks pending messages that can no longer be resent as FAILED, then reloads the pending
     * list, so the result holds only those still pending. A message stays pending when it is
     * registered for auto-resend, auto-resend is enabled, and it was created within the expiration
     * window.
     */
    override fun deleteInvalidAndLoadPending(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger2.log(LogCategory.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        return (this.writer as SQLiteDatabase).runTransaction {
            val sendingMessages = loadAllPending()
            val expirationTime = System.currentTimeMillis() - SyncConstants.autoResendExpirationMs
            
            sendingMessages.forEach { message ->
                if (message.autoResendRegistered) {
                    // A registered message becomes invalid when auto-resend is off or when it was
                    // created before now minus autoResendExpirationMs. For example, with a window
                    // of 1000 ms at time 5000, a message created at 3999 is failed.
                    val invalidToResend = !autoResendEnabled || message.createdAt < expirationTime
                    if (invalidToResend) {
                        // A copy is changed instead of the loaded instance. upsert2 then deletes
                        // the pending row that has the same request id and inserts the failed
                        // copy. If copyOf returns null, that message is left untouched.
                        BaseMessage.copyOf(message)?.apply {
                            setSendingStatus(SendingStatus.FAILED)
                            autoResendRegistered = false
                        }?.let { upsert2(message.channelUrl, it) }
                    }
                } else {
                    // Pending messages not registered for auto-resend are always failed, with
                    // errorCode set to 800180.
                    BaseMessage.copyOf(message)?.apply {
                        setSendingStatus(SendingStatus.FAILED)
                        errorCode = 800180
                    }?.let { upsert2(message.channelUrl, it) }
                }
            }
            
            loadAllPending()
        }
    }
    
    /**
     * The local messages are passed to DeleteRequestMessagesTask inside a transaction, and its
     * list of flags is returned.
     */
    override fun deleteLocalMessages2(channelUrl: String, localMessages: List<BaseMessage>): List<Boolean> {
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::deleteLocalMessages()")
        return (this.writer as SQLiteDatabase).runTransaction(DeleteRequestMessagesTask(localMessages, this, channelUrl))
    }

    /**
     * SQLite does not allow VACUUM inside a transaction, so this must not be called from within
     * one of the transaction blocks above.
     */
    override fun vacuum2() {
        Logger2.log(LogCategory.DB, ">> MessageDaoImpl::vacuum()")
        (this.writer as SQLiteDatabase).execSQL("VACUUM")
    }

    /**
     * A null channel url makes buildBaseQuery match every channel, so this returns FAILED messages
     * from all channels, oldest first and with no limit.
     */
    override fun loadAllFailed(): ArrayList<BaseMessage> {
        Logger2.log(LogCategory.DB, "loadAllFailedMessages")
        val query: SQLiteQueryBuilder = buildBaseQuery(null, SendingStatus.FAILED, false)
        return fetchMessages(query, "created_at ASC", -1)
    }

    /**
     * Returns PENDING messages from every channel, oldest first with no limit.
     * deleteInvalidAndLoadPending calls it both before and after its changes.
     */
    fun loadAllPending(): ArrayList<BaseMessage> {
        Logger2.log(LogCategory.DB, "loadAllPendingMessages")
        val query: SQLiteQueryBuilder = buildBaseQuery(null, SendingStatus.PENDING, false)
        return fetchMessages(query, "created_at ASC", -1)
    }

    /**
     * Runs the builder's accumulated where clause, which is why selection and its arguments are
     * null here. A negative limit means no LIMIT clause. Rows for which readMessage returns null
     * are skipped instead of being added.
     */
    fun fetchMessages(builder: SQLiteQueryBuilder, orderBy: String? = null, limit: Int = -1, joinUser: Boolean = false): ArrayList<BaseMessage> {
        Logger2.log(LogCategory.DB, "loadMessage(), query builder: $builder, order: $orderBy, limit: $limit")
        val msgs = ArrayList<BaseMessage>()
        val columns = if (joinUser) ChannelColumns.messageWithSenderColumns else ChannelColumns.messageColumns
        // Any limit of 0 or more is passed as a string; for example, 20 becomes "20", and -1
        // becomes null, which leaves the result unbounded.
        val limitStatement = if (limit >= 0) limit.toString() else null

        builder.query(this.reader as SQLiteDatabase, columns, null, null, null, null, orderBy, limitStatement)?.use { cursor ->
            if (!cursor.isAfterLast) {
                cursor.moveToFirst()
            }
            while (!cursor.isAfterLast) {
                val msg = readMessage(cursor, joinUser)
                if (msg != null) {
                    msgs.add(msg)
                }
                cursor.moveToNext()
            }
        }
        Logger2.log(LogCategory.DB, "++ total fetched message size=${msgs.size}")
        return msgs
    }

    /**
     * Builds the row for an insert or update. In the message branch it fills the indexed columns
     * that later queries filter on, together with the full serialized_data blob and the
     * auto-resend flag.
     */
    fun toContentValues(content: BaseMessage): ContentValues {
        val values = ContentValues()
        if (BaseMessage::class.java == GroupChannel::class.java || BaseMessage::class.java == OpenChannel::class.java || BaseMessage::class.java == BaseChannel::class.java) {
            val channel = content as BaseChannel
            ChannelUtils.withGroupChannel(channel, ChannelRowMapper(2, values))
            values.put("serialized_data", BaseChannel.serializer.toBytes(channel))
            values.put("channel_type", channel.channelType.value)
        } else if (BaseMessage::class.java == ChannelChangeInfo::class.java || BaseMessage::class.java == FileMessage::class.java || BaseMessage::class.java == MessageFilter::class.java || BaseMessage::class.java == AdminMessage::class.java || BaseMessage::class.java == BaseMessage::class.java) {
            values.put("channel_url", content.channelUrl)
            values.put("channel_type", content.channelType.value)
            values.put("message_id", content.messageId)
            values.put("request_id", content.requestId)
            values.put("created_at", content.createdAt)
            values.put("updated_at", content.updatedAt)
            values.put("sending_status", content.sendingStatus.value)
            values.put("notification_message_status", content.notificationMessageStatus.value)
            values.put("custom_type", content.customType)
            // A message without a sender is stored with an empty string, not NULL, for
            // sender_user_id.
            values.put("sender_user_id", content.sender?.userId ?: "")
            // BaseFileMessage is an import alias of FileMessage, so file messages map to FILE.
            // ChannelChangeInfo maps to USER, AdminMessage maps to ADMIN, and any other message
            // type is stored as an empty string.
            val messageType = when (content) {
                is BaseFileMessage -> MessageType.FILE.value
                is ChannelChangeInfo -> MessageType.USER.value
                is AdminMessage -> MessageType.ADMIN.value
                else -> ""
            }
            values.put("message_type", messageType)
            values.put("parent_message_id", content.parentMessageId)
            values.put("is_reply_to_channel", content.isReplyToChannel)
            // A message without a poll stores 0 as its poll_id.
            values.put("poll_id", content.poll?.pollId ?: 0L)
            values.put("serialized_data", BaseMessage.serializer.toBytes(content))
            values.put("auto_resend_registered", content.autoResendRegistered)
        } else if (BaseMessage::class.java == User::class.java || BaseMessage::class.java == Sender::class.java || BaseMessage::class.java == Member::class.java || BaseMessage::class.java == RestrictedUser::class.java) {
            val user = content as User
            values.put("user_id", user.userId)
            values.put("user_nickname", user.nickname)
            values.put("user_plain_profile_url", user.profileUrl)
            values.put("user_require_auth", user.a.l)
            values.put("user_updated_at", 0L)
            values.put("user_hash", user.b())
            values.put("serialized_data", user.c())
        }
        return values
    }

    /**
     * Overwrites the row with the same channel and message id only when the stored updated_at is
     * not newer than the incoming one. For example, a stored value of 200 with an incoming 150
     * matches no row and returns 0, so a stale copy never replaces fresher data.
     */
    fun updateMessage(channelUrl: String, message: BaseMessage): Long {
        val values: ContentValues = toContentValues(message)
        val selection = "channel_url = ? AND updated_at <= ? AND message_id = ?"
        val selectionArgs = arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
        return (this.writer as SQLiteDatabase).updateWithOnConflict(
            "sendbird_message_table",
            values,
            selection,
            selectionArgs,
            SQLiteDatabase.CONFLICT_IGNORE
        ).toLong()
    }

    /**
     * Adds clauses to the base query for succeeded messages in the channel, one for each filter
     * that params sets. Each clause is joined with AND, and a filter that is left unset adds
     * nothing.
     */
    fun buildFilteredQuery(
        channel: BaseChannel,
        params: MessageListParams,
        joinUser: Boolean
    ): SQLiteQueryBuilder {
        val qb: SQLiteQueryBuilder = buildBaseQuery(channel.url, SendingStatus.SUCCEEDED, joinUser)
        // MessageType.ALL adds no type condition.
        params.messageType
            .takeIf { it !== MessageType.ALL }
            ?.let {
                qb.appendWhere(" AND ")
                qb.appendWhere("message_type = ")
                qb.appendWhereEscapeString(it.value)
            }
        // A null senderUserIds list adds no condition. Otherwise each id is rendered through
        // ChannelUrlTransform into an IN list.
        params.senderUserIds
            ?.let {
                qb.appendWhere(" AND ")
                qb.appendWhere("sender_user_id IS NOT NULL AND sender_user_id IN ${it.joinToString(",", "(", ")", transform = ChannelUrlTransform)}")
            }
        // An empty set of custom types, or a set containing "*", is treated as no filter.
        params.refinedCustomTypes
            .takeIf { it.isNotEmpty() && !it.contains("*") }
            ?.let {
                qb.appendWhere(" AND ")
                qb.appendWhere("custom_type IS NOT NULL AND custom_type IN ${(it.toList() as Iterable<String>).joinToString(",", "(", ")", transform = ChannelUrlTransform)}")
            }
        
        // NONE keeps only top-level messages, where parent_message_id is 0 or less.
        // ONLY_REPLY_TO_CHANNEL also keeps replies flagged to show in the channel. Any other reply
        // type adds no condition.
        when (params.replyType) {
            ReplyType.NONE -> {
                qb.appendWhere(" AND ")
                qb.appendWhere("parent_message_id <= 0")
            }
            ReplyType.ONLY_REPLY_TO_CHANNEL -> {
                qb.appendWhere(" AND ")
                // The parentheses keep the OR grouped, so it cannot absorb the earlier AND
                // conditions.
                qb.appendWhere("(")
                qb.appendWhere("parent_message_id <= 0")
                qb.appendWhere(" OR ")
                qb.appendWhere("is_reply_to_channel = 1")
                qb.appendWhere(")")
            }
            else -> {}
        }
        return qb
    }

    companion object {
        /**
         * Starts every message query with a sending status filter. It adds a channel filter only
         * when channelUrl is not null, and the user join only when joinUser is set. Both string
         * values are escaped rather than bound.
         */
        fun buildBaseQuery(
            channelUrl: String?,
            status: SendingStatus,
            joinUser: Boolean
        ): SQLiteQueryBuilder {
            val qb: SQLiteQueryBuilder = SQLiteQueryBuilder()
            qb.setTables(if (joinUser) "sendbird_message_table LEFT OUTER JOIN sendbird_user_table ON sendbird_message_table.sender_user_id = sendbird_user_table.user_id" else "sendbird_message_table")
            qb.appendWhere("sending_status = ")
            qb.appendWhereEscapeString(status.value)
            if (channelUrl != null) {
                qb.appendWhere(" AND ")
                qb.appendWhere("channel_url = ")
                qb.appendWhereEscapeString(channelUrl)
            }
            return qb
        }
        
        // Only message rows yield a result; channel and user rows are decoded without being returned.
        fun readMessage(cursor: Cursor, extractSender: Boolean): BaseMessage? {
            var message: BaseMessage? = null
            val tempData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
            if (BaseMessage::class.java == GroupChannel::class.java || BaseMessage::class.java == OpenChannel::class.java || BaseMessage::class.java == BaseChannel::class.java) {
                BaseChannel.serializer.fromBytes(tempData)?.let { channel ->
                    val oldestTimestamp = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                    val latestTimestamp = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                    // A stored range is applied only when both timestamps are positive; otherwise
                    // the empty range is applied.
                    if (oldestTimestamp > 0 && latestTimestamp > 0) {
                        val prevSyncDone = (cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1)
                        SyncedRange(oldestTimestamp, latestTimestamp, prevSyncDone).let {
                            ChannelUtils.withGroupChannel(channel, it)
                        }
                    } else {
                        ChannelUtils.withGroupChannel(channel, EmptySyncedRange)
                    }
                    
                    // When no rowid column can be read, the IllegalStateException is logged and
                    // lastEventAt keeps its decoded value.
                    val rowId = try {
                        cursor.getLong(cursor.getColumnIndexOrThrow("rowid"))
                    } catch (e: IllegalStateException) {
                        Logger2.error("Failed to get rowId from cursor: ${Log.getStackTraceString(e)}")
                        null
                    }
                    if (rowId != null) {
                        channel.lastEventAt = rowId
                    }
                }
            } else if (BaseMessage::class.java == ChannelChangeInfo::class.java || BaseMessage::class.java == FileMessage::class.java || BaseMessage::class.java == AdminMessage::class.java || BaseMessage::class.java == BaseMessage::class.java) {
                // A blob that cannot be decoded gives null, and fetchMessages skips that row.
                message = BaseMessage.serializer.fromBytes(tempData)
                if (extractSender && message != null) {
                    // getColumnIndex returns -1 when user_serialized_data is absent, as in queries
                    // built without the user join. In that case the sender stored inside the
                    // message blob is left as it is.
                    val senderDataIndex = cursor.getColumnIndex("user_serialized_data")
                    if (senderDataIndex != -1) {
                        // The decoded user from the joined row is handed to the message's existing
                        // sender, and only when that sender is not null.
                        User.b.a(cursor.getBlob(senderDataIndex))?.let { sender ->
                            val senderInMessage = message!!.sender
                            senderInMessage?.e(sender)
                        }
                    }
                }
            } else if (BaseMessage::class.java == User::class.java || BaseMessage::class.java == Sender::class.java || BaseMessage::class.java == Member::class.java) {
                User.b.a(tempData)
            } else if (BaseMessage::class.java == RestrictedUser::class.java) {
                User.b.a(tempData)
            }
            return message
        }
    }
}
