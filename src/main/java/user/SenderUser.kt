package user

import com.sendbird.android.user.User

/** The sender of a message as the message list shows it; equal when it wraps the same user. */
data class SenderUser(val user: User) {
    val userId: String
        get() = user.userId
}
