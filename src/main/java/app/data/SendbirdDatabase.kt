/*
 * Opens the SQLite database through SendbirdDatabaseHelper and exposes three DAOs built on its
 * writable and readable handles. createDatabase and close are synchronized on the instance, so
 * opening and closing do not interleave. Calling createDatabase while already open only reports
 * completion to the listener.
 */
package app.data

import android.content.Context
import android.database.SQLException
import app.channel.db.BaseChannelDaoImpl
import app.chat.send.MessageDaoImpl
import db.ChannelDb
import app.channel.dao.BaseChannelDao
import db.SyncDb
import app.chat2.DatabaseCompletionListener
import app.logging2.LogCategory
import app.logging2.Logger2
import app.table.ThreadTable

class SendbirdDatabase : CacheDatabase {

  private var openHelper: SendbirdDatabaseHelper? = null

  private var opened = false

  /**
   * Reading channelDao, metaDao or messageDao before createDatabase succeeds throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var channelDaoImpl: BaseChannelDaoImpl

  private lateinit var pollDao: MessageDaoImpl

  private lateinit var threadDao: ThreadTable

  override val channelDao: BaseChannelDao
    get() = channelDaoImpl

  override val metaDao: SyncDb
    get() = threadDao

  override val messageDao: ChannelDb
    get() = pollDao

  @Synchronized
  @Throws(SQLException::class)
  override fun createDatabase(context : Context, listener: DatabaseCompletionListener): CacheDatabase {
    Logger2.logWithTag(LogCategory.DB, ">> DB::open(), isOpened: $opened")
    Logger2.dev(">> SendbirdChat database onStarted")
    if (opened) {
      Logger2.logWithTag(LogCategory.DB, "++ database is already opened")
      listener.onCompleted()
      return this
    }

    // If getting either handle throws, opened stays false and the listener is not told of
    // completion here.
    val helper = SendbirdDatabaseHelper(context, listener)
    val w = helper.writableDatabase
    val r = helper.readableDatabase
    channelDaoImpl = BaseChannelDaoImpl(4, w, r)
    pollDao = MessageDaoImpl(4, w, r)
    threadDao = ThreadTable(4, w, r)
    openHelper = helper
    opened = true
    listener.onCompleted()

    return this
  }

  @Synchronized
  override fun close() {
    Logger2.logWithTag(LogCategory.DB, ">> DB::close()")
    openHelper?.close()
    // openHelper is kept; a later createDatabase builds a new helper and new DAOs.
    opened = false
  }

  override val isOpen: Boolean
    get() = opened

}
