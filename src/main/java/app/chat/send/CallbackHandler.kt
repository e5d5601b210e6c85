package app.chat.send

import app.async.ApiResult
import chat.listener.ChannelCallback
import com.google.gson.JsonObject
import net.zalvilix.ResponseCallback

/** Reports a request's success to the callback as onResult(null) and its failure with the exception. */
internal class CallbackHandler(private val handler: ChannelCallback?) : ResponseCallback<JsonObject> {
    override fun onResponse(result: ApiResult<JsonObject>) {
        when (result) {
            is ApiResult.Success -> handler?.onResult(null)
            is ApiResult.Failure -> handler?.onResult(result.exception)
        }
    }
}
