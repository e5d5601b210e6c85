package chat.listener

import chat.message.ReactionEvent
import exception.ApiException

/**
 * event is non-null, so a value must be passed even when e is set.
 */
interface ReactionCallback {

    fun onResult(event: ReactionEvent, e: ApiException?)
}
