package db

import app.data.UserCacheParams
import com.sendbird.android.user.User

/**
 * The user store of the chat SDK's local cache (the database's meta store): users are written with
 * the time they were seen, and cleared with the rest of the cache.
 */
interface SyncDb : DbSession {
    fun clear()

    /** Updates the stored users that are older than the given ones; answers the users it changed. */
    fun insertMessages(users: ArrayList<UserCacheParams>): List<User>

    /** Inserts or updates the given users; answers the users it wrote. */
    fun processBatch(users: ArrayList<UserCacheParams>): List<User>
}
