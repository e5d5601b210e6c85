/*
 * Delivers a non-null list of users with a nullable ApiException.
 */
package chat.listener

import com.sendbird.android.user.User
import exception.ApiException

interface UserListCallback {

    fun onResult(users: List<User>, e: ApiException?)
}
