/*
 * Runs jobs against a cache database's DAO for subclasses and returns a caller-supplied default
 * whenever the database is closed, caching is off or suspended, the DAO is null, or the job fails.
 * Subclasses supply the settings, database and DAO through three abstract getters. addDbJob checks
 * the cache settings and then calls runDbJob on the calling thread. addDbJobForced skips that
 * check and can submit the job to dbExecutor and block for its result, falling back to runDbJob.
 * Failures go through handleDbError, which may clear cached data.
 */
package app.data

import android.database.sqlite.SQLiteFullException
import android.util.Log
import app.async.ThreadUtils
import app.async.ExecutorUtils
import app.chat2.SendbirdSdk
import db.DbSession
import app.logging2.Logger2
import sdk.connection.SendbirdContext
import java.io.Serializable
import java.util.concurrent.RejectedExecutionException

abstract class BaseDataSource<Dao>(private val database: CacheDatabase) where Dao : DbSession {

    /** Jobs related to database should be handled in this dbWorker. */
    val dbExecutor = ThreadUtils.createSingleThreadExecutor("bds-db",
        "newSingleThreadExecutor(\u2026actory(threadNamePrefix))")

    abstract fun getCacheSettings(): SendbirdContext
    abstract fun getDatabase(): CacheDatabase
    abstract fun getDao(): Dao?

    @Suppress("UNCHECKED_CAST")
    fun <T> runDbJob(defaultValue: T, dbRunnable: TaskBody<Dao, *>): T {
        try {
            Logger2.debug( "BaseDataSource::run(). db opened: "+getDatabase().isOpen)

            // A closed database yields the default without touching the DAO.
            if (!getDatabase().isOpen) return defaultValue

            getDao()?.let {
                // A null job result also maps to the default. The cast to T is unchecked, so a
                // result of another type only fails later, where the caller uses it.
                return (dbRunnable.execute(it) as T? ?: defaultValue)
            }

        } catch (e: SQLiteFullException) {
            handleDbError(false, e)

        } catch (t: Throwable) {
            handleDbError(true, t)
        }
        // Reached when the DAO is null or a failure was handled.
        return defaultValue
    }

    fun <T> addDbJob(defaultValue: T, dbRunnable: TaskBody<Dao, *>): T {
        Logger2.debug( "BaseDataSource::addDbJob(). useCaching: "+getCacheSettings().useCache.get()
            +", currentUser: "+getCacheSettings().currentUser+", db opened: "+getDatabase().isOpen)
        // Caching must be on and not suspended, and the database must be open. Otherwise the job
        // is skipped and the default is returned.
        return if (getCacheSettings().useCache.get() &&
            !getCacheSettings().isCacheSuspended() && getDatabase().isOpen) {
            this.runDbJob(defaultValue, dbRunnable)
        } else {
            defaultValue
        }
    }

    fun <T> addDbJobForced(defaultValue: T, waitUntilSuccess: Boolean, dbRunnable: TaskBody<Dao, *>): T {
        Logger2.debug( "BaseDataSource::addDbJobForced(). db opened: "+getDatabase().isOpen)

        if (!getDatabase().isOpen) return defaultValue

        // When waiting, this thread blocks on the future. A null future or null result throws, is
        // logged, and control falls through, so the job is then run directly by runDbJob.
        if (waitUntilSuccess) {
            try {
                // A default that is not Serializable is passed to the callable as null.
                val dbRunnableFuture = ExecutorUtils.submit(dbExecutor, TransactionCallable(this, dbRunnable, defaultValue as? Serializable))
                dbRunnableFuture?.get()?.let {
                    @Suppress("UNCHECKED_CAST")
                    return it as T
                } ?: throw RejectedExecutionException("dbWorker is not enabled!!")

            } catch (e: Throwable) {
                Logger2.error(e)
            }
        }
        // This is also the path when waitUntilSuccess is false: the job runs on the calling thread
        // without the cache-settings check that addDbJob makes.
        return runDbJob(defaultValue, dbRunnable)
    }

    /** A job on the cache's DAO, giving its result. */
    fun interface TaskBody<in Dao : DbSession, out T> {
        fun execute(dbSession: Dao): T
    }

    /**
     * Synchronized, so concurrent failures run the clear check one at a time.
     */
    @Synchronized
    fun handleDbError(clearCachedData: Boolean, e: Throwable) {
        Logger2.warn(Log.getStackTraceString(e))
        // Data is cleared only if shouldClearCache(false) agrees and the caller asked for
        // clearing. Otherwise the error is only logged.
        if (getCacheSettings().shouldClearCache(false)) {
            Logger2.debug("clearCachedData: $clearCachedData")
            if (clearCachedData) {
                SendbirdSdk.clearCachedData(getCacheSettings().applicationContext, null).apply {
                    Logger2.info("++ clearing cached data finished.")
                    Logger2.debug("++ clearing cached data error: " + Log.getStackTraceString(this))
                }
            }
        }
    }

}
