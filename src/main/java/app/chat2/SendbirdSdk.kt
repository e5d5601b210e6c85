package app.chat2

import com.sendbird.android.user.User
import sdk.connection.SendbirdContext

/**
 * The chat SDK's entry: the context of the app it was set up for, and through it the logged-in
 * user that requests act for.
 */
object SendbirdSdk {
    @Volatile
    @JvmStatic
    var context: SendbirdContext? = null

    /** The logged-in user, null before the SDK is set up or anyone logs in. */
    @JvmStatic
    fun getCurrentUser(): User? = context?.currentUser
}
