/*
 * Wraps another ApiClient so that sends sharing a dedup key within a time window share one call
 * and its result. The first sender for a key stores a FutureTask with its start time and runs it
 * on its own thread, while later senders find that task and block on its result. An entry is
 * replaced only when it is older than the interval or the request sets skipApiDedup. An interval
 * of 0 or a missing key bypasses all of this.
 */
package net.zalvilix

import app.network.IntervalProvider
import app.logging2.Logger2 as Logger
import exception.ApiException
import com.google.gson.r_2
import api.ApiRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.FutureTask
import kotlin.math.max

class DedupApiClient(
    @JvmField internal val apiClient: ApiClient,
    private val intervalProvider: IntervalProvider<Long?>
) : ApiClient {
    private val ongoingRequests = ConcurrentHashMap<String, OngoingRequest>()

    override fun evictAll() {
        apiClient.evictAll()
    }

    override fun setApiHost(apiHost: String) {
        apiClient.setApiHost(apiHost)
    }

    @Throws(ApiException::class)
    override fun send(request: ApiRequest, sessionKey: String?): r_2 {
        Logger.debug("send(request: ${request.javaClass.simpleName}, " +
                "key: ${request.dedupKey}, " +
                "interval: $dedupIntervalMillis, " +
                "skipApiDedup: ${request.skipApiDedup})")

        if (dedupIntervalMillis == 0L) {
            return apiClient.send(request, sessionKey)
        }

        val key = request.dedupKey ?: return apiClient.send(request, sessionKey)

        // The lock makes the expiry check, lookup and insertion one step, so two senders cannot
        // both create a task for one key.
        val job = synchronized(ongoingRequests) {
            ongoingRequests[key]?.let { ongoing ->
                if (System.currentTimeMillis() - ongoing.requestedAt > dedupIntervalMillis) {
                    Logger.debug("send(request: ${request.javaClass.simpleName} removed expired request")
                    ongoingRequests.remove(key)
                }
            }

            ongoingRequests[key]?.takeIf { !request.skipApiDedup }?.also {
                Logger.debug("send(request: ${request.javaClass.simpleName}) has cached request")
            } ?: run {
                Logger.debug("send(request: ${request.javaClass.simpleName}) creates new ongoing request")
                OngoingRequest(
                    System.currentTimeMillis(),
                    FutureTask { apiClient.send(request, sessionKey) }
                )
            }.also { ongoingRequests[key] = it }
        }

        try {
            // run() does nothing on a task that has already run or is running, so only its creator
            // executes the send.
            val future = job.future.apply { run() }
            @Suppress("BlockingMethodInNonBlockingContext")
            return future.get()
        } catch (e: Exception) {
            // An ApiException thrown by the wrapped send is rethrown as it is; anything else is
            // wrapped.
            throw e.cause?.takeIf { it is ApiException } as? ApiException
                ?: ApiException(cause = e)
        }
    }

    override fun cancelAll() {
        apiClient.cancelAll()
    }

    val dedupIntervalMillis: Long
        get() {
            // Null or a value of zero or less turns dedup off; positive values are raised to at
            // least 50 ms, so 20 gives 50 and 200 stays 200.
            val interval = intervalProvider.get() ?: return 0
            if (interval <= 0) {
                return 0
            }
            return max(interval, 50L)
        }
}
