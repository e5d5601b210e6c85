package app.data

import android.content.Context
import app.chat2.DatabaseCompletionListener
import db.ChannelDb
import dao.CommandDao
import dao.SyncDb

/**
 * Database holding the channel, command and sync stores used by the cache.
 */
interface CacheDatabase {
    /**
     * Returns a CacheDatabase; the listener is told when creation completes.
     */
    fun createDatabase(context: Context, tracker: DatabaseCompletionListener): CacheDatabase

    val channelDao: ChannelDb

    val commandDao: CommandDao

    val metaDao: SyncDb

    val isOpen: Boolean

    fun close()
}
