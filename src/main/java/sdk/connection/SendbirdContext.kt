package sdk.connection

import android.content.Context
import app.network.ConnectionBroadcaster
import app.session.RequestQueue
import com.sendbird.android.user.User
import exception.LoggedOutException
import net.zalvilix.SdkOptions
import java.util.concurrent.atomic.AtomicBoolean
import app.chat2.AppInfoSnapshot
import app.session.ChatSession
import chat.query.params.InitParams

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

    /** The app's Android context, which the cache database lives in. */
    val applicationContext: Context

    /** Those that hear the connection's events. */
    val connectionBroadcaster: ConnectionBroadcaster

    /** The app's settings the chat server sent at login; null until then. */
    val appInfo: AppInfo? get() = null

    /** The time the session's channel changelogs start from, as the server gave it at login; null until then. */
    val changelogToken: Long? get() = null

    /** Whether this session uploaded a file, which the SDK's stats tell. */
    var hasUploadedFile: Boolean
        get() = false
        set(value) {}

    /** Whether cache jobs are held back for now, as while the cache is cleared. */
    fun isCacheSuspended(): Boolean = false

    /** Whether a database error may clear the cache: when the cache is used, or when [force]d. */
    fun shouldClearCache(force: Boolean): Boolean = force || useCache.get()

    /** Whether channels are not kept in memory, so each caller gets its own instance. */
    fun isMemoryCacheDisabled(): Boolean = false

    /** The app's settings as the last login gave them, kept over reconnects. */
    var appInfoSnapshot: AppInfoSnapshot?
        get() = null
        set(value) {}

    /** What the SDK was set up with, when the SDK's own init set it up; null otherwise. */
    val initParams: InitParams? get() = null

    fun isLoggedOut(): Boolean = currentUser == null

    val currentUserId: String
        get() = currentUser?.userId.orEmpty()

    /** The logged-in user a request acts for; with no one logged in the request cannot be made. */
    fun requestUser(): User = currentUser ?: throw LoggedOutException("A request needs a logged-in user.")
}

/** The SDK's core for this context: the session its requests go through (the connection, its dispatcher of events, its REST client). */
internal val SendbirdContext.core: ChatSession get() = requestQueue as ChatSession
