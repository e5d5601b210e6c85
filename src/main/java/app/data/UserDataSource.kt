/*
 * Keeps users in a lock-guarded in-memory map keyed by user id, and keeps them in the database
 * through the base class and the meta DAO. The upsert and update entry points dispatch on
 * DataSource. MEMORY touches only the map and DB only the database, while MEMORY_AND_DB writes the
 * map first and returns the database result. A memory write stores an entry only when the id is
 * new or the incoming timestamp is strictly newer with different JSON, and it stores a fresh User
 * rebuilt from that JSON. Database work goes through addDbJob, which may skip the job and return
 * an empty list.
 */
package app.data

import com.sendbird.android.user.User
import app.cache.UpsertUsersTask
import db.DbSession
import app.logging2.Logger2
import sdk.connection.SendbirdContext
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

internal class UserDataSource(
    private val cacheSettings: SendbirdContext,
    private val database3: CacheDatabase
) : BaseDataSource<DbSession>(database3), UserDataSourceContract {
    /**
     * Entries are keyed by user id. The ConcurrentHashMap is still guarded by lock, so that
     * each read and write sequence runs atomically.
     */
    private val userCache = ConcurrentHashMap<String, UserCacheParams>()
    private val lock = ReentrantLock()

    /**
     * This may be null, in which case the base class returns each job's default.
     */
    override fun getDao(): DbSession? {
        return database3.metaDao
    }

    override fun getDatabase(): CacheDatabase {
        return database3
    }

    override fun getCacheSettings(): SendbirdContext {
        return cacheSettings
    }

    override fun upsertUsers(users2: ArrayList<UserCacheParams>, userUpsertType: DataSource): List<User> {
        Logger2.debug(">> UserDataSource::upsertUsers(), userUpsertType: $userUpsertType")
        when (userUpsertType) {
            DataSource.MEMORY -> {
                // Add to memory cache.
                return upsertUsersToMemCache(users2)
            }
            DataSource.DB -> {
                // Add to database cache.
                return upsertUsersToDb(users2)
            }
            DataSource.MEMORY_AND_DB -> {
                // The memory result is discarded. Callers get only the database list, which is
                // empty when caching is off.
                upsertUsersToMemCache(users2)
                return upsertUsersToDb(users2)
            }
        }
    }

    /**
     * Update user in the memory.
     * Note: using this method should guarantee the user has already existed in the memory.
     */
    fun updateUsersToMemCache2(users: ArrayList<UserCacheParams>): ArrayList<User> {
        Logger2.debug(">> UserDataSource::updateUsersToMemCache()")
        val changedUsers = ArrayList<User>()
        lock.lock()
        try {
            for (user in users) {
                val newUser = user.user
                // Users missing from the map are skipped, not added. Use upsertUsersToMemCache
                // when new entries must be inserted.
                userCache[newUser.userId]?.let {
                    // An entry is replaced only if the incoming timestamp is strictly newer and
                    // its JSON differs. Equal timestamps or unchanged data are ignored.
                    if (it.updatedAt < user.updatedAt && it.user.toJson() != newUser.toJson()) {
                        userCache[newUser.userId] =
                            UserCacheParams(User(cacheSettings, newUser.toJson()), user.updatedAt)
                        changedUsers.add(newUser)
                    }
                }
            }
            return changedUsers

        } finally {
            lock.unlock()
        }
    }

    private fun upsertUsersToDb(users: ArrayList<UserCacheParams>): List<User> {
        Logger2.debug(">> UserDataSource::upsertUsersToDb()")
        // The empty list is returned when caching is off or suspended, the database is closed, or
        // the task fails.
        return addDbJob(emptyList<User>() as Serializable, UpsertUsersTask(users)) as List<User>
    }

    /**
     * Upsert user in the memory.
     */
    fun upsertUsersToMemCache(users: ArrayList<UserCacheParams>): ArrayList<User> {
        Logger2.debug(">> UserDataSource::upsertUserToMemCache()")
        val changedUsers = ArrayList<User>()
        lock.lock()

        try {
            for (updatedUser in users) {
                val oldUser = userCache[updatedUser.user.userId]
                val updatedUserAt = updatedUser.updatedAt
                val newUser = updatedUser.user
                // For example, an entry cached at 100 is kept when the incoming copy is at 100. An
                // incoming copy at 150 with different JSON replaces it, and a missing id is always
                // inserted.
                if (oldUser == null) {
                    userCache[newUser.userId] =
                        UserCacheParams(User(cacheSettings, newUser.toJson()), updatedUserAt)
                    changedUsers.add(updatedUser.user)
                } else if (oldUser.updatedAt < updatedUserAt && oldUser.user.toJson() != updatedUser.user.toJson()) {
                    userCache[newUser.userId] =
                        UserCacheParams(User(cacheSettings, newUser.toJson()), updatedUserAt)
                    changedUsers.add(updatedUser.user)
                }
            }

        } finally {
            lock.unlock()
        }

        return changedUsers
    }

    // clear memory cache
    override fun clearMemoryCache() {
        Logger2.debug(">> UserDataSource::clearMemoryCache()")
        lock.lock()
        try {
            userCache.clear()
        } finally {
            lock.unlock()
        }
    }

    override fun clearDb(): Boolean {
        Logger2.debug(">> UserDataSource::clearDb()")
        // Runs through addDbJobForced, so it ignores the cache settings and waits on dbExecutor.
        // It returns the default true if the database is closed or the job yields null.
        return addDbJobForced(true, true, ClearTask()) as Boolean
    }

    override fun deleteUsersFromMemCache(userIds: List<String>): List<User> {
        Logger2.debug(">> UserDataSource::deleteUsersFromMemCache()")
        lock.lock()
        // The list holds the removed entries' stored users, and ids not in the map are ignored.
        val deletePendingUsers = ArrayList<User>()
        try {
            userIds.forEach { userId ->
                userCache.remove(userId)?.let {
                    deletePendingUsers.add(it.user)
                }
            }
        } finally {
            lock.unlock()
        }
        return deletePendingUsers
    }

    override fun getUserFromMemCache(userId: String): User? {
        Logger2.debug(">> UserDataSource::getUserFromMemCache()")

        lock.lock()
            try {
                // Returns the stored rebuilt copy, not an object passed in earlier.
                userCache[userId]?.let {
                    return it.user
                }
            } finally {
                lock.unlock()
            }

        return null
    }

    override fun updateUsers(updateUsers2: ArrayList<UserCacheParams>, userUpsertType: DataSource): List<User> {
        Logger2.info(">> UserDataSource::updateUsers(), userUpsertType: $userUpsertType")
        when (userUpsertType) {
            DataSource.MEMORY -> {
                // Add to memory cache.
                return updateUsersToMemCache2(updateUsers2)
            }
            DataSource.DB -> {
                // Add to database cache.
                return updateUsersToDb(updateUsers2)
            }
            DataSource.MEMORY_AND_DB -> {
                // As with upsert, only the database result is returned.
                updateUsersToMemCache2(updateUsers2)
                return updateUsersToDb(updateUsers2)
            }
        }
    }

    private fun updateUsersToDb(users: ArrayList<UserCacheParams>): List<User> {
        Logger2.debug(">> UserDataSource::updateUsersToDb()")
        // Uses the same empty-list default as upsertUsersToDb.
        return addDbJob(emptyList<User>() as Serializable, InsertChannelsTask(users)) as List<User>
    }
}
