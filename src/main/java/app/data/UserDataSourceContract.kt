package app.data

import com.sendbird.android.user.User

/**
 * Memory and database user cache operations. The methods that return lists return the users that
 * actually changed.
 */
internal interface UserDataSourceContract {

    fun getUserFromMemCache2(userId: String): User?
    fun updateUsers2(users: ArrayList<UserCacheParams>, userUpsertType: DataSource): List<User>
    // remove all users from the memory cache.
    fun clearMemoryCache3()
    /**
     * Returns true by default if the database is closed or the job gives no result.
     */
    fun clearDb3(): Boolean
    fun deleteUsersFromMemCache2(userIds: List<String>): List<User>
    fun upsertUsers2(users: ArrayList<UserCacheParams>, userUpsertType: DataSource): List<User>
}
