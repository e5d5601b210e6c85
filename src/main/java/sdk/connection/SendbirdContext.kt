package sdk.connection

import app.session.RequestQueue
import com.sendbird.android.user.User
import exception.LoggedOutException
import net.zalvilix.SdkOptions
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The chat SDK's context for one app: who is logged in, what the app is called, the session's way
 * to the server and the options the SDK was set up with. The SDK's session holds it and hands it to
 * the channels, messages and users it builds.
 */
interface SendbirdContext {
    /** The logged-in user, null before login and after logout. */
    val currentUser: User?

    val appName: String

    /** The access token of the logged-in user, for files that require auth. */
    val accessToken: String?

    /** The session's way to the server, which the models it builds send their requests through. */
    val requestQueue: RequestQueue

    /** The options the SDK was set up with. */
    val options: SdkOptions

    /** Whether channels and messages are kept in the local cache database. */
    val useCache: AtomicBoolean

    /** Set while the device has no network. */
    val isNetworkDisconnected: AtomicBoolean

    val currentUserId: String
        get() = currentUser?.userId.orEmpty()

    /** The logged-in user a request acts for; with no one logged in the request cannot be made. */
    fun requestUser(): User = currentUser ?: throw LoggedOutException("A request needs a logged-in user.")
}
