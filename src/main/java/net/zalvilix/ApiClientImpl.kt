/*
 * Sends ApiRequests over one of three lazily built HTTP clients, picked by the request's sync
 * mode, and turns each request type into a GET, PUT, POST or DELETE call. send checks that a
 * current user exists when the request needs one. It then builds a RequestBuilder carrying the
 * host, headers and session key, and executes the call built for the request's type. The host
 * comes from stored preferences at construction and can be replaced later, while cancelAll and
 * evictAll act on the clients as a whole.
 */
package net.zalvilix

import api.ApiRequest
import api.ChannelApiRequest
import api.ChannelLeaveApiRequest
import api.DeleteRequest
import api.IdentifiableRequest
import api.ApiRequest2
import com.google.gson.r_2
import app.network.ApiClient as SdkContext
import okhttp3.Dns
import en.v_2
import encoding.QueryEncoder
import exception.ApiException
import exception.InvalidRequestException
import http.RequestBuilder
import app.logging2.LogCategory
import app.chat2.SendbirdSdk
import app.logging2.Logger2
import app.prefs.PrefKeys
import account.PreferenceStore
import app.stats.StatManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

internal class ApiClientImpl(
    private val context: SdkContext,
    private var apiHost: String,
    private val sessionProvider: StatManager,
    private val eventListenerFactory: Dns
) : ApiClient {
    /**
     * Built on first use; the other two clients are copies of it, so its settings, including the
     * disabled cookie jar, carry over to them.
     */
    private val defaultClient: Lazy<v_2> = lazy {
        v_2.a_2().apply {
            a(okhttp3.CookieJar.NO_COOKIES)
            b(eventListenerFactory)
            // Swap in the delegating proxy selector; B is cleared when the selector changes
            val proxySelector = DelegatingProxySelector()
            if (proxySelector != m) {
                B = null
            }
            m = proxySelector
        }.let { v_2(it) }
    }

    /**
     * Copies the default client's configuration and changes only two durations, each to 60 000 ms.
     */
    private val longTimeoutClient: Lazy<v_2> = lazy {
        defaultClient.value.c().apply {
            val unit = TimeUnit.MILLISECONDS
            z = hn.c_2.b(60000L, unit)
            y = hn.c_2.b(60000L, unit)
        }.let { v_2(it) }
    }

    /**
     * An unchanged copy of the default client, kept as its own instance for back-sync requests.
     */
    private val backSyncClient: Lazy<v_2> = lazy {
        v_2(defaultClient.value.c())
    }

    @JvmField
    internal val clientsByType: Lazy<Map<String, v_2>> = lazy {
        mapOf(
            SyncMode.DEFAULT.value to defaultClient.value,
            SyncMode.LONG.value to longTimeoutClient.value,
            SyncMode.BACK_SYNC.value to backSyncClient.value
        )
    }

    /**
     * Holds the builder of a POST request that has a request id, only while that request is
     * executing.
     */
    private val pendingCalls: Lazy<ConcurrentHashMap<String, RequestBuilder>> = lazy {
        ConcurrentHashMap()
    }

    init {
        // A stored host takes precedence, and the constructor argument is used only when none is
        // stored.
        setApiHost(PreferenceStore.getString(PrefKeys, "KEY_CURRENT_API_HOST") ?: apiHost)
    }

    override fun evictAll() {
        Logger2.info("Evict all connections.")
        // It does not matter whether the action succeeds or not.
        try {
            // Runs the cleanup on a new thread so the caller does not wait for it.
            Thread(ConnectionCleanupTask(this, 0)).start()
        } catch (e: Throwable) {
        }
    }

    override fun setApiHost(apiHost: String) {
        this.apiHost = apiHost
    }

    @Throws(ApiException::class)
    override fun send(request: ApiRequest, sessionKey: String?): r_2 {
        Logger2.devWithTag(
            LogCategory.API,
            "send(request: ${request.javaClass.simpleName}={url=${request.endpoint()}, " +
                    "isCurrentUserRequired=${request.requiresAuth()}, " +
                    "currentUser=${SendbirdSdk.getCurrentUser()}, " +
                    "customHeader=${request.headers()}, " +
                    "okHttpType=${request.syncMode()}, " +
                    "isSessionKeyRequired=${request.requiresSession()})"
        )
        Logger2.devWithTag(LogCategory.API, "hasSessionKey: ${sessionKey != null}")

        // Fails before any network work when a request that needs a user has no current user.
        if (request.requiresAuth() && SendbirdSdk.getCurrentUser() == null) {
            throw InvalidRequestException("currentUser is not set when trying to send a request. (${request.endpoint()})")
                .also { Logger2.warn(it.message) }
        }

        // A sync mode with no matching client falls back to the default client.
        val builder = clientsByType.value[request.syncMode().value] ?: defaultClient.value

        val requestBuilder = RequestBuilder(
            request,
            context,
            builder,
            apiHost,
            request.headers(),
            request.requiresSession(),
            sessionKey,
            sessionProvider
        )
        // Branches are checked in order, so a request matching several types takes the first
        // branch; any other type throws NoWhenBranchMatchedException.
        val call = when (request) {
            is ChannelApiRequest -> {
                val params = HashMap<String, String>().apply {
                    // Keys or values that encode to null are dropped; because the map is keyed by
                    // encoded name, a multi-value parameter with the same key as a single one
                    // overwrites it.
                    request.queryParams().forEach {
                        val key = QueryEncoder.encode(it.key) ?: return@forEach
                        val value = QueryEncoder.encode(it.value) ?: return@forEach
                        put(key, value)
                    }
                    request.multiValueParams().forEach {
                        val key = QueryEncoder.encode(it.key) ?: return@forEach
                        val value = QueryEncoder.encodeAll(it.value) ?: return@forEach
                        put(key, value)
                    }
                }
                // With no parameters the bare endpoint is used; a single encoded pair k=v gives
                // endpoint?k=v.
                val url = if (params.isEmpty()) {
                    request.endpoint()
                } else {
                    "${request.endpoint()}?${params.entries.joinToString("&") { "${it.key}=${it.value}" }}"
                }
                requestBuilder.execute(requestBuilder.newRequestBuilder(url).apply { method("GET", null) }.build())
            }

            is ChannelLeaveApiRequest -> {
                val url = request.endpoint()
                val body = request.body()
                requestBuilder.execute(requestBuilder.newRequestBuilder(url).apply { method("PUT", body) }.build())
            }

            is ApiRequest2 -> {
                val identifiableRequest = request as? IdentifiableRequest
                // Registered before executing and removed in finally, so the entry is gone even
                // when execute throws.
                identifiableRequest?.let { pendingCalls.value[it.requestId] = requestBuilder }
                val url = request.endpoint()
                val body = request.body()
                try {
                    requestBuilder.execute(requestBuilder.newRequestBuilder(url).apply { method("POST", body) }.build())
                } finally {
                    identifiableRequest?.let { pendingCalls.value.remove(it.requestId) }
                }
            }

            is DeleteRequest -> {
                val params = mutableMapOf<String, String>()
                val url = if (params.isEmpty()) {
                    request.endpoint()
                } else {
                    "${request.endpoint()}?${params.entries.joinToString("&") { "${it.key}=${it.value}" }}"
                }
                val body = request.body()
                requestBuilder.execute(requestBuilder.newRequestBuilder(url).apply { method("DELETE", body) }.build())
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

        return call
    }

    override fun cancelAll() {
        Logger2.info("Cancel all API calls.")
        val clients = clientsByType.value.values
        clients.forEach { client ->
            client.i.run {
                // Locks the same object whose three collections it walks, then cancels every entry
                // in them.
                synchronized(this) {
                    b.forEach { it.`this$0`.cancel() }
                    c.forEach { it.`this$0`.cancel() }
                    d.forEach { it.cancel() }
                }
            }
        }
    }
}
