package app.query

import api.ChannelApiRequest
import app.async.ApiResult
import app.async.JsonUtils.getObjectListOrEmpty
import app.async.JsonUtils.getStringOrDefault
import app.chat2.SendbirdSdk
import com.google.gson.JsonObject
import exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdk.connection.SendbirdContext

/**
 * A list the chat server answers a page at a time, under [key]: each page starts at the token the
 * page before answered as `next`; [hasNext] turns false once it answers none.
 */
abstract class PagedQuery<T>(protected val context: SendbirdContext, private val key: String) {
    private var token = ""
    var hasNext = true
        private set

    /** The request of the page that starts at [token] (null: the first page). */
    protected abstract fun request(token: String?): ChannelApiRequest

    protected abstract fun parse(json: JsonObject): T

    /** The next page (none once there is no next page); a failed request throws its error. */
    @Synchronized
    fun nextBlocking(): List<T> {
        if (!hasNext) return emptyList()
        return when (val response = context.requestQueue.sendRequest(request(token.ifEmpty { null }), null).get()) {
            is ApiResult.Success -> {
                token = response.value.getStringOrDefault("next", "")
                if (token.isEmpty()) hasNext = false
                response.value.getObjectListOrEmpty(key).map(::parse)
            }
            is ApiResult.Failure -> throw response.exception
        }
    }

    /** Starts the list again from its first page. */
    @Synchronized
    fun reset() {
        token = ""
        hasNext = true
    }

    suspend fun next(): List<T> = withContext(Dispatchers.IO) { nextBlocking() }

    /** Loads the next page in the background and hands [onResult] its items, or the error. */
    protected fun load(onResult: (List<T>, ApiException?) -> Unit) {
        SendbirdSdk.taskExecutor.execute {
            try {
                onResult(nextBlocking(), null)
            } catch (e: ApiException) {
                onResult(emptyList(), e)
            }
        }
    }
}
