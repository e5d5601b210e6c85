package app.data

import android.content.Context
import app.chat2.DatabaseCompletionListener
import app.channel.dao.BaseChannelDao
import db.ChannelDb
import db.SyncDb

/**
 * Database holding the message, channel and meta (user) stores used by the cache.
 */
interface CacheDatabase {
    /**
     * Returns a CacheDatabase; the listener is told when creation completes.
     */
    fun createDatabase(context: Context, tracker: DatabaseCompletionListener): CacheDatabase

    val messageDao: ChannelDb

    val channelDao: BaseChannelDao

    val metaDao: SyncDb

    val isOpen: Boolean

    fun close()
}
