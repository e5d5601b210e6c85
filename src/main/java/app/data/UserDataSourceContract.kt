/*
 * Declares the user cache operations: lookup and delete in memory, clearing memory or the
 * database, and update or upsert into memory, the database or both, as chosen by DataSource.
 */
package app.data

import com.sendbird.android.user.User

interface UserDataSourceContract {

    fun getUserFromMemCache(userId: String): User?
    fun updateUsers(users: ArrayList<UserCacheParams>, userUpsertType: DataSource): List<User>
    // remove all users from the memory cache.
    fun clearMemoryCache()
    fun clearDb(): Boolean
    fun deleteUsersFromMemCache(userIds: List<String>): List<User>
    fun upsertUsers(users: ArrayList<UserCacheParams>, userUpsertType: DataSource): List<User>
}
