/*
 * Stores channels in the SQLite table sendbird_channel_table, keyed by channel_url, and reads them
 * back as BaseChannel objects. Writes go through the writer handle and reads through the reader
 * handle, each cast to SQLiteDatabase at every use, so the constructor must be given database
 * objects. upsert builds one ContentValues row that holds a serialized blob plus separate columns.
 * readChannel rebuilds a channel from that blob and restores its synced range. Both paths keep the
 * SQLite rowid in the channel's lastEventAt, batch writes run inside a transaction, and multi-row
 * reads go through runTransaction.
 */
package app.channel.db

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.channel.dao.BaseChannelDao
import app.channel.group.BaseChannel
import app.channel.group.ChannelUtils
import app.channel.group.GroupChannel
import app.channel.group.FeedChannel as GroupChannel2
import app.channel.group.MessageType
import app.channel.group.OpenChannel
import app.channel.query.GroupChannelListQuery
import app.data.ChannelColumns
import app.dao.BaseDao
import app.data.ChannelSortKey
import app.data.database.SyncedRangeReset
import app.data.database.SyncedRangeUpdate
import app.chat.send.ChannelRowMapper
import exception.ApiException as ChatException
import app.logging2.LogCategory
import app.logging2.Logger2 as Logger
import app.sql.runTransaction
import chat.message.AdminMessage
import chat.message.BaseMessage
import chat.message.ChannelChangeInfo
import chat.message.FileMessage
import chat.message.MessageFilter
import com.sendbird.android.user.Member
import com.sendbird.android.user.RestrictedUser
import com.sendbird.android.user.Sender
import com.sendbird.android.user.User

class BaseChannelDaoImpl(
    kind: Int,
    writer: Any,
    reader: Any,
) : BaseDao(kind, writer, reader), BaseChannelDao {
    /**
     * Returns the new rowid after an insert, or the channel's current lastEventAt (0 if null) when
     * the insert fails and the row is updated instead.
     */
    override fun upsert(channel: BaseChannel): Long {
        val db = writer as SQLiteDatabase
        Logger.devWithTag(LogCategory.DB, ">> BaseChannelDaoImpl::upsert() ${channel.url}")

        // Channels of the type imported as GroupChannel2 are never written, and the caller gets 0.
        if (channel is GroupChannel2) return 0L

        val cv = ContentValues()

        // The subject is the constant BaseChannel::class, so the branch that lists
        // BaseChannel::class is the one matched.
        when (BaseChannel::class) {
            GroupChannel::class,
            OpenChannel::class,
            BaseChannel::class,
            -> {
                ChannelUtils.withGroupChannel(channel, ChannelRowMapper(2, cv))
                // readChannel rebuilds the channel only from this blob plus the synced-range and
                // rowid columns, so channel state kept outside the blob is not restored on read.
                cv.put("serialized_data", BaseChannel.serializer.toBytes(channel))
                cv.put("channel_type", channel.channelType.value)
            }
            ChannelChangeInfo::class,
            ChannelChangeInfo::class,
            MessageFilter::class,
            AdminMessage::class,
            BaseMessage::class,
            -> {
                val message = channel as BaseMessage
                cv.put("channel_url", message.channelUrl)
                cv.put("channel_type", message.channelType.value)
                cv.put("message_id", message.messageId)
                cv.put("request_id", message.requestId)
                cv.put("created_at", message.createdAt)
                cv.put("updated_at", message.updatedAt)
                cv.put("sending_status", message.sendingStatus.value)
                cv.put(
                    "notification_message_status",
                    message.notificationMessageStatus.value,
                )
                cv.put("custom_type", message.customType)
                cv.put(
                    "sender_user_id",
                    message.sender?.userId ?: ""
                )
                cv.put(
                    "message_type",
                    when (message) {
                        is ChannelChangeInfo -> MessageType.USER.value
                        is FileMessage -> MessageType.FILE.value
                        is AdminMessage -> MessageType.ADMIN.value
                        else -> ""
                    }
                )
                cv.put(
                    "parent_message_id",
                    message.parentMessageId
                )
                cv.put("is_reply_to_channel", message.isReplyToChannel)

                // Poll
                cv.put("poll_id", message.poll?.pollId ?: 0L)

                cv.put(
                    "serialized_data",
                    BaseMessage.serializer.toBytes(message)
                )

                cv.put("auto_resend_registered", message.autoResendRegistered)
            }
            User::class,
            Sender::class,
            Member::class,
            RestrictedUser::class,
            -> {
                val user = channel as User
                cv.put("user_id", user.userId)
                cv.put("user_nickname", user.nickname)
                cv.put("user_plain_profile_url", user.profileUrl)
                cv.put("user_require_auth", user.a.l)
                cv.put("user_updated_at", 0L)
                cv.put("user_hash", user.b())
                cv.put("serialized_data", user.c())
            }
        }

        return try {
            // Any SQLException from the insert is taken to mean the row already exists, and
            // control moves to the update path below.
            val rowId = db.insertOrThrow("sendbird_channel_table", null, cv)
            // Keeping the rowid here lets the update path return it later, and readChannel
            // restores the same value from the rowid column.
            channel.lastEventAt = rowId

            rowId
        } catch (e: SQLException) {
            // The row already exists, so update it instead.
            db.updateWithOnConflict(
                "sendbird_channel_table",
                cv,
                "channel_url = ?",
                arrayOf(channel.url),
                SQLiteDatabase.CONFLICT_IGNORE,
            )

            // An update does not report a rowid, so the value saved by an earlier insert or read
            // is returned; a channel whose lastEventAt is null yields 0.
            channel.lastEventAt ?: 0L
        }
    }

    override fun upsertAll(channels: ArrayList<BaseChannel>): Boolean {
        // An empty list returns false without opening a transaction; a non-empty batch returns
        // true only once the loop finishes and the transaction is ended.
        if (channels.isNullOrEmpty()) return false

        Logger.devWithTag(LogCategory.DB, ">> BaseChannelDaoImpl::upsertAll(). channels: ${channels.size}")

        return (writer as SQLiteDatabase).run {
            try {
                beginTransaction()
                // toList iterates over a copy, so changes to the caller's list during the loop do
                // not affect this batch.
                for (channel in channels.toList()) {
                    upsert(channel)
                }
                // If any upsert throws, this call is skipped, endTransaction rolls back every row
                // of the batch, and the exception propagates instead of a value being returned.
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
            true
        }
    }

    override fun hasChannel(channelUrl: String): Boolean {
        Logger.devWithTag(LogCategory.DB, ">> BaseChannelDaoImpl::hasChannel(), channelUrl=$channelUrl")
        return (reader as SQLiteDatabase)
            .query(
                "sendbird_channel_table",
                null,
                "channel_url = ?",
                arrayOf(channelUrl),
                null,
                null,
                null
            )
            .use {
                // Any matching row counts; all columns are fetched but none are read.
                it.count > 0
            }
    }

    override fun getChannel(channelUrl: String): BaseChannel? {
        Logger.devWithTag(LogCategory.DB, ">> BaseChannelDaoImpl::get(), channelUrl=$channelUrl")
        return (reader as SQLiteDatabase)
            .query(
                "sendbird_channel_table",
                ChannelColumns.columns,
                "channel_url = ?",
                arrayOf(channelUrl),
                null,
                null,
                null
            )
            .use { c ->
                when {
                    // Only the first matching row is decoded, and a row whose blob fails to
                    // deserialize also yields null.
                    c.moveToFirst() -> c.readChannel()
                    else -> null
                }
            }
    }

    override fun deleteAll(channels: ArrayList<BaseChannel>): Int {
        Logger.devWithTag(LogCategory.DB, ">> BaseChannelDaoImpl::deleteAll(), size=${channels.size}")

        // An empty list returns 0 before the database is touched.
        if (channels.isNullOrEmpty()) return 0

        return (writer as SQLiteDatabase).run {
            var count = 0
            runTransaction {
                channels.forEach {
                    // delete returns the number of rows removed for that url, so count sums across
                    // the list, and a duplicate or unknown url adds 0.
                    count += delete(
                        "sendbird_channel_table",
                        "channel_url = ?",
                        arrayOf(it.url)
                    )
                }
                // count is the block's last expression and so its result.
                count
            }
        }
    }

    override fun fetchAll(): List<BaseChannel> {
        Logger.devWithTag(LogCategory.DB, ">> BaseChannelDaoImpl::fetchAll()")

        val result = mutableListOf<BaseChannel>()

        return (reader as SQLiteDatabase).runTransaction {
            (reader as SQLiteDatabase)
                .query("sendbird_channel_table", ChannelColumns.columns, null, null, null, null, null)
                .use { c ->
                    when {
                        // An empty table returns an empty list directly.
                        c.count == 0 -> listOf()
                        else -> {
                            // A fresh cursor sits before the first row, where isAfterLast is
                            // false, so this moves it to row one before the loop starts.
                            if (!c.isAfterLast) {
                                c.moveToFirst()
                            }

                            while (!c.isAfterLast) {
                                // Rows whose blob fails to deserialize are skipped, and reading
                                // continues with the next row.
                                c.readChannel()?.let {
                                    result.add(it)
                                }
                                c.moveToNext()
                            }
                            result
                        }
                    }
                }
        }
    }

    /**
     * Passing a null where clause deletes every row in the table.
     */
    override fun clear() {
        (writer as SQLiteDatabase).delete("sendbird_channel_table", null, null)
    }

    /**
     * The query, the page size and the optional sort-key starting point go to LoadChannels
     * together with a new empty list, and the call runs through runTransaction on the reader.
     */
    @Throws(ChatException::class)
    override fun loadChannels(
        query: GroupChannelListQuery,
        count: Int,
        base: ChannelSortKey?
    ): List<GroupChannel> {
        Logger.devWithTag(LogCategory.DB, ">> BaseChannelDaoImpl::loadChannels(${query.params}), count: $count, base: $base")

        val channels = ArrayList<GroupChannel>()
        return (reader as SQLiteDatabase).runTransaction(
            LoadChannels(query, base, count, this, channels)
        )
    }

    override fun resetLastMessage(messagePurgeOffset: LinkedHashMap<String, Long>) {
        Logger.devWithTag(LogCategory.DB, ">> BaseChannelDaoImpl::resetLastMessage(), messagePurgeOffset=$messagePurgeOffset")
        // An empty map returns before any write transaction is opened.
        if (messagePurgeOffset.isEmpty()) return

        (writer as SQLiteDatabase).runTransaction(
            ResetLastMessageFlags(this, messagePurgeOffset)
        )
    }

    /**
     * Returns (channel_url, custom_type) pairs for the given custom types, where the entry
     * "global" widens the query to every row.
     */
    override fun loadChannelUrls(customTypes: List<String>): List<Pair<String, String>> {
        Logger.devWithTag(LogCategory.DB, ">> BaseChannelDaoImpl::loadChannelUrls(), customTypes=$customTypes")

        // An empty list returns an empty result without running a query.
        if (customTypes.isEmpty()) return listOf()

        return (reader as SQLiteDatabase).runTransaction {
            mutableListOf<Pair<String, String>>().also { pairs ->
                val includeChatNotification = customTypes.contains("global")

                with(customTypes.toMutableList()) {
                    // remove drops only the first "global"; any further copies have no effect,
                    // because includeChatNotification is already true and the WHERE clause is left
                    // out.
                    remove("global")

                    val customTypes = StringBuilder(
                        "SELECT channel_url, custom_type FROM sendbird_channel_table "
                    ).apply {
                        // Example: ["a", "b"] gives "SELECT ... WHERE custom_type IN (?, ?);"
                        // bound to a and b, while ["global", "a"] or just ["global"] gives no
                        // WHERE and returns every channel.
                        if (!includeChatNotification && this@with.isNotEmpty()) {
                            append("WHERE custom_type IN (")
                            // One bound placeholder per custom type.
                            append(this@with.joinToString(", ") { "?" })
                            append(");")
                        }
                    }.toString()

                    (reader as SQLiteDatabase)
                        .rawQuery(
                            customTypes,
                            if (!includeChatNotification && isNotEmpty()) toTypedArray() else null
                        )
                        .use { c ->
                            while (c.moveToNext()) {
                                // Indexes 0 and 1 follow the SELECT list order: url first, then
                                // custom type.
                                val channelUrl = c.getString(0)
                                val type = c.getString(1)
                                pairs.add(channelUrl to type)
                            }
                        }
                }
            }
        }
    }

    fun Cursor.readChannel(): BaseChannel? {
        // The blob is read before branching, so any cursor passed here must include
        // serialized_data in its projection.
        val serializedData = getBlob(getColumnIndexOrThrow("serialized_data"))

        // As in upsert, the constant subject means the branch that lists BaseChannel::class is the
        // one chosen.
        return when (BaseChannel::class) {
            GroupChannel::class,
            OpenChannel::class,
            BaseChannel::class,
            -> {
                // A null from fromBytes skips the apply block and makes the function return null.
                BaseChannel.serializer.fromBytes(serializedData)?.apply {
                    val oldest = getLong(getColumnIndexOrThrow("synced_range_oldest"))
                    val latest = getLong(getColumnIndexOrThrow("synced_range_latest"))
                    // The range is restored only when both ends are positive; for example, oldest
                    // 0 with latest 500 counts as no range and triggers the reset.
                    if (oldest > 0L && latest > 0L) {
                        // The flag is stored as an integer, where 1 means true and any other value
                        // means false.
                        val prevDone = getInt(getColumnIndexOrThrow("synced_range_prev_done")) == 1
                        ChannelUtils.withGroupChannel(this, SyncedRangeUpdate(oldest, latest, prevDone))
                    } else {
                        ChannelUtils.withGroupChannel(this, SyncedRangeReset)
                    }

                    try {
                        // rowid is looked up by name, so the cursor's projection has to select it
                        // explicitly for this to succeed.
                        lastEventAt = getLong(getColumnIndexOrThrow("rowid"))
                    } catch (e: IllegalStateException) {
                        // After an IllegalStateException the channel is still returned, with
                        // lastEventAt left as it was deserialized.
                        Logger.devFormat("Failed to get rowId from cursor: ${Log.getStackTraceString(e)}")
                    }
                }
            }
            ChannelChangeInfo::class,
            ChannelChangeInfo::class,
            AdminMessage::class,
            BaseMessage::class,
            -> {
                BaseMessage.serializer.fromBytes(serializedData)
                null
            }
            User::class,
            Sender::class,
            Member::class,
            RestrictedUser::class,
            -> {
                User.b.a(serializedData)
                null
            }
            else -> null
        }
    }
}
