package app.query

import app.async.ApiResult
import app.async.JsonUtils.getObjectListOrEmpty
import app.async.JsonUtils.getStringOrDefault
import app.chat2.SendbirdSdk
import chat.listener.MemberListCallback
import chat.query.params.MemberListQueryParams
import com.sendbird.android.user.Member
import exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import request.MemberListRequest
import sdk.connection.SendbirdContext

/**
 * A group channel's member list, a page at a time from the chat server, in the order and with the
 * filters of [params]; [hasNext] turns false once the server answers no next page.
 */
class QueryBuilder(private val context: SendbirdContext, val channelUrl: String, val params: MemberListQueryParams) {
    private var token = ""
    var hasNext = true
        private set

    /** The next page (none once there is no next page); a failed request throws its error. */
    @Synchronized
    fun nextBlocking(): List<Member> {
        if (!hasNext) return emptyList()
        return when (val response = context.requestQueue.sendRequest(MemberListRequest(channelUrl, token.ifEmpty { null }, params), null).get()) {
            is ApiResult.Success -> {
                token = response.value.getStringOrDefault("next", "")
                if (token.isEmpty()) hasNext = false
                response.value.getObjectListOrEmpty("members").map { Member(context, it) }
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

    suspend fun next(): List<Member> = withContext(Dispatchers.IO) { nextBlocking() }

    /** Loads the next page in the background and tells [handler] the members, or the error. */
    fun addListener(handler: MemberListCallback) {
        SendbirdSdk.taskExecutor.execute {
            try {
                handler.onResult(nextBlocking(), null)
            } catch (e: ApiException) {
                handler.onResult(emptyList(), e)
            }
        }
    }
}
