/*
 * Caches users in one table, one row per user, together with the time that copy was seen. Each
 * batch runs inside runTransaction, and the filter's result is returned from it. The filter keeps
 * only the users whose row was actually written. Of the two batch methods, insertMessages only
 * refreshes rows that already exist. processBatch also adds users that have no row yet. A copy
 * whose timestamp is older than the stored one is never written by either method.
 */
package app.table

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.dao.BaseDao
import app.data.UserCacheParams
import app.logging2.LogCategory
import app.logging2.Logger2
import app.sql.runTransaction
import com.sendbird.android.user.User
import db.SyncDb

/**
 * The user store of the chat cache (sendbird_user_table): a row a user, with the time the user was
 * seen (user_updated_at), so an older copy never replaces a newer one.
 */
class ThreadTable(
    kind: Int,
    writer: Any,
    reader: Any,
) : BaseDao(kind, writer, reader), SyncDb {
    /**
     * Deletes every row, with no where clause.
     */
    override fun clear() {
        Logger2.log(LogCategory.DB, ">> ThreadTable::clear()")
        database.delete("sendbird_user_table", null, null)
    }

    /**
     * Only updates rows whose stored user_updated_at is strictly older. Users with no row stay
     * absent, and so do users stamped with the same or a later time. For example, with a stored
     * value of 100, params at 100 or 90 change nothing, while params at 120 rewrite the row and
     * the user is returned.
     */
    override fun insertMessages(users: ArrayList<UserCacheParams>): List<User> {
        Logger2.log(LogCategory.DB, ">> ThreadTable::update(), size=${users.size}")
        return database.runTransaction {
            users.filter { params ->
                database.update(
                    "sendbird_user_table",
                    toContentValues(params),
                    "user_id = ? AND user_updated_at < ?",
                    arrayOf(params.user.userId, params.updatedAt.toString()),
                ) > 0
            }.map { it.user }
        }
    }

    /**
     * The update uses <=, so an equal timestamp still rewrites the row. When no row matches, an
     * insert with CONFLICT_IGNORE is tried. That call returns -1 when it is ignored, and such a
     * user is left out of the result.
     */
    override fun processBatch(users: ArrayList<UserCacheParams>): List<User> {
        Logger2.log(LogCategory.DB, ">> ThreadTable::upsert(), size=${users.size}")
        return database.runTransaction {
            users.filter { params ->
                val values = toContentValues(params)
                val updated = database.update(
                    "sendbird_user_table",
                    values,
                    "user_id = ? AND user_updated_at <= ?",
                    arrayOf(params.user.userId, params.updatedAt.toString()),
                )
                updated > 0 || database.insertWithOnConflict("sendbird_user_table", null, values, SQLiteDatabase.CONFLICT_IGNORE) != -1L
            }.map { it.user }
        }
    }

    /**
     * Builds the same columns for both update and insert, so an inserted row matches an updated
     * one.
     */
    private fun toContentValues(params: UserCacheParams) = ContentValues().apply {
        val user = params.user
        put("user_id", user.userId)
        put("user_nickname", user.nickname)
        put("user_plain_profile_url", user.profileUrl)
        put("user_require_auth", user.requireAuthForProfileImage)
        put("user_hash", user.b())
        put("user_updated_at", params.updatedAt)
        put("serialized_data", user.c())
    }
}
