package app.handler

import exception.ApiException

/** Takes the messages of a channel a chat request answered, or the error it failed with. */
interface MessageListListener {
    fun onMessagesReceived(list: List<*>?, e: ApiException?)
}
