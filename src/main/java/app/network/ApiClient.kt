package app.network

import android.content.Context
import android.os.Build
import app.core.UserAgentKey
import app.session.CompressionType
import app.session.RequestQueue
import reconnect.RetryPolicy
import app.push2.AuthUser as SessionHandle
import app.cookies.CookieStore
import analytics.SdkInfoBuilder as SdkInfoHolder
import app.store.Broadcaster
import sdkinfo.SdkInfo
import app.session3.SessionHandler as SessionHolder
import net.zalvilix.SdkOptions
import sdk.connection.AppInfo
import app.chat2.AppInfoSnapshot
import sdk.connection.SendbirdContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class ApiClient(
    val context: Context,
    @JvmField val appId: String,
    private var appVersion: String?,
    @JvmField val useLocalCache: Boolean,
    val useDnsFallback: Boolean,
    @JvmField val networkMonitor: ConnectivityMonitor,
    var autoReconnect: Boolean,
    mainSdkInfo: SdkInfo,
    private val broadcaster: Broadcaster,
) : SendbirdContext {
    private val osVersion: String = Build.VERSION.SDK_INT.toString()
    internal val sdkInfo = SdkInfoHolder(mainSdkInfo)
    /**
     * Iteration order of a ConcurrentHashMap is not fixed, so the order of extra user agent parts
     * can vary.
     */
    internal val userAgentParts: Lazy<ConcurrentHashMap<UserAgentKey, String>> = lazy { ConcurrentHashMap() }
    var sessionKey = ""
    private var sessionHolder: SessionHolder? = null
    /**
     * Long.MAX_VALUE means no expiry is known yet.
     */
    private var sessionTokenExpiredAt: Long = Long.MAX_VALUE
    private var tokenExtractor: RetryPolicy? = RetryPolicy()
    private val isLoggedIn = true

    private val cookieStore = CookieStore()

    /** Those that hear the connection's events. */
    override val connectionBroadcaster = ConnectionBroadcaster()

    override val applicationContext: Context get() = context.applicationContext

    override var appInfo: AppInfo? = null

    override var changelogToken: Long? = null

    override var hasUploadedFile = false

    override lateinit var requestQueue: RequestQueue
    private val compression = CompressionType.GZIP
    private var isPaused = false
    /** The logged-in user; null before log-in and after log-out. */
    override var currentUser: SessionHandle? = null

    override val appName: String get() = appId

    /** The session key of the logged-in user, which files that require auth are fetched with. */
    override val accessToken: String? get() = sessionKey.ifEmpty { null }

    /** The options the SDK was set up with; the session hands them in. */
    override lateinit var options: SdkOptions

    override val useCache = AtomicBoolean(useLocalCache)

    override val isNetworkDisconnected = AtomicBoolean(false)

    /** The REST client's cookies, which the SDK's destroy drops. */
    val cache: CookieStore get() = cookieStore

    /** The access token the user logged in with; a logout clears it. */
    var authToken: String? = null

    /** Whether a reconnect enters the open channels entered before again. */
    var autoReenterOpenChannels = true

    override var appInfoSnapshot: AppInfoSnapshot? = null

    /**
     * Example layout: "Android/" then the core part, then "/part" for each extra key.
     */
    internal fun getUserAgent(): String = buildString {
        append("Android/")
        append(UserAgentKey.Core.getValue(SessionRegistry.sdkVersion))

        userAgentParts.value.asIterable().forEach {
            append("/").append(it.key.getValue(it.value))
        }
    }

    internal val isSessionMissing: Boolean
        get() = currentUser == null
}
