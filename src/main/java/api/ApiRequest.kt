package api

import net.zalvilix.SyncMode
import okhttp3.RequestBody

/**
 * A call of the chat server's REST API: its path, whether it needs the session key and the
 * logged-in user, and which HTTP client sends it. Its subtypes give the method: [ChannelApiRequest]
 * is a GET, [ApiRequest2] a POST and [DeleteRequest] a DELETE. Unless a request says otherwise, it
 * needs the session and the user, may be retried, is not multipart and is sent in the default mode.
 */
interface ApiRequest {
    /** The path under the API host, with its parameters already filled in. */
    fun endpoint(): String

    fun requiresSession(): Boolean = true

    fun requiresAuth(): Boolean = true

    fun allowRetry(): Boolean = true

    /** The user or channel the request acts for, or null. */
    fun ownerId(): String? = null

    fun isMultipart(): Boolean = false

    fun headers(): Map<String, String> = emptyMap()

    fun contentType(): String? = null

    fun shouldCache(): Boolean = false

    fun isRetryable(): Boolean = true

    fun syncMode(): SyncMode = SyncMode.DEFAULT

    /** Identical requests with the same key share one call for a while ([net.zalvilix.DedupApiClient]). */
    val dedupKey: String? get() = null

    /** A new call even while one with the same [dedupKey] is shared. */
    val skipApiDedup: Boolean get() = false
}

/** A GET: its query is [queryParams] and, a value a time, [multiValueParams]. */
interface ChannelApiRequest : ApiRequest {
    fun queryParams(): Map<String, String>

    fun multiValueParams(): Map<String, Collection<String>> = emptyMap()
}

/** A POST of [body]. */
interface ApiRequest2 : ApiRequest {
    fun body(): RequestBody
}

/** A DELETE, with [body]. */
interface DeleteRequest : ApiRequest {
    fun body(): RequestBody
}

/** A PUT of [body]. */
interface ChannelLeaveApiRequest : ApiRequest {
    fun body(): RequestBody
}

/** A POST that the caller can find again while it runs, by [requestId]. */
interface IdentifiableRequest : ApiRequest2 {
    val requestId: String
}
