package app.chat2

import app.async.ApiResult
import app.util2.dispatch
import channel2.ContainerCallback
import chat.message.EmojiContainer
import com.google.gson.JsonObject
import net.zalvilix.ResponseCallback

/**
 * Hands the chat server's answer to an emoji request on to [callback]: the emoji container it
 * lists, or the error it failed with, told as the SDK's other answers are (`dispatch`).
 */
internal class ContainerCallbackWrapper(private val callback: ContainerCallback) : ResponseCallback<JsonObject> {
    override fun onResponse(result: ApiResult<JsonObject>) {
        when (result) {
            is ApiResult.Success -> callback.dispatch { it.onEvent(EmojiContainer(result.value), null) }
            is ApiResult.Failure -> callback.dispatch { it.onEvent(null, result.error) }
        }
    }
}
