/*
 * Delivers a non-null User alongside a nullable ApiException.
 */
package chat.listener

import com.sendbird.android.user.User
import exception.ApiException

interface UserCallback {
    fun onResult(user: User, e: ApiException?)
}
