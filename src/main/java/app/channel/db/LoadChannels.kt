/*
 * Turns the filters of a GroupChannelListQuery into one SQLite SELECT on sendbird_channel_table,
 * restricted to group channels, runs it, and adds each GroupChannel it reads to the list passed
 * in. The work happens when the object is invoked as a function. The optional sort key continues
 * the listing after the last row seen, by the sort column and then by rowid. A sort key of the
 * wrong kind for the order returns an empty list without querying. A created-before bound at or
 * below the created-after bound throws ApiException.
 */
package app.channel.db

import android.database.sqlite.SQLiteDatabase

import android.database.sqlite.SQLiteQueryBuilder
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.ChannelTypeFilter
import app.channel.group.GroupChannel
import app.channel.query.ChannelAccessFilter
import app.channel.query.ChannelOrder
import app.channel.query.GroupChannelListQuery
import app.channel.query.InvitationStatusFilter
import app.chat2.SortDirection
import app.data.ChannelOrderColumns
import app.data.ChannelSortKey
import app.data.ChannelSortKey.ChannelNameSortKey
import app.data.ChannelSortKey.TimestampSortKey
import exception.ApiException
import app.logging2.LogCategory
import app.logging2.Logger2 as Logger
import app.member.MemberState
import app.data.ChannelColumns
import app.sql.ChannelUrlTransform

/** @link [BaseChannelDaoImpl.loadChannels] */
class LoadChannels(
    val query: GroupChannelListQuery,
    val sortKey: ChannelSortKey?,
    val limit: Int,
    val dao: BaseChannelDaoImpl,
    val channels: ArrayList<GroupChannel>
) : () -> List<GroupChannel> {
    /**
     * Reads rows through dao.reader and dao's readChannel, so the dao must have an open readable
     * database before this is called.
     */
    override fun invoke(): List<GroupChannel> {
        // Inside this block, bare names resolve to the query's members first, so the limit
        // argument further down is qualified with this@LoadChannels to read this class's own
        // limit.
        with(query) {
            // The WHERE clause always starts with the channel_type test, so every later condition
            // can simply begin with " AND ".
            val queryBuilder = SQLiteQueryBuilder().apply {
                tables = "sendbird_channel_table"
                appendWhere("channel_type = ")
                appendWhereEscapeString(ChannelType.GROUP.value)

            }
            val column = ChannelOrderColumns.sortKeyFor(order)
            // The comparison operator comes from the order's sort direction, so the page moves
            // forward in the same direction as the ORDER BY.
            val operator = order.channelSortOrder.paginationOperator
            when (order) {
                ChannelOrder.CHRONOLOGICAL,
                ChannelOrder.LATEST_LAST_MESSAGE,
                ChannelOrder.METADATA_VALUE_ALPHABETICAL -> {
                    // Update by base value. timestamp
                    if (sortKey is TimestampSortKey) {
                        // Keyset condition: with a timestamp of 500, a rowId of 7 and an operator
                        // of "<", this gives (col < 500 OR (col = 500 AND rowid > 7)). Ties on the
                        // sort column are ordered by ascending rowid, so rows equal to the last
                        // seen value resume after its rowid.
                        with(queryBuilder) {
                            appendWhere(" AND ")
                            appendWhere("(")
                            appendWhere("$column $operator ${sortKey.timestamp}")

                            // Without a rowId only the strict comparison is kept, so every row
                            // whose column equals the timestamp is left out.
                            sortKey.rowId?.let { rowId ->
                                appendWhere(" OR ")
                                appendWhere("(")
                                appendWhere("$column = ${sortKey.timestamp}")
                                appendWhere(" AND ")
                                appendWhere("rowid > $rowId")
                                appendWhere(")")
                            }

                            appendWhere(")")
                        }
                    }

                    // Validate its value
                    if (sortKey is ChannelNameSortKey) {
                        // A name key cannot bound a timestamp-ordered column. Any clause already
                        // added is dropped, because the method returns here.
                        Logger.error(
                            LogCategory.DB,
                            ">> BaseChannelDaoImpl::wrong base value for $order = $sortKey"
                        )
                        // Returns a new empty list, so the channels list given to the constructor
                        // is left unchanged.
                        return emptyList()
                    }
                }
                ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> {
                    // Validate its value
                    if (sortKey is TimestampSortKey) {
                        // The reverse mismatch: a timestamp key cannot bound channel-name
                        // ordering.
                        Logger.error(
                            LogCategory.DB,
                            ">> BaseChannelDaoImpl::wrong base value for $order = $sortKey"
                        )
                        return emptyList()
                    }

                    // Update by base value. name
                    if (sortKey is ChannelNameSortKey) {
                        // Same keyset shape as the timestamp case, but the name is appended as an
                        // escaped SQL string literal instead of a bare number.
                        with(queryBuilder) {
                            appendWhere(" AND ")
                            appendWhere("(")
                            appendWhere("$column $operator ")
                            appendWhereEscapeString(sortKey.name)

                            sortKey.rowId?.let { rowId ->
                                appendWhere(" OR ")
                                appendWhere("(")
                                appendWhere("$column = ")
                                appendWhereEscapeString(sortKey.name)
                                appendWhere(" AND ")
                                appendWhere("rowid > $rowId")
                                appendWhere(")")
                            }
                            appendWhere(")")
                        }
                    }
                }
                else -> {}
            }

            // Empty channel filter
            if (!includeEmpty) {
                // When empty channels are excluded, only rows marked as having a last message are
                // kept.
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("has_last_message = 1")
            }

            // Frozen channel filter
            if (!includeFrozen) {
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("is_frozen = 0")
            }

            // Super mode filter
            when (superChannelFilter) {
                // At most one channel-kind condition is added. Any filter value not listed here
                // adds none.
                ChannelTypeFilter.SUPER_CHANNEL_ONLY -> {
                    queryBuilder.appendWhere(" AND ")
                    queryBuilder.appendWhere("is_super = 1")
                }
                ChannelTypeFilter.BROADCAST_CHANNEL_ONLY -> {
                    queryBuilder.appendWhere(" AND ")
                    queryBuilder.appendWhere("is_broadcast = 1")
                }
                ChannelTypeFilter.EXCLUSIVE_CHANNEL_ONLY -> {
                    queryBuilder.appendWhere(" AND ")
                    queryBuilder.appendWhere("is_exclusive = 1")
                }
                ChannelTypeFilter.NONSUPER_CHANNEL_ONLY -> {
                    queryBuilder.appendWhere(" AND ")
                    queryBuilder.appendWhere("is_super = 0")
                }
                else -> {}
            }

            // Public/private filter
            when (publicChannelFilter) {
                // Any access-filter value other than PUBLIC or PRIVATE adds no condition, so both
                // kinds are returned.
                ChannelAccessFilter.PUBLIC -> {
                    queryBuilder.appendWhere(" AND ")
                    queryBuilder.appendWhere("is_public = 1")
                }
                ChannelAccessFilter.PRIVATE -> {
                    queryBuilder.appendWhere(" AND ")
                    queryBuilder.appendWhere("is_public = 0")
                }
                else -> {}
            }

            // Channel URL search
            channelUrls?.let { urls ->
                if (urls.isNotEmpty()) {
                    // A null or empty URL list adds no condition. Each URL is formatted by
                    // ChannelUrlTransform inside a parenthesized, comma-separated IN list.
                    queryBuilder.appendWhere(" AND ")
                    queryBuilder.appendWhere("channel_url IN ${
                        urls.joinToString(
                            ",",
                            "(",
                            ")",
                            transform = ChannelUrlTransform
                        )
                    }")
                }
            }

            // Custom type prefix
            customTypeStartsWith?.let { prefix ->
                if (prefix.isNotEmpty()) {
                    // GLOB is case-sensitive and * matches any run of characters. For example, the
                    // prefix "news" becomes the literal 'news*'.
                    queryBuilder.appendWhere(" AND ")
                    queryBuilder.appendWhere("custom_type GLOB ")
                    queryBuilder.appendWhereEscapeString("$prefix*")
                }
            }

            // Created before
            val createdAfter = createdAfter
            // Both bounds are copied into locals so the null checks below can smart-cast them.
            val createdBefore = createdBefore
            if (createdBefore != null) {
                val beforeTimestamp = createdBefore.toLong()
                when {
                    // The bounds are compared before anything is queried. For example, before =
                    // after = 1000 throws code 400111, while before 2000 and after 1000 keeps rows
                    // with created_at from 1000 to 2000, both ends inclusive.
                    createdAfter != null && beforeTimestamp <= createdAfter.toLong() -> throw ApiException(
                        "Invalid value: created_before is less than or equal to created_after.",
                        400111
                    )
                    else -> {
                        queryBuilder.appendWhere(" AND ")
                        queryBuilder.appendWhere("created_at <= $beforeTimestamp")
                    }
                }
            }

            // Created after
            if (createdAfter != null) {
                // The lower bound is inclusive. It is applied even when no upper bound is given.
                val afterTimestamp = createdAfter.toLong()
                queryBuilder.appendWhere(" AND ")
                queryBuilder.appendWhere("created_at >= $afterTimestamp")
            }

            // Custom types
            customTypes?.let { customTypes ->
                if (customTypes.isNotEmpty()) {
                    queryBuilder.appendWhere(" AND ")
                    // Rows with a null custom_type are excluded explicitly. The type names are
                    // formatted with the same transform as channel URLs.
                    queryBuilder.appendWhere("custom_type IS NOT NULL AND custom_type IN ${
                        customTypes.joinToString(
                            ",",
                            "(",
                            ")",
                            transform = ChannelUrlTransform
                        )
                    }")
                }
            }

            // Channel name
            channelNameContains?.let { keyword ->
                queryBuilder.appendWhere(" AND ")
                // Substring match: the keyword "abc" becomes '%abc%'. A null channel_name never
                // matches, even for an empty keyword.
                queryBuilder.appendWhere("channel_name LIKE ")
                queryBuilder.appendWhereEscapeString("%$keyword%")
            }

            // Membership filter
            when (myMemberStateFilter) {
                // The member state is compared as an escaped string literal, using the enum's
                // value.
                InvitationStatusFilter.JOINED -> {
                    queryBuilder.appendWhere(" AND ")
                    queryBuilder.appendWhere("member_state = ")
                    queryBuilder.appendWhereEscapeString(MemberState.JOINED.value)
                }
                // All three invitation filters map to the same INVITED state, so whether the
                // inviter is a friend is not checked here.
                InvitationStatusFilter.INVITED_BY_NON_FRIEND,
                InvitationStatusFilter.INVITED_BY_FRIEND,
                InvitationStatusFilter.INVITED -> {
                    queryBuilder.appendWhere(" AND ")
                    queryBuilder.appendWhere("member_state = ")
                    queryBuilder.appendWhereEscapeString(MemberState.INVITED.value)
                }
                else -> {}
            }

            // Run the query, ordered by the sort column and then by rowid
            queryBuilder.query(
                dao.reader as SQLiteDatabase, ChannelColumns.columns,
                null,
                null,
                null,
                null,
                "$column ${order.channelSortOrder}, rowid ${SortDirection.ASC.name}",
                this@LoadChannels.limit.toString()
            )?.apply {
                // use closes the cursor even if reading a row throws. A null cursor from query
                // skips reading entirely.
                use { cursor ->
                    Logger.error(
                        LogCategory.DB,
                        ">> BaseChannelDaoImpl::cursor count: ${cursor.count}"
                    )

                    // On an empty cursor isAfterLast is already true, so no move is made and the
                    // loop below does not run.
                    if (!cursor.isAfterLast) {
                        cursor.moveToFirst()
                    }

                    // Rows that readChannel does not return as a GroupChannel are skipped, but the
                    // cursor still advances past them.
                    while (!cursor.isAfterLast) {
                        (dao.run { cursor.readChannel() } as? GroupChannel?)?.let { channel ->
                            channels.add(channel)
                        }
                        cursor.moveToNext()
                    }
                }
            }

            // The logged size includes any channels the list already held before this call,
            // because nothing clears it first.
            Logger.error(
                LogCategory.DB,
                ">> BaseChannelDaoImpl::loadChannels. list count: ${channels.size}"
            )

            // Returns the same list instance given to the constructor, with the new rows appended
            // after its earlier contents.
            return channels
        }
    }
}
