package app.chat2

import android.content.Context
import app.data.SendbirdDatabaseHelper
import com.sendbird.android.user.User
import sdk.ChatSdk
import sdk.ChatService
import sdk.connection.SendbirdContext
import sdk.connection.ConnectionManager
import exception.ApiException
import chat.listener.ChannelEventListener
import app.network.ApiClient
import channel2.InitFlowCallback
import chat.query.params.InitParams
import net.zalvilix.SdkOptions
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The chat SDK's entry: the context of the app it was set up for, and through it the logged-in
 * user that requests act for.
 */
object SendbirdSdk {
    @Volatile
    @JvmStatic
    var context: SendbirdContext? = null

    /** The SDK's own set-up for the context's session (its channel manager, cache and connection events); null before set-up. */
    @Volatile
    @JvmStatic
    var connectionManager: ConnectionManager? = null

    /** The SDK's set-up; without one, a call that needs it fails. */
    @JvmStatic
    fun main(connectionRequired: Boolean): ConnectionManager =
        connectionManager ?: throw ApiException("The chat SDK is not set up.", 800100)

    /** Runs the SDK's own set-up tasks (its user agent and versions), one at a time. */
    @JvmStatic
    val taskExecutor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    /**
     * The SDK's init for [params] on its set-up (the context and connection made for the app), on the
     * task executor: the cache settings taken, the cache database opened; [callback] hears the
     * database's upgrade begin, then the end, or the error that stopped it.
     */
    @JvmStatic
    fun connectAsync(params: InitParams, callback: InitFlowCallback) {
        // An init without an app ID goes no further: the callback is told (AppIdErrorLambda, kind 0).
        if (params.appId.isEmpty()) {
            AppIdErrorLambda(callback, 0).invoke(null)
            return
        }
        taskExecutor.execute {
            try {
                val client = context as? ApiClient ?: throw ApiException("The chat SDK is not set up.", 800100)
                client.options = SdkOptions(client.options.threadOption, client.options.executor, params.localCacheConfig)
                main(true).initLocalCache(params.context, DatabaseCompletionListener(callback, CountDownLatch(1)))
                callback.onSuccess()
            } catch (e: Exception) {
                callback.onError(e as? ApiException ?: ApiException(800103, e))
            }
        }
    }

    /** Lets [handler] hear the app's channel events under [identifier]; no handler registers nothing. */
    @JvmStatic
    fun registerHandler(identifier: String, handler: ChannelEventListener?) {
        if (handler != null) main(true).getChannelManager().subscribe(identifier, handler)
    }

    /** The logged-in user, null before the SDK is set up or anyone logs in. */
    @JvmStatic
    fun getCurrentUser(): User? = context?.currentUser

    /** Whether the SDK's service has been set up. */
    @JvmStatic
    val isInitialized: Boolean get() = ChatSdk.service != null

    /** The SDK's service (its context and managers), as ChatSdk hands it out. */
    @JvmStatic
    fun getComponent(connectionRequired: Boolean): ChatService = ChatSdk.getService(connectionRequired)

    /** Deletes the chat cache's database; answers what kept it from going, or null, and tells [handler] the same. */
    @JvmStatic
    fun clearCachedData(context: Context, handler: ((Throwable?) -> Unit)?): Throwable? {
        val error = runCatching { SendbirdDatabaseHelper.deleteDatabase(context) }.exceptionOrNull()
        handler?.invoke(error)
        return error
    }
}
