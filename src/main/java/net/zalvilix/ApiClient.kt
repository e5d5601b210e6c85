package net.zalvilix

import api.ApiRequest
import com.google.gson.r_2

/**
 * Sends API requests over HTTP and manages the underlying connection pool.
 */
interface ApiClient {
    /**
     * Evicts all the cached connections.
     */
    fun evictAll()

    /**
     * Sets the API host.
     */
    fun setApiHost(apiHost: String)

    /**
     * Sends [request].
     */
    fun send(request: ApiRequest, sessionKey: String?): r_2

    /**
     * Cancels queued and running calls on every client.
     */
    fun cancelAll()
}
