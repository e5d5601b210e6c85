/*
 * Writes an old chat cache database file by hand, then opens it the way the SDK does and checks
 * what the migration left behind. The open runs inside a produce block, whose scope is handed to
 * InitFlowCallback, so the migration states the helper reports are sent into the channel. Closing
 * the helper and idling the main looper lets any state posted there be sent before the block ends
 * and the channel closes. toList then gathers every state that was heard.
 */
package app.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import app.chat2.DatabaseCompletionListener
import channel2.InitFlowCallback
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.migration.MigrationState
import java.util.concurrent.CountDownLatch

/** The chat's cache database as an app update finds it: an older file is migrated, and the SDK's init hears of it. */
@RunWith(RobolectricTestRunner::class)
class SendbirdDatabaseHelperTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** A cache file left at [version], with one channel row made by [fill]. */
    private fun oldFile(version: Int, fill: SQLiteDatabase.() -> Unit) {
        // The file goes to the path the app uses for its databases, with the parent folders made
        // first, and use closes it so the helper opens it afresh.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("sendbird_master.db").apply { parentFile?.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0)")
            db.execSQL("CREATE TABLE sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, created_at INTEGER NOT NULL)")
            db.fill()
            // The version is set last and stored in the file, so the helper reads the file as one
            // left by that version.
            db.version = version
        }
    }

    /** Opens the cache as the SDK does and returns what its init callback heard. */
    private fun open(check: SQLiteDatabase.() -> Unit): List<MigrationState> = runBlocking {
        // An unlimited capacity means a send from the callback never suspends.
        produce(capacity = Channel.UNLIMITED) {
            val helper = SendbirdDatabaseHelper(app, DatabaseCompletionListener(InitFlowCallback(this), CountDownLatch(1)))
            // Opening the writable database runs the migration, and check looks at its result
            // before the helper is closed.
            helper.writableDatabase.check()
            helper.close()
            // Callbacks posted to the main thread run here, before the producer block returns and
            // its channel closes.
            shadowOf(Looper.getMainLooper()).idle()
        }.toList()
    }

    /**
     * Reads the first column of every row as a Long; the cursor starts before the first row, so
     * moveToNext comes before each read.
     */
    private fun SQLiteDatabase.longs(sql: String): List<Long> = rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

    @Test
    fun aCacheFromTheLastVersionSortsChannelsWithoutMessagesByCreationAndTheInitHearsTheMigrationStart() {
        oldFile(4007) {
            execSQL("INSERT INTO sendbird_channel_table (channel_url, created_at, has_last_message, last_message_ts) VALUES ('ride-1', 1700000000000, 0, NULL)")
            // ride-1 has no last message and a NULL timestamp, while ride-2 has a message at
            // 1800000000.
            execSQL("INSERT INTO sendbird_channel_table (channel_url, created_at, has_last_message, last_message_ts) VALUES ('ride-2', 1700000000000, 1, 1800000000)")
        }

        val heard = open {
            // ride-1 is given its creation time in seconds (1700000000000 / 1000 = 1700000000),
            // and ride-2 keeps its own timestamp. The rows are ordered by channel_url, so ride-1
            // comes first.
            assertEquals(listOf(1700000000L, 1800000000L), longs("SELECT last_message_ts FROM sendbird_channel_table ORDER BY channel_url"))
        }

        // Migrating is the only state the init callback hears.
        assertEquals(listOf(MigrationState.Migrating), heard)
    }

    @Test
    fun aCacheOlderThan4005IsRebuiltAndOneAt4005LosesFeedMessagesAndSyncedRanges() {
        oldFile(4004) { execSQL("INSERT INTO sendbird_channel_table (channel_url, created_at) VALUES ('ride-1', 1)") }
        open {
            assertEquals(emptyList<Long>(), longs("SELECT created_at FROM sendbird_channel_table"))
            // The channel rows are gone and an empty user table now exists, so the version-4004
            // file was rebuilt.
            assertEquals(listOf(0L), longs("SELECT count(*) FROM sendbird_user_table"))
        }
        // The file is deleted because CREATE TABLE would fail on the tables the rebuild left.
        app.deleteDatabase("sendbird_master.db")

        oldFile(4005) {
            execSQL("INSERT INTO sendbird_channel_table (channel_url, created_at, synced_range_oldest) VALUES ('ride-1', 1, 5)")
            // One feed message and one group message are stored.
            execSQL("INSERT INTO sendbird_message_table VALUES ('feed-1', 'feed', 1, 1), ('ride-1', 'group', 2, 1)")
        }
        open {
            // Only the group message, id 2, is kept.
            assertEquals(listOf(2L), longs("SELECT message_id FROM sendbird_message_table"))
            // The channel's synced range is cleared to NULL.
            assertFalse(rawQuery("SELECT synced_range_oldest FROM sendbird_channel_table", null).use { it.moveToFirst(); !it.isNull(0) })
        }
    }
}
