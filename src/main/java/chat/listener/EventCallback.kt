package chat.listener

import chat.message.MessageFilter
import exception.ApiException

/**
 * The result of sending a message with several files: the message, or null with the error.
 */
interface EventCallback {
    fun onResult(event: MessageFilter?, e: ApiException?)
}
