package http

import api.ApiRequest
import app.stats.ApiResultStat
import app.stats.StatManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import en.v_2
import exception.ApiException
import exception.UnexpectedFailureException
import okhttp3.Request
import okhttp3.RequestBody
import app.network.ApiClient
import java.io.IOException

/**
 * Sends one chat API [request] with [client] to [apiHost]: the request's [headers], and the
 * session's key while there is one; each answer is counted in [statManager]'s
 * API result stats.
 */
internal class RequestBuilder(
    private val request: ApiRequest,
    context: ApiClient,
    private val client: v_2,
    private val apiHost: String,
    private val headers: Map<String, String>,
    private val requiresSession: Boolean,
    private val sessionKey: String?,
    private val statManager: StatManager,
) {
    /** A request to [url] under the API host, with the headers; the caller gives the method. */
    fun newRequestBuilder(url: String): Request.Builder = Request.Builder().url(apiHost + url).apply {
        header("Accept", "application/json")
        headers.forEach { (name, value) -> header(name, value) }
        // The key goes with every request while there is one; a request that requires a session is refused without one before it gets here.
        if (sessionKey != null) header("Session-Key", sessionKey)
    }

    /**
     * The answer's JSON object; a network failure, an answer that is not JSON and the server's
     * error answer throw an [ApiException] (the server's code, else 800120 for the network and
     * 800220 for a body that cannot be read).
     */
    fun execute(httpRequest: Request): JsonObject {
        val start = System.currentTimeMillis()
        try {
            val json = client.client.newCall(httpRequest).execute().use { response ->
                val body = response.body?.string().orEmpty()
                val json = try {
                    JsonParser.parseString(body.ifEmpty { "{}" }).asJsonObject
                } catch (e: Exception) {
                    throw UnexpectedFailureException("Unreadable answer (${response.code}).", e)
                }
                if (!response.isSuccessful || json["error"]?.asBoolean == true) {
                    throw ApiException(json["message"]?.asString ?: response.message, json["code"]?.asInt ?: response.code)
                }
                json
            }
            appendStat(httpRequest, start, null)
            return json
        } catch (e: IOException) {
            throw ApiException("Request failed: ${e.message}", 800120, e).also { appendStat(httpRequest, start, it) }
        } catch (e: ApiException) {
            appendStat(httpRequest, start, e)
            throw e
        }
    }

    private fun appendStat(httpRequest: Request, start: Long, error: ApiException?) {
        statManager.appendStat(ApiResultStat(
            request.endpoint(), httpRequest.method, error == null, System.currentTimeMillis() - start,
            error?.code, error?.message
        ))
    }
}
