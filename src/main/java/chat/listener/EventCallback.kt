package chat.listener

import chat.message.MessageFilter
import exception.ApiException

/**
 * event is non-null, so a value must be passed even when e is set.
 */
interface EventCallback {
    fun onResult(event: MessageFilter, e: ApiException?)
}
