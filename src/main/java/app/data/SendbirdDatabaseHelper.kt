/*
 * Opens, creates and migrates the local cache database through SQLiteOpenHelper. The helper calls
 * onConfigure first, then onCreate for a new file or onUpgrade when the stored version is below
 * 4008, and then onOpen. The schema has three tables, for channels, messages and users, and each
 * keeps a serialized_data blob beside its queryable columns. Upgrades from before 4005 rebuild the
 * channel and message tables and drop the saved sync preferences. Later steps apply cumulatively,
 * each guarded by the old version.
 */
package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.chat2.DatabaseCompletionListener
import app.chat2.ChatConnectLambda
import app.channel.group.ChannelType
import app.logging2.Logger2
import app.logging2.LogCategory
import app.prefs.AppPreferences
import app.util2.dispatch

internal class SendbirdDatabaseHelper(context: Context, private val dbConfig: DatabaseCompletionListener) :
    SQLiteOpenHelper(context.applicationContext, DB_NAME, null, DATABASE_VERSION_CODE) {
    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger2.log(LogCategory.DB, ">> SendbirdDataBaseHelper::onConfigure()")
        // Turns write-ahead logging off on each open, before any create or upgrade step runs.
        db.disableWriteAheadLogging()
    }

    override fun onCreate(db: SQLiteDatabase) {
        Logger2.log(LogCategory.DB, ">> SendbirdDataBaseHelper::onCreate()")
        Logger2.debug(">> SendbirdChat database onCreate")
        // create the tables.
        db.execSQL(CREATE_CHANNEL_TABLE_SQL)
        db.execSQL(CREATE_MESSAGE_TABLE_SQL)
        db.execSQL(CREATE_USER_TABLE_SQL)
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger2.log(LogCategory.DB, ">> SendbirdDataBaseHelper::onOpen()")
        Logger2.debug(">> SendbirdChat database has been opened")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger2.log(LogCategory.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")
        Logger2.debug(">> onUpgrade, oldVersion=$oldVersion, newVersion=$newVersion")
        // This runs before any schema change below.
        dbConfig.listener.dispatch { ChatConnectLambda(it) }
        // Data older than 4005 is discarded rather than migrated, and the recreated tables already
        // carry the current columns, so this branch returns early. For example, oldVersion 4004
        // takes only this branch, while 4006 skips it and runs the 4007 and 4008 steps.
        if (oldVersion < DATABASE_VERSION_4005) {
            db.execSQL("DROP TABLE IF EXISTS sendbird_channel_table")
            db.execSQL(CREATE_CHANNEL_TABLE_SQL)
            db.execSQL("DROP TABLE IF EXISTS sendbird_message_table;")
            db.execSQL(CREATE_MESSAGE_TABLE_SQL)
            // Remove the Last Synced Tokens and Last Synced channels.
            AppPreferences.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2")
            AppPreferences.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2")
            AppPreferences.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2")
            AppPreferences.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
            AppPreferences.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
            AppPreferences.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
            AppPreferences.remove("KEY_CHANNEL_SYNC_COMPLETE")
            AppPreferences.remove("KEY_FASTEST_COMPLETED_ORDER")
            AppPreferences.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
            AppPreferences.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")
            AppPreferences.remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
            AppPreferences.remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
            AppPreferences.remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
            // Files this old get the user table here too, and synced ranges are reset on the
            // recreated channel table.
            db.execSQL(CREATE_USER_TABLE_SQL)
            clearCacheAfterUpgrade(db)
            return
        }
        if (oldVersion < DATABASE_VERSION_4006) {
            // Adds the status column with the same 'NONE' default that the create statement uses,
            // then deletes cached messages whose channel_type is FEED.
            db.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'")
            db.delete("sendbird_message_table", "channel_type = '" + ChannelType.FEED.value + '\'', null)
        }
        if (oldVersion < DATABASE_VERSION_4007) {
            // Creates the user table for files older than 4007 and resets every channel's synced
            // range.
            db.execSQL(CREATE_USER_TABLE_SQL)
            clearCacheAfterUpgrade(db)
        }
        if (oldVersion < DATABASE_VERSION_4008) {
            // Only channels without a last message change. Their timestamp becomes created_at
            // divided by 1000 using integer division, so a created_at of 5000 gives 5.
            db.execSQL("UPDATE sendbird_channel_table SET last_message_ts = created_at / 1000 WHERE has_last_message = 0")
        }
    }

    /**
     * Applies to every channel row: both range bounds become NULL and the previous-range flag
     * becomes 0.
     */
    private fun clearCacheAfterUpgrade(db: SQLiteDatabase) {
        val sql = "UPDATE sendbird_channel_table SET synced_range_oldest = NULL, synced_range_latest = NULL, synced_range_prev_done = 0"
        db.execSQL(sql)
    }

    companion object {
        /**
         * deleteDatabase uses the same name, so it removes the file this helper opens.
         */
        private const val DB_NAME = "sendbird_master.db"

        /** Deletes the cache's database file. */
        fun deleteDatabase(context: Context) = context.deleteDatabase(DB_NAME)
        /**
         * onUpgrade runs only when a file's stored version is below this value.
         */
        private const val DATABASE_VERSION_CODE = 4008
        private const val DATABASE_VERSION_4005 = 4005
        private const val DATABASE_VERSION_4006 = 4006
        private const val DATABASE_VERSION_4007 = 4007
        private const val DATABASE_VERSION_4008 = 4008

        private const val CREATE_CHANNEL_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)"
        /**
         * The primary key is the triple of channel_url, message_id and request_id.
         */
        private const val CREATE_MESSAGE_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))"
        private const val CREATE_USER_TABLE_SQL =
            "CREATE TABLE IF NOT EXISTS sendbird_user_table (user_id TEXT PRIMARY KEY, user_nickname TEXT, user_plain_profile_url TEXT, user_require_auth BOOLEAN DEFAULT FALSE, user_hash INTEGER, user_updated_at INTEGER DEFAULT 0, serialized_data BLOB)"
    }
}
