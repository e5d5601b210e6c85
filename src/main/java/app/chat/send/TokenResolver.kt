package app.chat.send

import app.async.SendResult
import app.changelog.ChangelogTokenStore

/** Where a change-log sync resumes. */
object TokenResolver {
    /** The token the server gave last, else the timestamp to start from; null when there is neither. */
    @JvmStatic
    fun resolve(store: ChangelogTokenStore): SendResult<String, Long>? {
        val token = store.token
        if (!token.isNullOrEmpty()) return SendResult.Token(token)
        return store.timestamp?.let { SendResult.Timestamp(it) }
    }
}
