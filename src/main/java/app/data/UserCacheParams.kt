/*
 * Holds a user with the timestamp used to judge newer copies.
 */
package app.data

import com.sendbird.android.user.User

data class UserCacheParams(val user: User, val updatedAt: Long)
