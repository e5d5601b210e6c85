/*
 * Delivers a non-null list of messages alongside a nullable ApiException.
 */
package chat.listener

import chat.message.BaseMessage
import exception.ApiException

interface MessageListCallback {

    fun onResult(message: List<BaseMessage>, e: ApiException?)
}
