package chat.listener

import chat.message.ReactionEvent
import exception.ApiException

/**
 * event is null when e is set (a failed request, as `CallbackResponseHandler` tells it).
 */
interface ReactionCallback {

    fun onResult(event: ReactionEvent?, e: ApiException?)
}
